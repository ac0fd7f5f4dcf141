/*
 * Sends each edit of the search text as an autocomplete request: a mode-0 PlaceRequestTask
 * downloads it, and a mode-0 PlaceParseTask fills placesListView with the suggestions.
 */
package com.dranovia.cougarhookups;

import android.text.Editable;
import android.text.TextWatcher;

class MapSearchTextWatcher implements TextWatcher {
	final Map map;
	
	MapSearchTextWatcher(Map parent){
		map=parent;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Creates a fresh task each time, since an AsyncTask instance can execute only once.
		map.placesTask = new PlaceRequestTask(map,0);
		String placesSearchStr = map.getAutocompleteUrl(s.toString());
		map.placesTask.execute(placesSearchStr);	
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	 
	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
