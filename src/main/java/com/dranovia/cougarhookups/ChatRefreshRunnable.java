/*
 * Runs on the UI thread to reload the chat's messages with false; ChatRefreshThread posts one on
 * each tick.
 */
package com.dranovia.cougarhookups;

class ChatRefreshRunnable
		implements Runnable
{

	final ChatRefreshThread thread;

	ChatRefreshRunnable(ChatRefreshThread chatrefreshthread)
	{
		this.thread = chatrefreshthread;
	}

	@Override
	public void run()
	{
		thread.chat.loadMessages(false);
	}
}
