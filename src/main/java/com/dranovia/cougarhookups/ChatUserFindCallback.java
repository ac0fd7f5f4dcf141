/*
 * Completes a user query for a chat screen. On success it stores the first returned user in
 * chat.chatUser and passes their "name" to chat.h().a. When a "dpSmall" file is set, it fetches
 * that file's bytes in the background with a ProfilePicCallback. A query error is ignored.
 */
package com.dranovia.cougarhookups;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseUser;

import java.util.List;

class ChatUserFindCallback implements FindCallback<ParseUser> {
    final ChatMsg chat;

    ChatUserFindCallback(ChatMsg chatMsg) {
        chat = chatMsg;
    }

    public void done(List<ParseUser> list, ParseException parseexception) {
        if (parseexception == null) {
            try {
                // An empty result throws IndexOutOfBoundsException here, which the catch below
                // prints.
                chat.chatUser = list.get(0);
                chat.h().a(chat.chatUser.getString("name"));
                ParseFile parsefile = (ParseFile)chat.chatUser.get("dpSmall");
                if (parsefile != null) {
                    parsefile.getDataInBackground(new ProfilePicCallback(this));
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
