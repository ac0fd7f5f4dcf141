/*
 * Negative-button handler for LocationService's GPS settings dialog: a press only cancels the
 * dialog, leaving settings and the service untouched.
 */
package com.dranovia.cougarhookups.Supported;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final LocationService service;

    CancelClickListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
