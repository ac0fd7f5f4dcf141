/*
 * Receiver bound to one ChatMsg that reloads its messages, passing false, when a broadcast with
 * the expected action arrives; it ignores every other action.
 */
package com.dranovia.cougarhookups;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ChatReceiver extends BroadcastReceiver
{

	ChatReceiver(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("ravi"))
		{
			Log.i("chat", "receiver");
			chat.loadMessages(false);
		}
	}
}
