/*
 * Stand-in for the maps library's marker options.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    /** No marker is dragged on this map. */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
