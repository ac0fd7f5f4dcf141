/*
 * Builds chat list rows from two lists read at the same position, a chat object and a user. Each
 * row shows the user's name and age, the chat's last message, how long ago the chat was updated,
 * an unread badge shown only when the signed-in user is the chat's unreadBy user, and an avatar
 * downloaded in the background through AvatarCallback.
 */
package com.dranovia.cougarhookups.Supported;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.dranovia.cougarhookups.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatListAdapter extends BaseAdapter {
    /**
     * The constructor swaps in the caller's own lists; getCount counts only chats, so users needs
     * at least as many entries, matched by index.
     */
    List<ParseObject> chats = new ArrayList<>();
    List<ParseUser> users = new ArrayList();
    Context context;

    public ChatListAdapter(Context context, List<ParseObject> chats, List<ParseUser> users) {
        this.context = context;
        this.chats = chats;
        this.users = users;
    }

    @Override
    public int getCount() {

        return chats.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row is reused, but all five child views are looked up again on every call
        // because no holder is kept in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.unam);
        TextView lastmsg = (TextView) convertView.findViewById(R.id.lastmsg);
        TextView ago = (TextView) convertView.findViewById(R.id.ago);
        TextView unread = (TextView) convertView.findViewById(R.id.unread);
        CircleImageView avatar = (CircleImageView) convertView.findViewById(R.id.profpic);


        ParseObject currentChat = chats.get(position);
        ParseUser currentUser = users.get(position);

        ago.setText(formatTimeAgo(currentChat.getUpdatedAt()));
        ParseUser unreadParseUser = new ParseUser();


        try {
            unreadParseUser = currentChat.getParseUser("unreadBy");

        } catch (Exception e) {
            Log.d("table", "" + e);

        }
        // Every branch below sets the badge visibility, because a recycled row may still show the
        // previous chat's badge; INVISIBLE keeps the badge's space in the layout, unlike GONE.
        ParseUser signedInUser = ParseUser.getCurrentUser();
        // With no unreadBy user, the badge is hidden.
        if (unreadParseUser != null) {

            if (unreadParseUser.getObjectId().equals(signedInUser.getObjectId())) {
                int unreadCount = 0;

                try {
                    unreadCount = currentChat.getInt("unread");
                } catch (Exception e) {
                    Log.d("table", "" + e);

                }
                // A stored count of 3 shows "3"; zero, a negative value, or the 0 kept when
                // reading fails hides the badge.
                if (unreadCount > 0) {
                    unread.setText("" + unreadCount);
                    unread.setVisibility(View.VISIBLE);
                } else {
                    unread.setVisibility(View.INVISIBLE);

                }
            } else {
                unread.setVisibility(View.INVISIBLE);
            }
        } else {
            unread.setVisibility(View.INVISIBLE);
        }

        String lastmessage = "";

        try {
            lastmessage = currentChat.getString("lastMessage");
        } catch (Exception e) {
            Log.d("table", "" + e);


        }
        lastmsg.setText(lastmessage);

        // fetchIfNeeded is the blocking Parse call, so any fetch it does runs on the thread
        // calling getView.
        try {
            // The matches query includes both users, so fetchIfNeeded reaches the network only
            // for a user whose data is not loaded.
            currentUser.fetchIfNeeded();
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        String name = "";
        try {
            name = currentUser.getString("name");
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The title joins name and age, e.g. "<name> , 52"; a missing name prints as "null" and a
        // missing age as 0.
        tvName.setText(name + " , " + currentUser.getInt("age"));
        ParseFile imageFile = (ParseFile) currentUser.get("dpSmall");
        if (imageFile != null) {
            imageFile.getDataInBackground(new AvatarCallback(this,avatar));
        }

        return convertView;
    }

    /**
     * Measured against the device clock at bind time with whole minutes as the finest unit, so an
     * update 90 seconds back reads as one minute ago; the text changes only when the row is bound
     * again.
     */
    public String formatTimeAgo(Date date) {
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
