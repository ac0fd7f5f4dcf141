/*
 * Decodes the downloaded profile photo into the chat's photoBitmap; on failure it only logs, and
 * the field keeps its previous value. Adapters built later by MessagesLoadCallback read the bitmap
 * from that field.
 */
package com.dranovia.cougarhookups;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.parse.ParseException;

class OwnProfilePicCallback
		implements com.parse.GetDataCallback
{

	OwnProfilePicCallback(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void done(byte[] bytes, ParseException e)
	{

		if (e == null)
		{
			// success.
			Log.d("table","Downloaded profpic");
			chat.photoBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		else
		{
			// fail.
			Log.d("table", "There was a problem downloading the data.");
		}
	}
}
