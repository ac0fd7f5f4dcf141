/*
 * Swipe screen that shows nearby users as a stack of at most two cards, records likes and
 * dislikes, and enforces the daily free-swipe limit for non-subscribers. onCreateView wires the
 * button listeners and starts a load through LoadUsersTask, which runs queryUsers;
 * UsersFindCallback then fills users and adds the first cards. Each swipe comes back through
 * onLike or onDislike, which set position to the swiped card's index, call recordSwipe and rebuild
 * the stack with addCardsAfter. Listeners, rewind and callbacks all rely on the top card sitting
 * at index position + 1.
 */
package com.dranovia.cougarhookups;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.skyfishjy.library.RippleBackground;
import com.swipe.TinderListener;
import com.swipe.TinderView;
import com.dranovia.cougarhookups.alert.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Registered in addCard as each card's TinderListener, so swipes arrive in onLike and onDislike.
 */
public class SwipeFragment extends Fragment implements TinderListener {
	String logTag = "Swipe";
	Context context;
	ImageView profileImage;
	RippleBackground ripple;
	TextView emptyText;
	FrameLayout cardContainer;
	private ImageView refreshButton;
	List<ParseUser> users = new ArrayList<ParseUser>();
	Date tomorrow;
	/**
	 * freeSwipes mirrors the user's freeSwipes count and is decremented locally in recordSwipe;
	 * distanceUnit 1 means kilometres and any other value means miles; userCount and totalUsers
	 * hold the last query's result size.
	 */
	int userCount = 0, freeSwipes = 0, totalUsers = 0,
			distanceUnit = 0;
	/**
	 * Replaced in onCreateView, which reads the current user again and fetches it.
	 */
	ParseUser currentUser = ParseUser.getCurrentUser();
	ParseUser lastUser = new ParseUser();
	/**
	 * True after a rewind until the next swipe; RewindClickListener refuses a second rewind while
	 * it is set.
	 */
	boolean rewound = false;

	ParseGeoPoint location;

	public SwipeFragment() {
	}

