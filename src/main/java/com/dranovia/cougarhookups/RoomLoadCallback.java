/*
 * Takes the first row of the room query as the chat's match and fetches it if needed. It clears
 * the unread count when the unread messages were for the current user, then starts the chat
 * worker. An empty result or any failure, including one in the fetch, is printed, and the worker
 * is not started.
 */
package com.dranovia.cougarhookups;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

class RoomLoadCallback
		implements com.parse.FindCallback<ParseObject>
{

	RoomLoadCallback(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void done(List<ParseObject> objects, ParseException e)
	{
		if (e == null)
		{
			try
			{
				chat.match = objects.get(0);
				chat.match.fetchIfNeeded();
				// The reader the room's unread count is for has now read it.
				ParseObject unreadBy = chat.match.getParseObject("unreadBy");
				if (unreadBy != null && unreadBy.getObjectId().equals(chat.currentUser.getObjectId())) {
					chat.match.put("unread", 0);
					chat.match.saveInBackground();
				}
				Log.d("", "Room object id got--"+chat.match.getObjectId());
				chat.startWorker();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
