package com.dranovia.cougarhookups;

import android.widget.CompoundButton;

class MiCheckListener
		implements android.widget.CompoundButton.OnCheckedChangeListener
{

	MiCheckListener(com.dranovia.cougarhookups.SettingMatch settingmatch)
	{
		settings = settingmatch;
	}

	final SettingMatch settings;

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		// Only checking the button sets the MI label.
		if (flag)
			settings.unitLabel.setText(" MI");
	}
}
