package com.dranovia.cougarhookups.alert;

/**
 * Told when the alert's confirm button is pressed.
 */
public interface AlertCallback {
    void onClick(AlertDialogBuilder dialog);
}
