/*
 * Covers the swipe screen that Home opens on. Each test creates me with me() or createUser(), adds
 * women close to a random spot, opens Home through openFindMatch() and drives the SwipeFragment by
 * taps and raw touch events. Results are checked on screen and in backend rows (Matches, Report,
 * user fields) via find() and getUser(). content() reads Home's content frame afresh on each call,
 * because likes, the match screen and alerts replace the fragment there. The home field is only
 * set by openFindMatch(), so content() is valid only after it.
 */
package com.dranovia.cougarhookups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Random;

public class FindMatchTest extends AppTest {
    /**
     * A random latitude in [-60, 60) and longitude in [-170, 170) put each test's users at their
     * own spot. The margins keep lat + 1 away from the poles and leave the date line at least ten
     * degrees off.
     */
    final double lat = -60 + new Random().nextDouble() * 120, lng = -170 + new Random().nextDouble() * 340;
    Home home;

    /** Me, a man looking for women within 10 km, with my settings overridden by myFields. */
    String me(Object... myFields) {
        String me = unique("me");
        Object[] fields = {"gender", 2, "location", geo(lat, lng), "locationLimit", 10,
                "locationUnit", 1, "minAge", 18, "maxAge", 60, "interested", 1, "freeSwipes", 5,
                "dpLarge", uploadPicture(), "dpSmall", uploadPicture()};
        // myFields follow the defaults in one pair list, so a key given again, such as
        // "freeSwipes", 1, comes later; the tests rely on that later value taking effect.
        Object[] all = new Object[fields.length + myFields.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(myFields, 0, all, fields.length, myFields.length);
        createUser(me, all);
        return me;
    }

    /**
     * 0.01 degrees of latitude is about 1.1 km north, well inside the 10 km limit. Returns her
     * user id.
     */
    String womanNearby() {
        return createUser(unique("her"), "gender", 1, "location", geo(lat + 0.01, lng), "dpLarge", uploadPicture(),
                "dpSmall", uploadPicture());
    }

    SwipeFragment openFindMatch(String me) {
        logIn(me);
        home = Robolectric.buildActivity(Home.class).setup().get();
        // Home is expected to open on the SwipeFragment; the cast fails otherwise.
        return (SwipeFragment) content();
    }

    Fragment content() {
        return home.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Read from the logged-in Parse user, so it only works after openFindMatch() has logged in.
     */
    static String myId() {
        return com.parse.ParseUser.getCurrentUser().getObjectId();
    }

    @Test
    public void showsNearbyUserAndLikeRecordsIt() {
        String me = me();
        String her = womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        // Only one woman exists near this spot, so exactly one card is expected.
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        View card = swipe.cardContainer.getChildAt(0);
        assertTrue(text(card, R.id.username).startsWith("her"));
        assertEquals(",30", text(card, R.id.age));
        assertTrue(text(card, R.id.distance).endsWith(" Km"));

        // A like writes a Matches row with liked true and spends one of the five free swipes,
        // leaving 4.
        swipe.getView().findViewById(R.id.imgLike).performClick();
        waitUntil(() -> find("Matches", json("toUser", pointer("_User", her))).length() == 1);
        assertTrue(find("Matches", json("toUser", pointer("_User", her))).optJSONObject(0).optBoolean("liked"));
        waitUntil(() -> getUser(myId()).optInt("freeSwipes") == 4);
    }

    @Test
    public void withoutMatchSettingsTheDefaultsFindWomenWithin100Miles() {
        String me = unique("me");
        // No age range, limit or unit is set. The woman at lat + 1 is about 111 km away, within
        // 100 miles (about 161 km) but far beyond the 10 km that me() would set.
        createUser(me, "gender", 2, "location", geo(lat, lng), "freeSwipes", 5, "dpLarge", uploadPicture());
        createUser(unique("her"), "gender", 1, "location", geo(lat + 1, lng), "dpLarge", uploadPicture());
        SwipeFragment swipe = openFindMatch(me);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
    }

    @Test
    public void swipingLeftRecordsADislikeAndDistanceFollowsTheUnit() {
        String me = me("locationUnit", 0);
        String her = womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        View card = swipe.cardContainer.getChildAt(0);
        assertTrue(text(card, R.id.distance).endsWith(" Mi"));

        // Moving from x 300 to -200 within 100 ms is a fast 500-pixel leftward drag, which must
        // count as a dislike, giving a Matches row with liked false.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -200, 100, 0));
        waitUntil(() -> find("Matches", json("toUser", pointer("_User", her))).length() == 1);
        assertFalse(find("Matches", json("toUser", pointer("_User", her))).optJSONObject(0).optBoolean("liked"));
        // Once the only card is gone, the empty text takes its place.
        waitUntil(() -> swipe.emptyText.getText().toString().equals("No NearBy Users Found"));
    }

    @Test
    public void mutualLikeOpensMatchScreenWhoseButtonsLeadOn() {
        String me = me();
        String her = womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        rest("POST", "/classes/Matches", json("byUser", pointer("_User", her),
                "toUser", pointer("_User", myId()), "liked", true));
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        swipe.getView().findViewById(R.id.imgLike).performClick();
        waitUntil(() -> content() instanceof MatchFragment
                && text(content().getView(), R.id.liked).endsWith("Liked each Other"));
        assertTrue(text(content().getView(), R.id.liked).startsWith("You and her"));
        // The match screen then sets likedback on her row, and its sendmsg button must lead to the
        // matches list.
        waitUntil(() -> find("Matches", json("byUser", pointer("_User", her), "likedback", true)).length() == 1);

        content().getView().findViewById(R.id.sendmsg).performClick();
        waitUntil(() -> content() instanceof MatchesFragment);
    }

    @Test
    public void keepPlayingGoesBackToFindMatch() {
        String me = me();
        String her = womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        // Shows the match screen directly, without a like, to test only its keep button; the
        // SwipeFragment it returns to must be a new instance.
        home.getFragmentManager().beginTransaction().replace(R.id.content_frame, MatchFragment.newInstance(her)).commit();
        waitUntil(() -> content() instanceof MatchFragment && content().getView() != null);
        content().getView().findViewById(R.id.keep).performClick();
        waitUntil(() -> content() instanceof SwipeFragment && content() != swipe);
    }

    @Test
    public void membersRewindOnceAndOthersSeeTheMembershipAlert() {
        // An expirationDate far in the future, in Parse's Date JSON form, makes me a member who
        // may rewind.
        String me = me("expirationDate", json("__type", "Date", "iso", "2099-01-01T00:00:00.000Z"));
        womanNearby();
        womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 2);
        swipe.getView().findViewById(R.id.imgDisLike).performClick();
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        View rewind = swipe.getView().findViewById(R.id.refresh);
        assertEquals(View.VISIBLE, rewind.getVisibility());
        rewind.performClick();
        // The rewind is synchronous: the dismissed card is back at once, and a second rewind
        // straight away is refused with a toast.
        assertEquals(2, swipe.cardContainer.getChildCount());
        rewind.performClick();
        assertEquals(home.getString(R.string.rewind_only_once), lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the rewound card is back
        // After the wait, another dislike is allowed one more rewind, which brings back one of the
        // two dismissed cards.
        View dislike = swipe.getView().findViewById(R.id.imgDisLike);
        dislike.performClick();
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        dislike.performClick();
        waitUntil(() -> swipe.cardContainer.getChildCount() == 0);
        rewind.performClick();
        assertEquals(1, swipe.cardContainer.getChildCount());

        // Removing expirationDate only from the fragment's in-memory user ends membership without
        // touching the backend, so the next rewind shows the membership alert.
        swipe.currentUser.remove("expirationDate");
        rewind.performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getString(R.string.membership_alert_text), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void usedUpFreeSwipesShowTheAlertWhoseButtonOpensMembership() {
        // One free swipe: the first like uses it up, and the limit text and alert appear although
        // a second card is still there.
        String me = me("freeSwipes", 1);
        womanNearby();
        womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 2);
        swipe.getView().findViewById(R.id.imgLike).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertTrue(swipe.emptyText.getText().toString().startsWith("You have viewed too many users today"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The alert's positive button replaces the content with MembershipFragment.
        waitUntil(() -> content() instanceof MembershipFragment);
    }

    @Test
    public void noSwipesLeftShowsTheMessageInsteadOfCards() {
        // With no swipes left, the message is already there when the fragment opens, with no
        // waiting.
        SwipeFragment swipe = openFindMatch(me("freeSwipes", 0));
        assertTrue(swipe.emptyText.getText().toString().startsWith("You have viewed too many users today"));
    }

    @Test
    public void hiddenProfileShowsTextThatUnhidesOnTap() {
        String me = me("profileHidden", true);
        womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        // A hidden profile replaces the cards with text. Tapping it must show the woman and clear
        // profileHidden on the backend; the default true in optBoolean makes a missing field fail
        // the wait.
        assertTrue(swipe.emptyText.getText().toString().startsWith("Your Profile Hidden"));
        swipe.emptyText.performClick();
        waitUntil(() -> swipe.cardContainer.getChildCount() == 1);
        waitUntil(() -> !getUser(myId()).optBoolean("profileHidden", true));
    }

    @Test
    public void userWithoutPictureIsToldSo() {
        String me = unique("me");
        // No dpLarge is set, so the screen asks for a profile picture instead of showing cards.
        createUser(me, "location", geo(lat, lng));
        SwipeFragment swipe = openFindMatch(me);
        assertTrue(swipe.emptyText.getText().toString().startsWith("You do not have Profile picture uploaded"));
    }

    @Test
    public void infoOpensTheFrontCardsProfileWhichReportsTheUser() {
        String me = me();
        womanNearby();
        womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 2);
        // The front card is the last child, index 1 of 2, since later children of a ViewGroup draw
        // on top.
        String front = text(swipe.cardContainer.getChildAt(1), R.id.username);
        swipe.getView().findViewById(R.id.info).performClick();
        FragmentInformation info = startNext(home, FragmentInformation.class);
        String her = info.getIntent().getStringExtra("income");
        assertEquals(front, getUser(her).optString("name"));
        waitUntil(() -> text(info.getWindow().getDecorView(), R.id.infoName).startsWith(front));

        // Confirming the report must show a toast and write exactly one Report row that names her.
        info.findViewById(R.id.report).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "User Reported".equals(lastToast()));
        assertEquals(1, find("Report", json("ReportedUser", pointer("_User", her))).length());
    }

    @Test
    public void tappingTheFrontCardOpensThatProfile() {
        String me = me();
        womanNearby();
        womanNearby();
        SwipeFragment swipe = openFindMatch(me);
        waitUntil(() -> swipe.cardContainer.getChildCount() == 2);
        View card = swipe.cardContainer.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point with no move between them is a tap, which opens that
        // card's profile.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        String income = startNext(home, FragmentInformation.class).getIntent().getStringExtra("income");
        assertEquals(text(card, R.id.username), getUser(income).optString("name"));
    }
}
