/*
 * Shows a "User Reported" toast once the Report object saves. A failed save shows nothing.
 */
package com.dranovia.cougarhookups;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.SaveCallback;

class ReportSaveCallback implements SaveCallback {
    final ReportDialogListener dialogListener;
    ReportSaveCallback(ReportDialogListener dialogListener){this.dialogListener = dialogListener;}
    @Override
    public void done(ParseException e) {
        if(e==null){
            // The application context is used, reached through the dialog listener and the click
            // listener.
            Toast.makeText(dialogListener.clickListener.information.getApplicationContext(),"User Reported",Toast.LENGTH_LONG).show();
        }
    }
}
