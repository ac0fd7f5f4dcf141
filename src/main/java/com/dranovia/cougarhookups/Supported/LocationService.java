/*
 * Tracks the device location through LocationManager and reverse-geocodes it. The constructor runs
 * updateLocation, which registers this listener with the network provider and, when that yields no
 * cached fix, with GPS, caching a last known fix and writing a network fix to the signed-in Parse
 * user's location field. Getters read that cached fix; getCountryName also fills region and city,
 * so getAdminArea and getCity stay null until it succeeds.
 */
package com.dranovia.cougarhookups.Supported;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.parse.ParseGeoPoint;
import com.parse.ParseUser;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationService extends Service implements LocationListener {

    final Context context;
    protected LocationManager locationManager;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    /**
     * True once either provider is enabled, even when neither has a cached fix, so it does not
     * mean lastLocation is set.
     */
    boolean locationAvailable = false;
    Location lastLocation;
    double latitude;
    double longitude;
    int maxResults = 1;
    private String city, region;

    public LocationService(Context context) {
        this.context = context;
        updateLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns a provider's last known fix instead of waiting for a new one, so the result is null
     * when none is cached; each call repeats the registration.
     */
    public Location updateLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {
                this.locationAvailable = true;

                if (networkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        this.lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (this.lastLocation != null) {
                            this.latitude = this.lastLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                            // With no signed-in user this throws; the catch below prints it and
                            // the fix already read stays in lastLocation.
                            ParseUser currentUser = ParseUser.getCurrentUser();
                            currentUser.put("location", new ParseGeoPoint(latitude, longitude));
                            currentUser.saveInBackground();
                        }

                    }
                }

                if (gpsEnabled) {
                    // GPS is asked only when the network gave no fix, so a network fix wins; a GPS
                    // fix is kept here but not written to the user.
                    if (this.lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60, 10, this);
                        Log.d("GPS Enabled", "GPS Enabled");

                        if (locationManager != null) {
                            this.lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (this.lastLocation != null) {
                                this.latitude = this.lastLocation.getLatitude();
                                this.longitude = this.lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, such as a SecurityException when location permission is missing, is
            // printed and the method returns whatever fix it had.
            e.printStackTrace();
        }

        return lastLocation;
    }

    public void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(LocationService.this);
        }
    }
    /**
     * With no fix these getters return the last stored coordinate, which is 0.0 if none was ever
     * set.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            this.latitude = lastLocation.getLatitude();
        }
        return latitude;
    }
    public double getLongitude() {
        if (lastLocation != null) {
            this.longitude = lastLocation.getLongitude();
        }
        return longitude;
    }
    public boolean isLocationAvailable() {
        return this.locationAvailable;
    }
    /**
     * Built on the constructor's context: Settings opens the location-source screen, Cancel just
     * closes the dialog.
     */
    public void showGpsSettingsDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("GPS is settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new SettingsClickListener(this));
        alertDialog.setNegativeButton("Cancel", new CancelClickListener(this));
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Keeps only the first address, taking the locality as city when there is no sub-admin area;
     * with no address the result is null and region and city keep earlier values.
     */
    public String getCountryName(Context context) {


        List<Address> addresses = getAddresses(context);
        String countryName = null;
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            countryName = address.getCountryName();
            region = address.getAdminArea();
            city = address.getSubAdminArea() == null ? address.getLocality() : address.getSubAdminArea();
        }
        return countryName;
    }

    public String getAdminArea() {
        return region;
    }

    public String getCity() {
        return city;
    }

    /**
     * A blocking Geocoder lookup on the latitude and longitude fields, with English place names;
     * null means no fix or a failed connection, and an empty list is also possible.
     */
    public List<Address> getAddresses(Context context) {
        if (lastLocation != null) {
            Geocoder coder = new Geocoder(context, Locale.ENGLISH);
            try {
                return coder.getFromLocation(latitude, longitude, maxResults);
            } catch (IOException ex) {
                Log.e("Error", "Impossible to connect to Geocoder", ex);
            }
        }
        return null;
    }
}
