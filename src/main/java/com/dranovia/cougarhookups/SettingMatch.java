/*
 * Shows and edits the current user's match filters. onCreate builds the views, adds a RangeSlider
 * for ages 18 to 100, wires the listeners, then loads the stored values or their defaults. Nothing
 * is saved while editing. onPause writes every filter back to the user and saves in the
 * background, so the values are stored each time the screen leaves the foreground.
 */
package com.dranovia.cougarhookups;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranovia.cougarhookups.Supported.RangeSlider;
import com.dranovia.cougarhookups.Supported.SegmentedGroup;
import com.parse.ParseUser;

/**
 * Match settings, saved on leaving to the fields the swipe search reads: "locationLimit",
 * "locationUnit" (1 = km, 0 = miles), "minAge", "maxAge" and "interested" (1 women, 2 men).
 */
public class SettingMatch extends Activity {
    TextView valueLabel, unitLabel, minimumText, maximumText;
    SeekBar distanceBar;
    SegmentedGroup unitGroup;
    RadioButton radioKM;
    RadioGroup interestGroup;
    RangeSlider<Integer> ageRange;
    ParseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_match);
        valueLabel = (TextView) findViewById(R.id.distanceValue);
        unitLabel = (TextView) findViewById(R.id.distanceUnit);
        minimumText = (TextView) findViewById(R.id.minimumAge);
        maximumText = (TextView) findViewById(R.id.maximumAge);
        distanceBar = (SeekBar) findViewById(R.id.distanceBar);
        unitGroup = (SegmentedGroup) findViewById(R.id.unitGroup);
        radioKM = (RadioButton) findViewById(R.id.radioKM);
        interestGroup = (RadioGroup) findViewById(R.id.interestGroup);
        // Built in code and added to a frame from the layout; its bounds 18 and 100 also clamp any
        // stored minAge or maxAge.
        ageRange = new RangeSlider<Integer>(18, 100, this);
        ((FrameLayout) findViewById(R.id.ageRangeFrame)).addView(ageRange);

        distanceBar.setOnSeekBarChangeListener(new SeekBarLabelListener(this));
        unitGroup.setOnCheckedChangeListener(new DistanceUnitRadioListener(this));
        radioKM.setOnCheckedChangeListener(new KmCheckListener(this));
        ((RadioButton) findViewById(R.id.radioMI)).setOnCheckedChangeListener(new MiCheckListener(this));
        MatchRangeListener rangeListener = new MatchRangeListener(this);
        ageRange.setOnRangeChangedListener(rangeListener);

        user = ParseUser.getCurrentUser();
        // A user with no distance yet starts at 100.
        distanceBar.setProgress(user.has("locationLimit") ? user.getInt("locationLimit") : 100);
        // Set directly so the label is right even when setProgress leaves the bar's value
        // unchanged.
        valueLabel.setText(String.valueOf(distanceBar.getProgress()));
        // Unit 1 selects kilometres; 0 or a missing field selects miles.
        unitGroup.check(user.getInt("locationUnit") == 1 ? R.id.radioKM : R.id.radioMI);
        // The default range is 18 to 60. setSelectedValues clamps max first and then min up to
        // max, so a stored 70 and 40 load as 40 and 40.
        ageRange.setSelectedValues(user.has("minAge") ? user.getInt("minAge") : 18,
                user.has("maxAge") ? user.getInt("maxAge") : 60);
        // setSelectedValues does not call the listener, so it is called once by hand with the
        // loaded range.
        rangeListener.onRangeChanged(ageRange, ageRange.getSelectedMinValue(), ageRange.getSelectedMaxValue());
        interestGroup.check(user.getInt("interested") == 2 ? R.id.interestMen : R.id.interestWomen);
    }

    @Override
    protected void onPause() {
        super.onPause();
        user.put("locationLimit", distanceBar.getProgress());
        // Only the kilometre button is read; any other state is saved as miles (0).
        user.put("locationUnit", radioKM.isChecked() ? 1 : 0);
        user.put("minAge", ageRange.getSelectedMinValue());
        user.put("maxAge", ageRange.getSelectedMaxValue());
        user.put("interested", interestGroup.getCheckedRadioButtonId() == R.id.interestMen ? 2 : 1);
        user.saveInBackground(new EmptySaveCallback(this));
    }
}
