package com.dranovia.cougarhookups.alert;

import android.content.DialogInterface;

/**
 * Hands the alert's confirm button to its confirm listener, if one was set.
 */
class AlertConfirmListener implements DialogInterface.OnClickListener {
    final AlertDialogBuilder alert;
    final AlertCallback callback;

    AlertConfirmListener(AlertDialogBuilder alert, AlertCallback callback) {
        this.alert = alert;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onClick(alert);
        }
    }
}
