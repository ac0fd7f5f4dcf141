/*
 * Confirm handler for SwipeFragment's membership alert: it closes the dialog, then calls
 * Home.showMembership, so the host activity must be a Home.
 */
package com.dranovia.cougarhookups;

import com.dranovia.cougarhookups.alert.AlertCallback;
import com.dranovia.cougarhookups.alert.AlertDialogBuilder;

class AlertCloseListener implements AlertCallback {

    final SwipeFragment fragment;

    AlertCloseListener(final SwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final AlertDialogBuilder dialog) {
        dialog.dismissAlert();
        ((Home) fragment.getActivity()).showMembership();
    }
}
