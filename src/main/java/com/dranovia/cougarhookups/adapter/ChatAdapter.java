/*
 * List adapter over Parse message objects. It keeps the list it is given and reads it on each
 * getView, so later changes to that list show once the list view refreshes. Each row comes from
 * chat_row and is mirrored for the current user's own messages. Avatars are the two bitmaps given
 * to the constructor. Attached images are loaded by Universal Image Loader from the file's URL.
 */
package com.dranovia.cougarhookups.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranovia.cougarhookups.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.List;

/**
 * One row per message: the user's own on the right with their picture, the other user's on the
 * left with theirs; a message with an image shows it under its text.
 */
public class ChatAdapter extends BaseAdapter {
    private final Context context;
    private final List<ParseObject> messages;
    private final ParseUser currentUser;
    private final Bitmap ownPicture;
    private final Bitmap otherPicture;

    public ChatAdapter(Context context, List<ParseObject> messages, ParseUser currentUser,
                       Bitmap ownPicture, Bitmap otherPicture) {
        this.context = context;
        this.messages = messages;
        this.currentUser = currentUser;
        this.ownPicture = ownPicture;
        this.otherPicture = otherPicture;
        // Sets up the shared ImageLoader with default settings before any row asks it to display
        // an image.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not follow a message when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every part below is set on every call; leaving one out would show
        // values from an earlier message.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_row, parent, false);
        }
        ParseObject message = messages.get(position);
        ParseUser sender = message.getParseUser("sender");
        // A message is the user's own when its sender's objectId matches currentUser's; a message
        // with no sender is shown as the other user's.
        boolean own = sender != null && sender.getObjectId().equals(currentUser.getObjectId());

        LinearLayout row = (LinearLayout) convertView;
        row.setGravity(own ? Gravity.END : Gravity.START);
        // RTL reverses the row's child order, putting the avatar on the other side for the user's
        // own messages without a second layout.
        row.setLayoutDirection(own ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.chatAvatar);
        Bitmap picture = own ? ownPicture : otherPicture;
        if (picture != null) {
            avatar.setImageBitmap(picture);
        } else {
            // Used when the matching bitmap passed to the constructor is null.
            avatar.setImageResource(R.drawable.noim);
        }
        ((TextView) convertView.findViewById(R.id.chatText)).setText(message.getString("text"));

        ImageView image = (ImageView) convertView.findViewById(R.id.chatImage);
        ParseFile file = message.getParseFile("image");
        image.setVisibility(file == null ? View.GONE : View.VISIBLE);
        // The placeholder is set first, so a recycled row does not show an earlier message's image
        // while this one loads.
        image.setImageResource(R.drawable.noim);
        if (file != null) {
            ImageLoader.getInstance().displayImage(file.getUrl(), image);
        }
        return convertView;
    }
}
