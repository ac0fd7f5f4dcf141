/*
 * Background loop that posts a message reload onto the chat's UI thread about once a second.
 */
package com.dranovia.cougarhookups;

class ChatRefreshThread extends Thread
{

	ChatRefreshThread(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void run()
	{
		do{
			// The loop ends once the chat's messageInput is null; exceptions from sleeping or
			// posting are ignored and the loop goes on.
			if (chat.messageInput != null)
			{
				try {
					Thread.sleep(1000L);
					chat.runOnUiThread(new ChatRefreshRunnable(this));
				} catch (Exception ex) {
				}
			}
			else{
				break;
			}

		} while (true);
	}
}
