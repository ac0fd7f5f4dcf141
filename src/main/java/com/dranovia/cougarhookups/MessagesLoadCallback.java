package com.dranovia.cougarhookups;

import android.util.Log;
import android.view.View;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.dranovia.cougarhookups.adapter.ChatAdapter;

import java.util.List;

/**
 * Applies a message query result to the chat screen. When loadMore is set or no adapter exists
 * yet, the result replaces the list and a new adapter is built; otherwise the rows are appended
 * and the adapter notified. In both cases the list scrolls to the last row, and lastMessageTime
 * takes the last row's creation time.
 */
class MessagesLoadCallback
		implements com.parse.FindCallback<ParseObject>
{

	MessagesLoadCallback(ChatMsg chatmsg, boolean flag) {
		this.chat = chatmsg;
		this.loadMore = flag;
	}

	final ChatMsg chat;
	final boolean loadMore;

	@Override
	public void done(List<ParseObject> objects, ParseException e)
	{
		if (e == null)
		{
		    Log.d(chat.logTag, "Messges--" + objects.size());
			// An empty result leaves the current list and the empty view as they are.
			if (objects.size() > 0)
			{
				chat.emptyView.setVisibility(View.INVISIBLE);
				try
				{
					if (loadMore || chat.adapter == null)
					{
						chat.messages = objects;
						chat.adapter = new ChatAdapter(chat.getApplicationContext(), chat.messages, chat.currentUser, chat.photoBitmap, chat.profilePicBitmap);
						chat.chatList.setAdapter(chat.adapter);
					}
					else
					{
						chat.messages.addAll(objects);
						chat.adapter.notifyDataSetChanged();
					}
					chat.chatList.setSelection(chat.messages.size() - 1);

					chat.lastMessageTime = objects.get(objects.size() - 1).getCreatedAt();

				}
				catch (Exception ex) {
					chat.loading = false;
				}
			}
		}
		// loading is cleared on every path, including query errors, empty results and exceptions
		// while applying rows.
		chat.loading = false;
	}
}
