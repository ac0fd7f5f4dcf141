/*
 * Keeps the match settings' unit label in step with the radio group: the MI button sets " MI", the
 * KM button " KM", and any other id leaves the label as it is.
 */
package com.dranovia.cougarhookups;

import android.widget.RadioGroup;

class DistanceUnitRadioListener
		implements RadioGroup.OnCheckedChangeListener
{

	DistanceUnitRadioListener(com.dranovia.cougarhookups.SettingMatch settingmatch)
	{
		settings = settingmatch;
	}

	final SettingMatch settings;

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int i) {
		if(R.id.radioMI == i){
			settings.unitLabel.setText(" MI");
		}
		if(R.id.radioKM == i){
			settings.unitLabel.setText(" KM");
		}
	}
}
