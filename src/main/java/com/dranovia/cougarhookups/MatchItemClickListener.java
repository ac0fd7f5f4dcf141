/*
 * Opens the chat for a tapped match. The position indexes both matchedUsers and rooms, so the two
 * lists must stay parallel in order and length. Starting the chat for a result brings control back
 * to MatchesFragment.onActivityResult, which reloads the matches.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MatchItemClickListener
		implements android.widget.AdapterView.OnItemClickListener
{

	MatchItemClickListener(com.dranovia.cougarhookups.MatchesFragment matchesfragment)
	{
		fragment = matchesfragment;
	}

	final com.dranovia.cougarhookups.MatchesFragment fragment;

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long id)
	{
		Intent intent;
		intent = new Intent(fragment.getActivity(), com.dranovia.cougarhookups.ChatMsg.class);
		intent.putExtra("income", fragment.matchedUsers.get(i).getObjectId());
		intent.putExtra("room", fragment.rooms.get(i).getObjectId());
		fragment.startActivityForResult(intent, 8);
	}
}
