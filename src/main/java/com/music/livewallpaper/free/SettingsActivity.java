/*
 * Builds the wallpaper's preference screen from R.xml.settings, using the deprecated
 * PreferenceActivity API.
 */
package com.music.livewallpaper.free;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen: its lists store into the "settings" preferences that
 * MyLiveWallpaperListener reads.
 */
public class SettingsActivity extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before the inflation below, so the lists bind to "settings" instead of
		// the default preferences file.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
	}
}
