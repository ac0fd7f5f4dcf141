/*
 * Handles a tap on a place suggestion by reading that row's map from the list's SimpleAdapter and
 * building a details URL from its "reference". It then starts a mode-1 PlaceRequestTask, whose
 * download a mode-1 PlaceParseTask turns into a map marker.
 */
package com.dranovia.cougarhookups;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.HashMap;

class MapSearchItemClickListener implements AdapterView.OnItemClickListener {
	final Map map;	
	MapSearchItemClickListener(Map parent){
		map=parent;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		SimpleAdapter adapter = (SimpleAdapter) adapterView.getAdapter();
 
		// Rows come from AutocompleteParser, which keeps only maps that have a "reference".
		HashMap<String, String> place = (HashMap<String, String>) adapter.getItem(position);
 
		map.placeDetailsTask = new PlaceRequestTask(map,1);
		String url = map.getPlaceDetailsUrl(place.get("reference"));
		map.placeDetailsTask.execute(url);
		 
		
	}

}
