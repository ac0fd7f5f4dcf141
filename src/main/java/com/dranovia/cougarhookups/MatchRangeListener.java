/*
 * Mirrors a range slider onto two labels of the match settings screen; a range of 25 to 40 gives
 * "Minimum : 25" and "Maximum : 40".
 */
package com.dranovia.cougarhookups;

import com.dranovia.cougarhookups.Supported.RangeSlider;
import com.dranovia.cougarhookups.Supported.RangeSliderListener;

class MatchRangeListener
		implements RangeSliderListener<Integer>
{

	MatchRangeListener(com.dranovia.cougarhookups.SettingMatch settingmatch)
	{
		settings = settingmatch;
	}

	final SettingMatch settings;

	@Override
	public void onRangeChanged(RangeSlider<?> rangeslider, Integer minimum, Integer maximum) {
		settings.minimumText.setText("Minimum : "+minimum);
		settings.maximumText.setText("Maximum : "+maximum);

	}
}
