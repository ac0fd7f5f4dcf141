/*
 * Shows the seek bar's value as plain digits in the match settings' value label, for user and
 * programmatic changes alike, since the fromUser flag is ignored. Touch start and stop do nothing.
 */
package com.dranovia.cougarhookups;

import android.widget.SeekBar;

class SeekBarLabelListener
		implements SeekBar.OnSeekBarChangeListener
{

	SeekBarLabelListener(com.dranovia.cougarhookups.SettingMatch settingmatch)
	{
		settings = settingmatch;
	}

	final SettingMatch  settings;

	@Override
	public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
	{
		settings.valueLabel.setText((new StringBuilder()).append(i).toString());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {

	}
}
