/*
 * Runs after a chat message has been saved. On success it pushes a notification to the
 * installations of the chat's sessionUser, then updates the match row: unread goes up by one, and
 * unreadBy, lastUpdate and lastMessage are set before a background save. A failed message save
 * only logs and leaves the match untouched.
 */
package com.dranovia.cougarhookups;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Date;

import org.json.JSONObject;

class MessagePushCallback
		implements com.parse.SaveCallback
{
	MessagePushCallback(ChatMsg chatmsg, String text)
	{
		this.chat = chatmsg;
		this.message = text;
	}

	final ChatMsg chat;
	final String message;

	@Override
	public void done(ParseException e)
	{
		if(e == null)
		{

			// A failure while building or sending the push is logged and does not stop the match
			// update below.
			try {
				JSONObject data = new JSONObject();
				data.put("alert", message);
				data.put("action", "com.date.dateme.UPDATE_STATUS");
				data.put("from", ParseUser.getCurrentUser().getUsername());
				data.put("msg", "hi Ravi");
				data.put("title", chat.currentUser.getUsername());
				data.put("badge","increment");
				ParsePush ppush = new ParsePush();
				ParseQuery<ParseInstallation> pQuery = ParseInstallation.getQuery();
				pQuery.whereEqualTo("user", chat.sessionUser);
				ppush.setQuery(pQuery);
				ppush.setData(data);
				ppush.sendInBackground();
			} catch (Exception ex) {
				Log.d("table", "error " + ex);
				ex.printStackTrace();
			}

			// Parse applies increment on the server, so counts from separate sends add up instead
			// of overwriting each other.
			chat.match.increment("unread", 1);
			chat.match.put("unreadBy", chat.sessionUser);
			chat.match.put("lastUpdate", new Date());
			chat.match.put("lastMessage", message);
			chat.match.saveInBackground();
			Log.d(chat.logTag, "Metch Updated after Save");
		}
		else
		{
			Log.d(chat.logTag, "Mesg Save"+e);
		}
	}
}
