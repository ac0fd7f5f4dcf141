package com.dranovia.cougarhookups;

import android.widget.CompoundButton;

class KmCheckListener
		implements android.widget.CompoundButton.OnCheckedChangeListener
{

	KmCheckListener(com.dranovia.cougarhookups.SettingMatch settingmatch)
	{
		settings = settingmatch;
	}

	final SettingMatch settings;

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		// Ignores flag, so unchecking the button also sets the KM label.
		settings.unitLabel.setText(" KM");
	}
}
