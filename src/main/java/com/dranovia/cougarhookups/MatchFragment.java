/*
 * Shows a "you liked each other" screen for two users. newInstance stores the matched user's
 * objectId in the arguments. onCreate queries Parse for that user in the background, and
 * MatchUserCallback stores the result in matchUser and calls showMatch. onCreateView inflates the
 * layout, loads the current user's picture and wires the send-message and keep buttons. showMatch
 * writes into userImage and likedText, which are only assigned in onCreateView, so the query
 * callback relies on the view already existing.
 */
package com.dranovia.cougarhookups;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public class MatchFragment extends Fragment {
    Context context;
    TextView likedText;
    ImageView userImage;
    ParseUser matchUser;
    private String userId;

    /**
     * The "param1" argument carries the objectId of the matched user.
     */
    public static MatchFragment newInstance(String userId) {
        MatchFragment frag = new MatchFragment();
        Bundle args = new Bundle();
        args.putString("param1", userId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, no query runs, so matchUser stays null and showMatch is never
        // triggered.
        if (getArguments() != null) {
            userId = getArguments().getString("param1");
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            // Filtering on objectId matches at most one user; the callback uses only the first
            // result.
            query.whereEqualTo("objectId", userId);
            query.findInBackground(new MatchUserCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View clayout = inflater.inflate(R.layout.fragment_match, container, false);
        context = getActivity().getApplicationContext();
        userImage = (ImageView) clayout.findViewById(R.id.inuser);
        ImageView myUserImage = (ImageView) clayout.findViewById(R.id.cuser);
        likedText = (TextView) clayout.findViewById(R.id.liked);


        ParseUser currentUser = ParseUser.getCurrentUser();
        // If the fetch fails, the exception is swallowed and the picture is read from whatever
        // data the user object already holds.
        try {
            currentUser.fetchIfNeeded();
        } catch (Exception e) {
        }
        ParseFile pictureFile = currentUser.getParseFile("dpSmall");

        loadImage(pictureFile, myUserImage);

        clayout.findViewById(R.id.sendmsg).setOnClickListener(new SendMessageClickListener(this));
        clayout.findViewById(R.id.keep).setOnClickListener(new KeepMatchClickListener(this));

        return clayout;
    }

    public void showMatch() {
        try {
            matchUser.fetchIfNeeded();
        } catch (Exception e) {
        }
        ParseFile pictureFile = matchUser.getParseFile("dpSmall");

        loadImage(pictureFile, userImage);

        // For a matched user named "Ann", the text reads "You and Ann Liked each Other".
        likedText.setText("You and " + matchUser.getString("name") + " Liked each Other");
    }

    /**
     * Downloads the picture file in the background and passes the bytes to ImageBitmapCallback
     * along with the target view; a null file leaves the ImageView untouched.
     */
    private void loadImage(ParseFile pictureFile, ImageView target) {
        if (pictureFile != null) {
            pictureFile.getDataInBackground(new ImageBitmapCallback(this, target));

        }

    }
}
