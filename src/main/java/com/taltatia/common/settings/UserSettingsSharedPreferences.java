package com.taltatia.common.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * An implementation of {@link UserSettings} interface that uses the SharedPreferences as backend where data
 * will be stored.
 */
public class UserSettingsSharedPreferences implements UserSettings {

	private final SharedPreferences mSharedPreferences;

	public UserSettingsSharedPreferences(Context context) {
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Override
	public boolean readBooleanValue(String key) {
		// A key that was never stored reads as true, so absent settings count as enabled.
		return mSharedPreferences.getBoolean(key, true);
	}
}
