/*
 * Drives the chat flow between two matched users against the Parse REST backend. matched() creates
 * both users and a mutual Matches row, then logs in as me. message() posts Message rows into that
 * room. openMatches() and openChat() start the matches list or the ChatMsg screen and wait until
 * each has loaded. Every test calls matched() first, because the other helpers read myId, herId
 * and roomId from it, and closeChat() ends any chat activity a test opened.
 */
package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dranovia.cougarhookups.ParseLogUI.ParseLoginActivity;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ChatTest extends AppTest {
    /**
     * Each test instance takes its names from unique(); the three ids stay null until matched()
     * fills them.
     */
    String me = unique("me"), her = unique("her"), myId, herId, roomId;
    ActivityController<ChatMsg> chatController;
    ActivityController<Home> homeController;

    /**
     * roomFields are extra key/value pairs merged into the Matches row by with(); one test passes
     * likedback false here and later sets it true to make the match mutual.
     */
    void matched(Object... roomFields) {
        myId = createUser(me, "dpSmall", uploadPicture());
        herId = createUser(her, "dpSmall", uploadPicture());
        // liked and likedback both true make this a mutual match from me to her, using Parse
        // pointer JSON for both users.
        JSONObject room = with(json("byUser", pointer("_User", myId), "toUser", pointer("_User", herId),
                "liked", true, "likedback", true), roomFields);
        // The new row's objectId becomes roomId, which both the chat intent and message() point
        // at.
        roomId = rest("POST", "/classes/Matches", room).optString("objectId");
        // Logging in last means every screen opened afterwards runs as me.
        logIn(me);
    }

    /**
     * Posts a Message in the current room, so matched() must have set roomId first; more adds
     * fields such as an image.
     */
    void message(String senderId, String text, Object... more) {
        rest("POST", "/classes/Message", with(json("room", pointer("Matches", roomId),
                "sender", pointer("_User", senderId), "text", text), more));
    }

    /**
     * Replaces whatever Home shows with a fresh MatchesFragment and blocks until its listView
     * exists.
     */
    MatchesFragment openMatches() {
        homeController = Robolectric.buildActivity(Home.class).setup();
        Home home = homeController.get();
        MatchesFragment matches = new MatchesFragment();
        home.getFragmentManager().beginTransaction().replace(R.id.content_frame, matches).commit();
        // commit() runs the transaction later, so the list only appears once it has run; waitUntil
        // covers that gap.
        waitUntil(() -> matches.listView != null);
        return matches;
    }

    /**
     * Starts ChatMsg with the same extras the matches list is checked to send, then waits until
     * the match is loaded and no load is running.
     */
    ChatMsg openChat() {
        Intent intent = new Intent().putExtra("income", herId).putExtra("room", roomId);
        chatController = Robolectric.buildActivity(ChatMsg.class, intent).setup();
        ChatMsg chat = chatController.get();
        waitUntil(() -> chat.match != null && !chat.loading);
        return chat;
    }

    @After
    public void closeChat() {
        if (chatController != null) {
            chatController.pause().stop().destroy();
        }
    }

    @Test
    public void matchesListShowsTheMatchAndOpensItsChat() {
        matched("lastMessage", "see you", "unread", 2);
        // Marks me as the reader with unread messages; together with unread 2 the row is expected
        // to show the badge "2".
        rest("PUT", "/classes/Matches/" + roomId, json("unreadBy", pointer("_User", myId)));
        // Sets her age to 41 and removes her small picture with Parse's Delete operation, so the
        // row must still render without it and show "name , 41".
        rest("PUT", "/users/" + herId, json("age", 41, "dpSmall", json("__op", "Delete")));
        MatchesFragment matches = openMatches();
        waitUntil(() -> matches.listView.getAdapter() != null);
        // The row is built straight from the adapter, so the assertions read the bound views
        // without any layout pass.
        View row = matches.listView.getAdapter().getView(0, null, matches.listView);
        assertEquals(her + " , 41", text(row, R.id.unam));
        assertEquals("see you", text(row, R.id.lastmsg));
        assertEquals("2", text(row, R.id.unread));
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread).getVisibility());

        matches.listView.performItemClick(row, 0, 0);
        Intent chat = shadowOf(matches.getActivity()).getNextStartedActivity();
        assertEquals(ChatMsg.class.getName(), chat.getComponent().getClassName());
        assertEquals(herId, chat.getStringExtra("income"));
        assertEquals(roomId, chat.getStringExtra("room"));

        // Pausing and stopping Home must unregister its receiver for that broadcast action, and
        // restarting must register exactly one again, not two.
        homeController.pause().stop();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("ravi")).size());
        homeController.restart().resume();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("ravi")).size());
    }

    @Test
    public void aPushToTheLoggedInUserRefreshesTheMatchesListAndTheChat() {
        // The match starts one-sided, so the matches list comes up empty until the push arrives
        // after it turns mutual.
        matched("likedback", false);
        ParseUser.logOut();
        // Logs in through the login screen itself, after which an _Installation row must point at
        // my user.
        ParseLoginActivity login = Robolectric.buildActivity(ParseLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_input)).setText(me);
        ((EditText) login.findViewById(R.id.login_password_input)).setText(PASSWORD);
        login.findViewById(R.id.parse_login_button).performClick();
        waitUntil(() -> find("_Installation", json("user", pointer("_User", myId))).length() == 1);
        MatchesFragment matches = openMatches();
        waitUntil(() -> matches.emptyView.getVisibility() == View.VISIBLE);
        ChatMsg chat = openChat();
        // Ends the one-second refresh, and lets a refresh already under way finish, so that only
        // the push can reload the chat.
        chat.messageInput = null;
        // 1500 ms covers one more pass of the one-second refresh plus the time that pass needs to
        // finish.
        long refreshed = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > refreshed);

        // The room becomes mutual and gains a message only once both screens are idle, so the
        // counts of 1 below can only come from reloads caused by the broadcast.
        rest("PUT", "/classes/Matches/" + roomId, json("likedback", true));
        message(herId, "hi");
        // Sends the broadcast a Parse push receiver listens for, with the push payload as JSON in
        // the com.parse.Data extra.
        matches.getActivity().sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").putExtra("com.parse.Data",
                json("alert", "hi", "action", "com.date.dateme.UPDATE_STATUS", "from", her, "msg", "hi", "title", her).toString()));
        waitUntil(() -> matches.listView.getAdapter() != null && matches.listView.getAdapter().getCount() == 1);
        waitUntil(() -> chat.chatList.getAdapter() != null && chat.chatList.getAdapter().getCount() == 1);
    }

    @Test
    public void chatShowsMessagesSendsAndRefreshesWithNewerOnes() {
        matched("unread", 2);
        rest("PUT", "/classes/Matches/" + roomId, json("unreadBy", pointer("_User", myId)));
        message(herId, "hi there");
        ChatMsg chat = openChat();
        // Opening the chat is expected to reset the room's unread counter to 0 on the backend.
        waitUntil(() -> rest("GET", "/classes/Matches/" + roomId, null).optInt("unread") == 0);
        ListView list = chat.chatList;
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        waitUntil(() -> her.equals(String.valueOf(chat.getActionBar().getTitle())));
        // With one message present the empty view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, chat.emptyView.getVisibility());

        chat.messageInput.setText("hello back");
        chat.findViewById(R.id.sendButton).performClick();
        // Sending must store the text as a Message from me, make it the room's lastMessage and
        // hand the unread marker to her.
        waitUntil(() -> find("Message", json("text", "hello back", "sender", pointer("_User", myId))).length() == 1);
        waitUntil(() -> "hello back".equals(rest("GET", "/classes/Matches/" + roomId, null).optString("lastMessage")));
        JSONObject room = rest("GET", "/classes/Matches/" + roomId, null);
        assertEquals(herId, room.optJSONObject("unreadBy").optString("objectId"));

        // A message posted outside the app must appear through the chat's own refresh, giving
        // three rows (hi there, hello back, newer) with the newest at index 2.
        message(herId, "newer");
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("newer", text(list.getAdapter().getView(2, null, list), R.id.chatText));
    }

    @Test
    public void tappedImageOpensTheViewer() {
        matched();
        JSONObject picture = uploadPicture();
        message(herId, "look", "image", picture);
        ChatMsg chat = openChat();
        waitUntil(() -> chat.chatList.getAdapter() != null && chat.chatList.getAdapter().getCount() == 1);
        ImageView shown = (ImageView) chat.chatList.getAdapter().getView(0, null, chat.chatList).findViewById(R.id.chatImage);
        // Waits until the row's image has been decoded from the uploaded picture, whose width is
        // 4.
        waitUntil(() -> shown.getDrawable().getIntrinsicWidth() == 4);
        chat.chatList.performItemClick(null, 0, 0);
        ViewImage viewer = startNext(chat, ViewImage.class);
        assertEquals(picture.optString("url"), viewer.imageUrl);
        TypedArray toolbarIcons = viewer.findViewById(R.id.toolbar).getContext()
                .obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        // A luminance above 0.5 means the viewer's toolbar icons are tinted light.
        assertTrue(Color.luminance(toolbarIcons.getColor(0, 0)) > 0.5f);
        waitUntil(() -> viewer.imageView.getDrawable() != null);

        // A URL with nothing behind it must still end with the latest dialog dismissed, not left
        // showing.
        Intent missing = new Intent().putExtra("url", picture.optString("url") + "-missing");
        Robolectric.buildActivity(ViewImage.class, missing).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clearChatDeletesItsMessagesAfterConfirmation() {
        matched();
        message(herId, "one");
        message(myId, "two");
        ChatMsg chat = openChat();
        waitUntil(() -> chat.chatList.getAdapter() != null && chat.chatList.getAdapter().getCount() == 2);
        // With the session ended the delete fails: a toast appears and the chat stays open.
        endSession();
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_chat));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> lastToast() != null);
        assertFalse(chat.isFinishing());

        // After logging back in, the same confirmation deletes every Message in the room and
        // finishes the chat.
        logIn(me);
        chat.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_chat));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> find("Message", json("room", pointer("Matches", roomId))).length() == 0);
        assertTrue(chat.isFinishing());
    }
}
