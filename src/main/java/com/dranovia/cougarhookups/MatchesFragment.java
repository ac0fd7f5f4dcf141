/*
 * Lists the current user's mutual matches and opens a chat when one is tapped. loadMatches queries
 * Matches rows where the user is on either side and both like flags are true, and hands the
 * results to MatchesLoadCallback. The rooms and matchedUsers lists are read by position in
 * MatchItemClickListener. Reloads happen when the view is created, when the broadcast arrives
 * while the fragment is started, and when any started activity returns a result.
 */
package com.dranovia.cougarhookups;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class MatchesFragment extends Fragment {

    private String paramOne;
    private String paramTwo;
    ListView listView;
    TextView emptyView;
    String logTag = "table";

    ProgressDialog progressDialog;
    /**
     * Captured once, when the fragment is constructed; both side queries in loadMatches use this
     * value.
     */
    ParseUser currentUser = ParseUser.getCurrentUser();
    /**
     * Parallel to matchedUsers: index i of both lists describes the same match, which
     * MatchItemClickListener relies on.
     */
    List<ParseObject> rooms = new ArrayList<ParseObject>();
    List<ParseUser> matchedUsers = new ArrayList<ParseUser>();

    /**
     * Created with the fragment but registered only while it is started, between onStart and
     * onStop.
     */
    private BroadcastReceiver receiver = new MatchListReceiver(this);

    public MatchesFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chattable, container, false);

        listView = (ListView) view.findViewById(R.id.listview);
        emptyView = (TextView) view.findViewById(R.id.emm);

        // The dialog must exist before loadMatches runs, because loadMatches shows it.
        progressDialog = new ProgressDialog(getActivity());
        loadMatches();

        listView.setOnItemClickListener(new MatchItemClickListener(this));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onStop()
    {
        super.onStop();
        // Pairs with the registration in onStart, so no reload broadcasts arrive while the
        // fragment is stopped.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        IntentFilter filter = new IntentFilter("ravi");
        // A registration failure is printed and ignored, and the list then gets no broadcast
        // reloads.
        try{
            getActivity().registerReceiver(receiver, filter);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Both side queries target the Matches class, as ParseQuery.or requires. Constraints added to
     * the combined query apply to every row, whichever side matched.
     */
    public void loadMatches() {

        ParseQuery<ParseObject> firstMatchQuery = ParseQuery.getQuery("Matches");
        firstMatchQuery.whereEqualTo("byUser",currentUser);
        ParseQuery<ParseObject> secondMatchQuery = ParseQuery.getQuery("Matches");
        secondMatchQuery.whereEqualTo("toUser",currentUser);

        List<ParseQuery<ParseObject>> queries = new ArrayList<ParseQuery<ParseObject>>();
        queries.add(firstMatchQuery);
        queries.add(secondMatchQuery);

        //Now combine both queries
        ParseQuery<ParseObject> mainQuery = ParseQuery.or(queries);
        // Only mutual matches pass, because both flags must be true.
        mainQuery.whereEqualTo("liked", true);
        mainQuery.whereEqualTo("likedback", true);
        // Including both user pointers fetches those user objects along with each row.
        mainQuery.include("byUser");
        mainQuery.include("toUser");
        // The same dialog instance is shown again on every reload.
        progressDialog.show();
        mainQuery.findInBackground(new MatchesLoadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every result, whatever the request or result code, so returning from a chat
        // refreshes the list.
        loadMatches();
    }
}
