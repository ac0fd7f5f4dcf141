/*
 * Save callback whose done ignores both success and failure; it only holds the match settings
 * screen.
 */
package com.dranovia.cougarhookups;

import com.parse.ParseException;

class EmptySaveCallback
		implements com.parse.SaveCallback
{

	EmptySaveCallback(com.dranovia.cougarhookups.SettingMatch settingmatch)
	{
		settings = settingmatch;
	}

	final SettingMatch settings;

	@Override
	public void done(ParseException parseexception)
	{
	}
}
