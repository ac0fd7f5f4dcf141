/*
 * Dialog button listener that clears the chat of the given ChatMsg, whichever button was pressed.
 */
package com.dranovia.cougarhookups;

import android.content.DialogInterface;

class ChatDialogClickListener
		implements android.content.DialogInterface.OnClickListener
{

	ChatDialogClickListener(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		chat.clearChat();
	}
}
