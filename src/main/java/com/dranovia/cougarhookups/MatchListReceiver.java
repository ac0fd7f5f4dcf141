/*
 * Reloads its fragment's matches when a broadcast with the expected action arrives.
 * MatchesFragment registers it in onStart and unregisters it in onStop.
 */
package com.dranovia.cougarhookups;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchListReceiver
		extends BroadcastReceiver
{

	MatchListReceiver(com.dranovia.cougarhookups.MatchesFragment matchesfragment)
	{
		fragment = matchesfragment;
	}

	final MatchesFragment fragment;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("ravi")) {
			fragment.loadMatches();
		}
	}
}
