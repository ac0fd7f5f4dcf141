/*
 * Shows another user's profile. onCreate binds the views and queries for the user whose id came in
 * the "income" extra, and UserLoadCallback receives the result. showProfile then fills in the
 * texts and starts one background download for each picture field that has a file. Each download
 * writes straight into its own ImageView, so the pictures appear independently as they arrive.
 */
package com.dranovia.cougarhookups;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

/**
 * Another user's profile (extra "income": the user's id): pictures, name and age, about text, and
 * the Report button.
 */
public class FragmentInformation extends android.support.v7.a.e {
    ParseUser profileUser;
    private TextView nameView, aboutView;
    /**
     * Holds five slots. In showProfile, slot i shows the file from fields[i], so slot 0 holds
     * dpLarge.
     */
    private ImageView[] pictures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        nameView = (TextView) findViewById(R.id.infoName);
        aboutView = (TextView) findViewById(R.id.infoAbout);
        pictures = new ImageView[] {(ImageView) findViewById(R.id.infoPic0),
                (ImageView) findViewById(R.id.infoPic1), (ImageView) findViewById(R.id.infoPic2),
                (ImageView) findViewById(R.id.infoPic3), (ImageView) findViewById(R.id.infoPic4)};
        findViewById(R.id.report).setOnClickListener(new ReportClickListener(this));

        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.whereEqualTo("objectId", getIntent().getStringExtra("income"));
        query.findInBackground(new UserLoadCallback(this));
    }

    void showProfile() {
        h().a(profileUser.getString("name"));
        // The text is the name, a comma and the age; for age 45 it ends in ", 45".
        nameView.setText(profileUser.getString("name") + ", " + profileUser.getInt("age"));
        aboutView.setText(profileUser.getString("about"));
        String[] fields = {"dpLarge", "pic1", "pic2", "pic3", "pic4"};
        for (int i = 0; i < fields.length; i++) {
            ParseFile file = profileUser.getParseFile(fields[i]);
            // A field with no file leaves its slot as the layout set it.
            if (file != null) {
                file.getDataInBackground(new InformationImageCallback(this, pictures[i]));
            }
        }
    }
}
