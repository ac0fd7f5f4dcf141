/*
 * Positive-button handler for LocationService's GPS dialog: a press starts the system
 * location-source settings screen through the context the service was constructed with.
 */
package com.dranovia.cougarhookups.Supported;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class SettingsClickListener implements DialogInterface.OnClickListener {
    final LocationService service;

    SettingsClickListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        service.context.startActivity(intent);
    }
}
