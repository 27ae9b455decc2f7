/*
 * Drives the settings screen under Robolectric, then starts a wallpaper in the same test. It
 * checks that ListPreference choices made on the screen land in the "settings" file and change the
 * particles the wallpaper spawns.
 */
package com.music.livewallpaper.free;

import static com.music.livewallpaper.free.WallpaperHost.emitter;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.ListPreference;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	@SuppressWarnings("deprecation")
	@Test
	public void choicesLandInSettingsAndReachTheWallpaper() {
		SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListPreference size = (ListPreference) screen.findPreference("particlesize");
		ListPreference amount = (ListPreference) screen.findPreference("amount");
		assertEquals(4, ((ListPreference) screen.findPreference("particle")).getEntryValues().length);
		assertEquals(3, size.getEntries().length);
		// setValue persists each choice into the screen's "settings" file, which the wallpaper
		// started below reads.
		size.setValue("3");
		amount.setValue("1");
		assertEquals("3", screen.getSharedPreferences("settings", Context.MODE_PRIVATE)
				.getString("particlesize", null));

		WallpaperHost host = WallpaperHost.start(720, 1280, false);
		WallpaperTest.drag(host, 8, 100, 600);
		ParticleEmitter emitter = emitter(WallpaperTest.actors(host).get(0));
		// 20 and 25 are half the 40 and 50 that the xhdpi test expects for size 3, because this
		// test runs at Robolectric's default mdpi density.
		assertEquals(20f, emitter.getXScale().getHighMin(), 0);
		assertEquals(25f, emitter.getXScale().getLowMin(), 0);
		// Amount 1 keeps four actors, so eight drags still leave only four on the stage.
		assertEquals(4, WallpaperTest.actors(host).size);
	}
}
