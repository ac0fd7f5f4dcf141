/*
 * Sends the typed text with a null second argument, then clears the input; the text is read before
 * the input is cleared.
 */
package com.dranovia.cougarhookups;

import android.view.View;

class SendClickListener
		implements android.view.View.OnClickListener
{

	SendClickListener(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void onClick(View v)
	{
		chat.sendMessage(chat.messageInput.getText().toString(), null);
		chat.messageInput.setText("");
	}
}
