/*
 * Opens the image viewer when a chat row with an attached image is tapped, passing the file's URL
 * as the url extra. Rows without an image do nothing. Any exception, such as a position outside
 * the message list, is printed and ignored.
 */
package com.dranovia.cougarhookups;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.parse.ParseFile;

class ImageClickListener
		implements android.widget.AdapterView.OnItemClickListener
{

	ImageClickListener(ChatMsg chatmsg)
	{
		this.chat = chatmsg;
	}

	final ChatMsg chat;

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
	{
		try
		{
			ParseFile parsefile = chat.messages.get(position).getParseFile("image");
			if (parsefile != null)
			{
				String urlString = parsefile.getUrl();
				Intent intent = new Intent(chat, com.dranovia.cougarhookups.ViewImage.class);
				intent.putExtra("url", urlString);
				chat.startActivity(intent);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
