/*
 * Runs a one-to-one chat screen backed by Parse. onCreate starts three independent background
 * loads: the current user's small picture into photoBitmap, the other user by id, and the Matches
 * row named by the "room" extra. None of these waits for another, so they can finish in any order.
 * loadMessages does nothing until match is set; startWorker then does one full load and leaves
 * repeated loads to ChatRefreshThread. Those loads share the loading flag and lastMessageTime with
 * their callbacks, and the broadcast receiver is registered only between onResume and onPause.
 */
package com.dranovia.cougarhookups;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dranovia.cougarhookups.adapter.ChatAdapter;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.Date;
import java.util.List;

/**
 * Chat with a matched user (extra "income": that user's id; "room": the Matches row). Messages are
 * "Message" objects with "room", "sender", "text" and an optional "image" file.
 */
public class ChatMsg extends android.support.v7.a.e {
    String logTag = "table";
    ParseUser currentUser;
    /** The other user: the one a sent message is for. */
    ParseUser sessionUser;
    ParseUser chatUser;
    ParseObject match;
    List<ParseObject> messages;
    ChatAdapter adapter;
    ListView chatList;
    TextView emptyView;
    EditText messageInput;
    Bitmap photoBitmap, profilePicBitmap;
    /**
     * Creation time of the newest message shown. Incremental loads ask only for messages created
     * strictly later than this.
     */
    Date lastMessageTime;
    /**
     * Set while a message query is in flight, so the once-a-second refresh cannot start a second,
     * overlapping query. loadMessages sets it but never clears it.
     */
    boolean loading = false;
    private final ChatReceiver receiver = new ChatReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        chatList = (ListView) findViewById(R.id.chatList);
        emptyView = (TextView) findViewById(R.id.chatEmpty);
        messageInput = (EditText) findViewById(R.id.messageInput);
        findViewById(R.id.sendButton).setOnClickListener(new SendClickListener(this));
        chatList.setOnItemClickListener(new ImageClickListener(this));

        currentUser = ParseUser.getCurrentUser();
        String incomeId = getIntent().getStringExtra("income");
        // A pointer object that carries only the id; its fields are not loaded here. The user
        // query below is what fetches the full user.
        sessionUser = ParseUser.createWithoutData(ParseUser.class, incomeId);
        ParseFile ownPicture = currentUser.getParseFile("dpSmall");
        // A user without a small picture skips the download, and photoBitmap stays null.
        if (ownPicture != null) {
            ownPicture.getDataInBackground(new OwnProfilePicCallback(this));
        }
        ParseQuery<ParseUser> userQuery = ParseUser.getQuery();
        userQuery.whereEqualTo("objectId", incomeId);
        userQuery.findInBackground(new ChatUserFindCallback(this));
        ParseQuery<ParseObject> roomQuery = ParseQuery.getQuery("Matches");
        roomQuery.whereEqualTo("objectId", getIntent().getStringExtra("room"));
        roomQuery.findInBackground(new RoomLoadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat receives broadcasts with this action only while it is in the foreground; ones
        // sent while it is paused are not delivered to it.
        registerReceiver(receiver, new IntentFilter("ravi"));
    }

    @Override
    protected void onPause() {
        // Must be paired with the registration in onResume, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends ChatRefreshThread's loop.
        messageInput = null;
        super.onDestroy();
    }

    /** Loads the room's messages once, then refreshes them every second. */
    void startWorker() {
        loadMessages(true);
        new ChatRefreshThread(this).start();
    }

    /** Loads the whole list (loadMore), or the messages newer than the last one shown. */
    void loadMessages(boolean loadMore) {
        // Until the room has loaded there is nothing to filter by, and while a query is running a
        // second one would overlap it.
        if (match == null || loading) {
            return;
        }
        loading = true;
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("room", match);
        // The comparison is strict. With lastMessageTime at 10:00:05, a message created at
        // 10:00:05 is not fetched again, but one created at 10:00:06 is. If no message is shown
        // yet, even an incremental call loads the whole room.
        if (!loadMore && lastMessageTime != null) {
            query.whereGreaterThan("createdAt", lastMessageTime);
        }
        // Results come oldest first, so the last one in the list is the newest message.
        query.orderByAscending("createdAt");
        query.findInBackground(new MessagesLoadCallback(this, loadMore));
    }

    void sendMessage(String text, ParseFile image) {
        // Whitespace-only input such as "   " trims to length 0, so nothing is sent.
        if (text.trim().length() == 0) {
            return;
        }
        ParseObject message = new ParseObject("Message");
        message.put("room", match);
        message.put("sender", currentUser);
        message.put("text", text);
        // The callback receives the text as well, besides the copy stored on the message.
        message.saveInBackground(new MessagePushCallback(this, text));
    }

    /** Deletes every message of this chat, then leaves it. */
    void clearChat() {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Message");
        query.whereEqualTo("room", match);
        // The query only finds the matching messages; DeleteMessagesCallback receives them and
        // does the rest.
        query.findInBackground(new DeleteMessagesCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_chat) {
            // Clearing is destructive, so it runs only from the YES button. CANCEL has no listener
            // and just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.clear_chat)
                    .setMessage(R.string.clear_chat_confirm)
                    .setPositiveButton("YES", new ChatDialogClickListener(this))
                    .setNegativeButton("CANCEL", null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
