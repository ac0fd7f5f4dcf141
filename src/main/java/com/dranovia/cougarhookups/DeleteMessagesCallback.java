/*
 * Handles the query for chat messages to delete. On error it shows a toast and keeps the chat
 * open. Otherwise it starts a background delete for each result and finishes the chat without
 * waiting for those deletes.
 */
package com.dranovia.cougarhookups;

import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

class DeleteMessagesCallback
		implements com.parse.FindCallback<ParseObject>
{

	DeleteMessagesCallback(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void done(List<ParseObject> objects, ParseException e)
	{
		if (e != null) {
			Toast.makeText(chat, e.getMessage(), Toast.LENGTH_SHORT).show();
			return;
		}
		for (ParseObject parseObject : objects) {
			parseObject.deleteInBackground();
		}
		chat.finish();
	}
}