	/**
	 * Index into users of the last swiped card, -1 before any swipe; the button listeners act on
	 * the card at position + 1.
	 */
	int position = -1;
	private int swipeCount = 0;
	/**
	 * Keyed by card index as a string, with true for a like; SwipeAnimationRunnable reads it to
	 * pick the side a restored card returns from.
	 */
	HashMap<String, Boolean> swipeResults = new HashMap<String, Boolean>();
    /**
     * Last MotionEvent action seen by SwipeTouchListener, shared by all cards to tell taps from
     * drags.
     */
    int lastTouchAction = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragement_empty, container,
				false);
		cardContainer = (FrameLayout) rootView.findViewById(R.id.contentLayout);
		context = getActivity().getApplicationContext();
		currentUser = ParseUser.getCurrentUser();
		// fetch refreshes the user from the server before freeSwipes is read; on failure, the
		// cached values are kept.
		try {
			currentUser.fetch();
			freeSwipes = currentUser.getInt("freeSwipes");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ripple = (RippleBackground) rootView.findViewById(R.id.content);
		profileImage = (ImageView) rootView.findViewById(R.id.backprof);
		ImageView imgDisLike = (ImageView) rootView
				.findViewById(R.id.imgDisLike);
		ImageView imgLike = (ImageView) rootView.findViewById(R.id.imgLike);
		ImageView imgDets = (ImageView) rootView.findViewById(R.id.info);
		ImageView locationButton = (ImageView) rootView
				.findViewById(R.id.location);
		refreshButton = (ImageView) rootView.findViewById(R.id.refresh);

		emptyText = (TextView) rootView.findViewById(R.id.emp);
		refreshButton.setVisibility(View.INVISIBLE);
		emptyText.setOnClickListener(new ProfileHiddenClickListener(this));

		loadImage((ParseFile) currentUser.get("dpSmall"), profileImage);
		refreshButton.setOnClickListener(new RewindClickListener(this));
		imgDisLike.setOnClickListener(new DislikeClickListener(this));
		imgLike.setOnClickListener(new LikeClickListener(this));
		locationButton.setOnClickListener(new LocationClickListener(this));
		imgDets.setOnClickListener(new InfoClickListener(this));

		
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, 1);
		tomorrow = c.getTime();

		Boolean profileHidden = false;

		// A failed read leaves the profile treated as visible.
		try {
			profileHidden = currentUser.getBoolean("profileHidden");
		} catch (Exception e) {
		}
		// Without a large picture no search starts; queryUsers also requires dpLarge on every user
		// it finds.
		if (currentUser.getParseFile("dpLarge") != null) {
			if (profileHidden) {
				emptyText.setVisibility(View.VISIBLE);
				profileImage.setVisibility(View.INVISIBLE);
				// ProfileHiddenClickListener unhides only when this text contains "Hidden", so the
				// word must stay if the message changes.
				emptyText
						.setText("Your Profile Hidden. Click here to Unhide and Find Users");
			} else {
				startSwipeLoad();
				ripple.startRippleAnimation();
			}

		} else {
			emptyText.setVisibility(View.VISIBLE);
			profileImage.setVisibility(View.INVISIBLE);
			emptyText
					.setText("You do not have Profile picture uploaded, please upload to see matches");
		}

		return rootView;
	}

	public void startSwipeLoad() {
		// Subscribers always load; others load only while freeSwipes is positive, and with 0 left
		// they get the daily-limit message and the profile image is hidden instead.
		if (isSubscribed()) {
			new LoadUsersTask(this).execute();
		} else {
			if (freeSwipes > 0) {
				new LoadUsersTask(this).execute();
			} else {
				emptyText.setVisibility(View.VISIBLE);
				profileImage.setVisibility(View.INVISIBLE);
				ripple.startRippleAnimation();
				ripple.setVisibility(View.INVISIBLE);
				emptyText
						.setText("You have viewed too many users today. Please check back or buy membership to view unlimited users");
			}
		}
	}

	public void showMembershipAlert() {
		// The confirm button goes to AlertCloseListener, which closes the dialog and opens the
		// membership screen.
		new AlertDialogBuilder(getActivity(), 4)
				.setConfirmListener(new AlertCloseListener(this))
				.setCustomImage(R.drawable.round_back).show();
	}

	public void rewind() {
		// Nothing happens before the first swipe. For example, with position 2 and five users, it
		// adds card 3, then card 2 above it, animates card 2 back, and sets position to 1, so the
		// top card is again position + 1.
		if (position > -1) {
			cardContainer.removeAllViews();
			if (position + 1 < users.size())
				addCard(position + 1);
			// Added last so that it draws above card position + 1.
			addCard(position);
			prepareCard(position);
			position--;
			// Allows one rewind per swipe; handleLike and handleDislike clear the flag and show
			// the button again.
			rewound = true;
            refreshButton.setVisibility(View.INVISIBLE);
		}
	}

	private void prepareCard(final int position) {
        // Cards are found by id because addCard sets each card's id to its index; the card stays
        // hidden until SwipeAnimationRunnable shows it 300 ms later.
        final TinderView card = (TinderView) cardContainer.findViewById(position);
        card.setVisibility(View.INVISIBLE);
        cardContainer.postDelayed(new SwipeAnimationRunnable(this, card, position), 300);
	}

	void swipeCard(int position, boolean liked) {
        // The card whose id is position leaves toward the bottom right for a like and the bottom
        // left for a dislike.
        TinderView card = (TinderView) cardContainer.findViewById(position);
        if (liked) {
            card.swipeOut(Gravity.RIGHT, Gravity.BOTTOM, 600);
		} else {
            card.swipeOut(Gravity.LEFT, Gravity.BOTTOM, 600);
		}
	}

	public void queryUsers() {
		// The user's stored preferences shape the search, and each read falls back to a default
		// when missing or unreadable: radius 100, ages 18 to 60, interested value 1.
		try {
			freeSwipes = currentUser.getInt("freeSwipes");
		} catch (Exception e1) {
		}
		try {
			// fetch blocks until the server answers; on failure, the cached fields are kept.
			currentUser.fetch();
		} catch (com.parse.ParseException e1) {
			e1.printStackTrace();
		}

		int interest = 1;
		double locationLimit = 100;
		try {
			if (currentUser.has("locationLimit"))
				locationLimit = currentUser.getInt("locationLimit");
		} catch (Exception e) {
			e.printStackTrace();
		}
		int minAge = 18, maxAge = 60;
		try {
			if (currentUser.has("minAge"))
				minAge = currentUser.getInt("minAge");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (currentUser.has("maxAge"))
				maxAge = currentUser.getInt("maxAge");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (currentUser.has("interested"))
				interest = currentUser.getInt("interested");
		} catch (Exception e) {
			interest = 1;
			e.printStackTrace();
		}

		try {
			distanceUnit = currentUser.getInt("locationUnit");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Every whole age from minAge to maxAge inclusive, so 18 to 60 gives 43 values; the list
		// is empty when minAge exceeds maxAge.
		List<Integer> interestedAges = new ArrayList<Integer>();
		for (int x = minAge; x <= maxAge; x++) {
			interestedAges.add(x);
		}
		try {
			location = currentUser.getParseGeoPoint("location");
		} catch (Exception e) {
			e.printStackTrace();
		}
		emptyText.setVisibility(View.INVISIBLE);
		Log.d(logTag, "Location--" + location.getLatitude() + " Intreset-"
				+ interest);

		// Candidates exclude the current user and must have an age in the list, a gender equal to
		// the interested value, a location within locationLimit (kilometres when distanceUnit is
		// 1, miles otherwise) and a dpLarge file.
		ParseQuery<ParseUser> query = ParseUser.getQuery();
		query.whereNotEqualTo("objectId", currentUser.getObjectId());
		query.whereContainedIn("age", interestedAges);
		query.whereEqualTo("gender", interest);

		if (distanceUnit == 1)
			query.whereWithinKilometers("location", location, locationLimit);
		else
			query.whereWithinMiles("location", location, locationLimit);

		query.whereExists("dpLarge");
		Log.i("search", "query executed");

		// Users already swiped, which MatchFindCallback records in viewedUsers, are left out; any
		// exception while adding this filter skips it.
		try {
			ArrayList<String> viewedIds = (ArrayList<String>) currentUser
					.get("viewedUsers");
			query.whereNotContainedIn("objectId", viewedIds);
		} catch (Exception e) {
		}
		// Results arrive in UsersFindCallback, which rebuilds the card stack.
		query.findInBackground(new UsersFindCallback(this));
	}

	public void recordSwipe(final Boolean liked, final ParseUser toUser) {
		// The decrement is only set on currentUser here; it reaches the server when
		// MatchFindCallback saves currentUser.
		currentUser.increment("freeSwipes", -1);
		freeSwipes--;
		final ParseQuery<ParseObject> matches = ParseQuery.getQuery("Matches");
		// This local list shadows the users field, which stays untouched.
		List<ParseUser> users = new ArrayList<ParseUser>();
		users.add(currentUser);
		users.add(toUser);

		// Together, the two constraints match Matches rows whose two ends are both among these
		// users, so a row made earlier by the other user is found too.
		matches.whereContainedIn("byUser", users);
		matches.whereContainedIn("toUser", users);
		matches.findInBackground(new MatchFindCallback(this, liked, toUser));

	}

	void addCard(int position) {
		// The card is appended to cardContainer, so a card added later draws above earlier ones.
		final ParseUser user = users.get(position);
		View card = LayoutInflater.from(context).inflate(R.layout.item_layout,
				null);
		((TextView) card.findViewById(R.id.username)).setText(user
				.getString("name"));
		((TextView) card.findViewById(R.id.age)).setText("," + user.getInt("age"));
		((TextView) card.findViewById(R.id.about)).setText(user.getString("about"));
		TextView distance = (TextView) card.findViewById(R.id.distance);
		ParseGeoPoint userLocation = user
				.getParseGeoPoint("location");
		// The distance from the current user's location gets two decimals, so 3.14159 kilometres
		// shows as "3.14 Km".
		if (distanceUnit == 1)
			distance.setText(String.format("%.2f",
					userLocation.distanceInKilometersTo(location))
					+ " Km");

		else
			distance.setText(String.format("%.2f",
					userLocation.distanceInMilesTo(location))
					+ " Mi");

		ImageView image = (ImageView) card.findViewById(R.id.image);
		ParseFile dpLarge = (ParseFile) user.get("dpLarge");

		// A user with no picture gets the noim drawable.
		if (dpLarge != null) {
			loadImage(dpLarge, image);
		} else {
			image.setImageResource(R.drawable.noim);
		}

        // Tag and id both carry the index: handleLike and handleDislike parse the tag, while
        // swipeCard and prepareCard look cards up by id.
        TinderView tinderView = (TinderView) card.findViewById(R.id.tinder);
        tinderView.setTag("" + (position));
        tinderView.setId(position);
        tinderView.setTinderListener(this);
        cardContainer.addView(card);
        tinderView.setOnTouchListener(new SwipeTouchListener(this));


	}

	private void showNoUsers() {
		// Empty state shown by handleDislike once the last card is gone.
		profileImage.setVisibility(View.INVISIBLE);
		ripple.stopRippleAnimation();
		emptyText.setVisibility(View.VISIBLE);
		emptyText.setText("No NearBy Users Found");
	}

	private boolean addCardsAfter(int pos) {

		// Replaces the stack with the next two cards when at least two remain after pos. With five
		// users, pos 2 adds card 4, then card 3 on top; pos 3 returns false, and the caller just
		// removes the swiped view, leaving card 4 alone.
		if (pos < users.size() - 2) {
			cardContainer.removeAllViews();
			addCard(pos + 2);
			addCard(pos + 1);
			return true;
		} else {
			return false;
		}
	}

    private void handleLike(View view) {
        // The swiped card's tag gives its index, which becomes position, so the next top card is
        // position + 1.
        position = Integer.parseInt("" + view.getTag());
        swipeResults.put("" + position, true);
        lastUser = users.get(position);
        // recordSwipe decrements freeSwipes first, so the check below sees the count after this
        // swipe: from 1 left it reaches 0, and the limit message and membership alert appear.
        recordSwipe(true, lastUser);

        if (!isSubscribed() && freeSwipes < 1) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("You have viewed too many users today. Please check back or buy membership to view unlimited users.");
            showMembershipAlert();
        }
        // The stack still advances when the limit is reached.
        if (!addCardsAfter(position)) {
            cardContainer.removeView(view);
        }

        // Each swipe enables one rewind.
        refreshButton.setVisibility(View.VISIBLE);
        rewound = false;
    }

    @Override
    public void onLike(View view) {
        handleLike(view);
	}

    private void handleDislike(View view) {

        // Same steps as handleLike but recorded as false.
        position = Integer.parseInt("" + view.getTag());
        swipeResults.put("" + position, false);
        lastUser = users.get(position);
        recordSwipe(false, lastUser);
        if (!isSubscribed() && freeSwipes < 1) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("You have viewed too many users today. Please check back or buy membership to view unlimited users.");
            showMembershipAlert();
        }
        if (!addCardsAfter(position)) {
            cardContainer.removeView(view);
        }
        // position equal to the last index means no card remains, for example index 4 of five
        // users.
        if (position == users.size() - 1)
            showNoUsers();
        refreshButton.setVisibility(View.VISIBLE);
        rewound = false;
    }

    @Override
    public void onDislike(View view) {
        handleDislike(view);
    }

    private void loadImage(final ParseFile profPic, final ImageView target) {
        // A null file leaves the view unchanged; otherwise the bytes download in the background
        // and ProfileImageCallback sets the bitmap.
        if (profPic != null) {
            profPic.getDataInBackground(new ProfileImageCallback(this, target));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4 is the one LocationClickListener uses to start the Map activity.
        if (requestCode == 4) {
            try {
                // Missing extras default to 0.0.
                double lat = data.getDoubleExtra("lat", 0.0);
                double lon = data.getDoubleExtra("lon", 0.0);
                ParseGeoPoint targetLocation = new ParseGeoPoint(
                        lat, lon);
                Log.d("location changed", targetLocation.getLatitude() + ","
                        + targetLocation.getLongitude());

                // queryUsers reads location back from currentUser, so the new point must be put
                // first; any exception ends the update without notice.
                currentUser.put("location", targetLocation);
                currentUser.saveInBackground();
                cardContainer.setVisibility(View.INVISIBLE);
                profileImage.setVisibility(View.VISIBLE);
                ripple.setVisibility(View.VISIBLE);
                ripple.startRippleAnimation();
                emptyText.setVisibility(View.INVISIBLE);
                queryUsers();

            } catch (Exception e) {
            }
        }

    }

	public Boolean isSubscribed() {
		Boolean sub = false;
		try {
			Date expiry = currentUser.getDate("expirationDate");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(expiry);
			Calendar today = Calendar.getInstance();
			// Whole days left until expirationDate, truncated: 30 hours ahead gives 1 and counts
			// as subscribed, while 20 hours ahead gives 0 and does not. Any exception while
			// reading the date leaves the result false.
			long diff = calendar.getTimeInMillis() - today.getTimeInMillis();
			long day = diff / (24 * 60 * 60 * 1000);
			Log.d("", "Day deiifff" + day + "  Exp--" + expiry.toString());
			if (day > 0) {
				sub = true;
				return true;
			} else {
				sub = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sub;
	}
}
