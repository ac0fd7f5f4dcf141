package com.dranovia.cougarhookups;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before a report is sent; only YES creates one.
 */
class ReportClickListener implements View.OnClickListener {
    final FragmentInformation information;
    ReportClickListener(FragmentInformation information){this.information = information;}
    @Override
    public void onClick(View v) {
        // The information screen itself serves as the dialog's context.
        new AlertDialog.Builder(information)
                .setTitle("Report")
                .setMessage("Report User??")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("YES", new ReportDialogListener(this))

                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton("CANCEL", null)
                .show();
    }
}
