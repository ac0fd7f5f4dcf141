/*
 * Stand-in for the maps library's marker options.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    boolean draggable;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    /** Sets whether the marker can be dragged. */
    public MarkerOptions a(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
