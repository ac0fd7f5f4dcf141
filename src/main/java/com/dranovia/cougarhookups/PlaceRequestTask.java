package com.dranovia.cougarhookups;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Downloads one URL off the main thread; mode 0 is for autocomplete, mode 1 for place details.
 */
class PlaceRequestTask extends AsyncTask<String, Integer, String> {
	final Map map;
	public PlaceRequestTask(Map parent,int type) {
		super();
		map=parent;
		mode = type;
	}
	
	protected String doInBackground(String... place) {
		String data = "";
		try {
			// Only the first argument is used.
			data = map.downloadUrl(place[0]);
		} catch (Exception e) {
			Log.d("Background Task", e.toString());
		}
		// On failure an empty string is passed on, and parsing it fails later in PlaceParseTask.
		return data;
	}
	
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// The mode is handed to a parse task of the same mode, so a request and its parse always
		// share the same format.
		switch (mode){
		case 0:
	
				// Creating ParserTask
				map.placesParserTask = new PlaceParseTask(map,0);
		
				// Starting Parsing the JSON string returned by Web Service
				map.placesParserTask.execute(result);
		
			break;
		case 1:
			// Creating ParserTask for parsing Place Details in JSON format
			map.placeDetailsParserTask = new PlaceParseTask(map,1);
	
			// Starting Parsing the JSON string
			// This causes to execute doInBackground() of ParserTask class
			map.placeDetailsParserTask.execute(result);
		}
 
	}

	private int mode=0;
}
