/*
 * Pairs with MiCheckListener: each writes its own unit to the same label, so the label shows
 * whichever unit button was checked last.
 */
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
		// Only checking the button sets the KM label.
		if (flag)
			settings.unitLabel.setText(" KM");
	}
}
