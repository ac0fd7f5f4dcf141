package com.dranovia.cougarhookups;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

    /**
     * Keeps the result coordinates in step with the marker after a drag.
     */
    class MarkerDragListener implements GoogleMap.OnMarkerDragListener {
        final PlaceParseTask task;
        MarkerDragListener(PlaceParseTask parent){
            task=parent;
        }

    @Override
    public void b(Marker marker) {


    }

    @Override
    public void c(Marker marker) {
        // Overwrites the coordinates set when the place was first shown.
        task.map.resultIntent.putExtra("lat", marker.a().a);
        task.map.resultIntent.putExtra("lon", marker.a().b);
    }

    @Override
    public void a(Marker marker) {


    }
}
