/*
 * Keeps Map's result intent in step with the draggable marker placed by PlaceParseTask. When a
 * drag ends, the marker's final position overwrites the "lat" and "lon" extras that PlaceParseTask
 * first set. Drag start and mid-drag events are ignored.
 */
package com.dranovia.cougarhookups;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

    class MarkerDragListener implements GoogleMap.OnMarkerDragListener {
        final PlaceParseTask task;
        MarkerDragListener(PlaceParseTask parent){
            task=parent;
        }

    @Override
    public void onMarkerDrag(Marker marker) {


    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        task.map.resultIntent.putExtra("lat", marker.getPosition().latitude);
        task.map.resultIntent.putExtra("lon", marker.getPosition().longitude);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {


    }
}
