/*
 * Runs when the user confirms the report dialog. It saves a Report object linking the current user
 * to the profile being viewed. ReportSaveCallback handles the result.
 */
package com.dranovia.cougarhookups;

import android.content.DialogInterface;

import com.parse.ParseObject;
import com.parse.ParseUser;

class ReportDialogListener implements DialogInterface.OnClickListener {
    final ReportClickListener clickListener;
    ReportDialogListener(ReportClickListener clickListener){this.clickListener = clickListener;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ParseObject object = new ParseObject("Report");
        object.put("byUser", ParseUser.getCurrentUser());
        // Reads profileUser from the information screen at click time, so the report names
        // whichever profile is loaded then.
        object.put("ReportedUser",clickListener.information.profileUser);
        object.saveInBackground(new ReportSaveCallback(this));
    }
}
