/*
 * Serves single settings keys from the private shared preferences file named by AppSettings, which
 * the constructor opens once and every call reuses.
 */
package com.taltatia.common.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltatia.settings.AppSettings;

import javax.inject.Inject;

/**
 * An implementation of {@link SettingsStorage} on the shared preferences file that the app
 * settings keep their main values in.
 */
public class SettingsStorageSharedPreferences implements SettingsStorage {

	private final SharedPreferences mSharedPreferences;

	@Inject
	public SettingsStorageSharedPreferences(Context context) {
		mSharedPreferences = context.getSharedPreferences(AppSettings.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public int readIntValue(String key) {
		// A key that was never stored and a stored -1 both read as -1, so callers cannot tell them
		// apart.
		return mSharedPreferences.getInt(key, -1);
	}

	@Override
	public void saveLongValue(String key, long value) {
		mSharedPreferences.edit().putLong(key, value).apply();
	}

	@Override
	public void saveBooleanValue(String key, boolean value) {
		// commit blocks the caller until the file is written; apply, used by the other writes,
		// changes memory at once and queues the disk write.
		mSharedPreferences.edit().putBoolean(key, value).commit();
	}

	@Override
	public void saveBooleanValueAsync(String key, boolean value) {
		mSharedPreferences.edit().putBoolean(key, value).apply();
	}
}
