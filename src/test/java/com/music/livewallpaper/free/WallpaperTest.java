/*
 * Starts the wallpaper through WallpaperHost on a surface of a given size, feeds it gestures and
 * frames, and reads the listener's private stage, camera and sprite by reflection. With these it
 * checks panning, background layout, where and how often pooled particle actors spawn, and how
 * settings pick their files and scale. Every test builds fresh hosts. State carries between hosts
 * only through the "settings" preferences that WallpaperHost.settings writes, and those stay for
 * each later host within the same test.
 */
package com.music.livewallpaper.free;

import static com.music.livewallpaper.free.WallpaperHost.emitter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/** A touch-down at (x, y) and then n drags, each 1 further right. */
	static void drag(WallpaperHost host, int n, int x, int y) {
		// Makes n + 1 points: the first becomes the touch-down and the rest the n drags, so
		// drag(host, 3, 100, 600) moves through 101, 102 and 103 and lifts at 103.
		int[][] points = new int[n + 1][];
		for (int i = 0; i <= n; i++)
			points[i] = new int[] { x + i, y };
		host.gesture(points);
	}

	static Array<Actor> actors(WallpaperHost host) {
		// Reads the listener's private stage by reflection; tests compare its size and order
		// against the listener's pooled actors.
		return host.<Stage>field("stage").getActors();
	}

	@Test
	public void startCreatesListenerThatTakesTouchesAndRenders() {
		WallpaperHost host = WallpaperHost.start(720, 1280, false);
		// The engine keeps FLAG_NOT_TOUCHABLE in mWindowFlags until touch events are enabled, so a
		// clear bit means the wallpaper receives touches.
		int flags = ReflectionHelpers.getField(host.engine, "mWindowFlags");
		assertEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		assertTrue(Gdx.input.getInputProcessor() instanceof MainActivity.MyLiveWallpaperListener.MyInputProcessor);
		assertEquals(720f, host.listener().w, 0);
		// With the GL thread stubbed, each requested rendering draws one frame at once, so the
		// frame id must advance by exactly 3.
		long frame = Gdx.graphics.getFrameId();
		host.frames(3);
		assertEquals(frame + 3, Gdx.graphics.getFrameId());
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		// Turning the same surface to landscape must not create further managed shader programs.
		host.engine.onSurfaceChanged(host.engine.getSurfaceHolder(), PixelFormat.RGBX_8888, 1280, 720);
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
		host.listener().dispose();
		// Disposing the listener is expected to release two managed shader programs.
		assertEquals(shaders - 2, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void backgroundIsSizedByOrientationAndCentred() {
		WallpaperHost host = WallpaperHost.start(720, 1280, false);
		Sprite back = host.field("spriteback");
		assertEquals(1280, host.listener().regionback.getRegionWidth());
		assertEquals(800, host.listener().regionback.getRegionHeight());
		// In portrait the sprite is three widths by one height, 2160 by 1280, and its corner at
		// minus half of each, (-1080, -640), centres it on the origin.
		assertEquals(2160f, back.getWidth(), 0);
		assertEquals(1280f, back.getHeight(), 0);
		assertEquals(-1080f, back.getX(), 0);
		assertEquals(-640f, back.getY(), 0);

		back = WallpaperHost.start(1280, 720, false).field("spriteback");
		// In landscape it is 768 by 1440, which is 0.6 of the 1280 width and twice the 720 height,
		// again placed at minus half of each.
		assertEquals(768f, back.getWidth(), 0);
		assertEquals(1440f, back.getHeight(), 0);
		assertEquals(-384f, back.getX(), 0);
		assertEquals(-720f, back.getY(), 0);
	}

	@Test
	public void portraitDragPansFiveUnitsAgainstTheFinger() {
		WallpaperHost host = WallpaperHost.start(720, 1280, false);
		drag(host, 3, 100, 600);
		// Each of the three 1-pixel drags to the right moves the camera 5 the other way: 0, -5,
		// -10, -15.
		assertEquals(-15f, host.<OrthographicCamera>field("camera").position.x, 0);
		host.gesture(new int[] { 300, 600 }, new int[] { 290, 600 }, new int[] { 300, 600 });
		// From -15, the drag left to 290 and the one back to the touch-down's 300 bring it to -5,
		// which is 10 higher.
		assertEquals(-5f, host.<OrthographicCamera>field("camera").position.x, 0);
	}

	@Test
	public void panStopsPastNineTenthsOfTheWidthAndNeverInLandscape() {
		WallpaperHost host = WallpaperHost.start(720, 1280, false);
		drag(host, 140, 100, 600);
		// Nine tenths of 720 is 648; at 5 per drag the camera ends at -650, the first multiple of
		// 5 past 648, and moves no further over the remaining drags.
		assertEquals(-650f, host.<OrthographicCamera>field("camera").position.x, 0);

		host = WallpaperHost.start(1280, 720, false);
		drag(host, 3, 100, 600);
		// On the 1280 by 720 surface the same drags leave the camera at 0.
		assertEquals(0f, host.<OrthographicCamera>field("camera").position.x, 0);
	}

	@Test
	public void dragsRespawnPooledEffectsAtTheTouch() {
		// Amount 1 makes the pool four actors long, as poolWrapsByAmount shows.
		WallpaperHost.settings(null, null, "1");
		WallpaperHost host = WallpaperHost.start(720, 1280, false);
		drag(host, 3, 100, 600);
		Array<Actor> actors = actors(host);
		// The touch-down and lift add nothing on this surface; each of the three drags adds one
		// actor, starting from partwo1 rather than par1.
		assertEquals(3, actors.size);
		assertSame(host.listener().partwo1, actors.get(0));
		assertSame(host.listener().parthree1, actors.get(1));
		assertSame(host.listener().par2, actors.get(2));
		ParticleEmitter emitter = emitter(actors.get(2));
		// The last drag put par2's emitter at (103, 1280 - 600): x is the touch x, and y counts up
		// from the bottom of the 1280-high surface.
		assertEquals(103f, emitter.getX(), 0);
		assertEquals(680f, emitter.getY(), 0);
		// Counting managed textures tells a newly built effect from a respawned one, so four more
		// drags should add exactly one texture.
		int textures = Texture.getNumManagedTextures();
		drag(host, 4, 100, 600); // par1 is new, the other three respawn
		assertEquals(textures + 1, Texture.getNumManagedTextures());
	}

	@Test
	public void landscapeDragsMapTheTouch() {
		WallpaperHost host = WallpaperHost.start(1280, 720, false);
		host.gesture(new int[] { 90, 101 }, new int[] { 100, 101 });
		ParticleEmitter emitter = emitter(actors(host).get(0));
		// In portrait, x is the touch x and y is the height minus the touch y; here the landscape
		// drag to (100, 101) is expected to put the emitter at (170, 928) instead.
		assertEquals(170f, emitter.getX(), 0);
		assertEquals(928f, emitter.getY(), 0);
	}

	@Test
	public void poolWrapsByAmount() {
		String[] amounts = { "1", "2", "3", "9" };
		// Twenty-five drags leave 4, 12 or 21 actors for amounts 1, 2 and 3, and an amount of 9
		// gives the same 12 as 2.
		int[] sizes = { 4, 12, 21, 12 };
		for (int i = 0; i < amounts.length; i++) {
			WallpaperHost.settings(null, null, amounts[i]);
			WallpaperHost host = WallpaperHost.start(720, 1280, false);
			drag(host, 25, 100, 600);
			assertEquals("amount " + amounts[i], sizes[i], actors(host).size);
		}
	}

	@Test
	public void effectsNeedMoreThan250By330ForDragsAndLessForTaps() {
		int[][] surfaces = { { 251, 331 }, { 250, 400 }, { 400, 330 }, { 249, 329 }, { 249, 330 } };
		// Drags spawn only when the width exceeds 250 and the height exceeds 330; taps spawn only
		// when both are under 250 and 330. A side of exactly 250 or 330 counts for neither.
		int[] drags = { 2, 0, 0, 1, 0 };
		// On 249 by 329 the drag's one actor matches the tap's one, so there the drag's moves add
		// nothing.
		int[] taps = { 0, 0, 0, 1, 0 };
		for (int i = 0; i < surfaces.length; i++) {
			WallpaperHost host = WallpaperHost.start(surfaces[i][0], surfaces[i][1], true);
			drag(host, 2, 10, 10);
			assertEquals("drags on " + i, drags[i], actors(host).size);
			host = WallpaperHost.start(surfaces[i][0], surfaces[i][1], true);
			host.gesture(new int[] { 10, 10 });
			assertEquals("tap on " + i, taps[i], actors(host).size);
		}
	}

	@Test
	public void previewTapsCycleThroughFourActors() {
		WallpaperHost host = WallpaperHost.start(200, 300, true);
		for (int i = 0; i < 5; i++)
			host.gesture(new int[] { 50 + i, 100 });
		MainActivity.MyLiveWallpaperListener listener = host.listener();
		Array<Actor> actors = actors(host);
		// Five taps on the 200 by 300 preview fill the four-actor pool, and the fifth reuses par1.
		assertEquals(4, actors.size);
		assertSame(listener.par1, actors.get(0));
		assertSame(listener.partwo1, actors.get(1));
		assertSame(listener.parthree1, actors.get(2));
		assertSame(listener.par2, actors.get(3));
		// par1 holds the fifth tap: x is 54, and y is 300 - 100 = 200.
		assertEquals(54f, emitter(listener.par1).getX(), 0);
		assertEquals(200f, emitter(listener.par1).getY(), 0);
	}

	@Test
	public void particleSettingPicksEachClassesFiles() {
		// Setting 5 is none of the list's four values, yet it gives the plain "particle" emitter
		// for all three actors.
		String[][] cases = { { "1", "particle1", "particle2", "particle" }, { "2", "leaf1", "leaf2", "leaf" },
				{ "3", "blue1", "blue2", "blue" }, { "4", "red1", "red2", "red" },
				{ "5", "particle", "particle", "particle" } };
		for (String[] c : cases) {
			// Each call writes all three keys, and the nulls remove the other two, so nothing from
			// an earlier case carries over.
			WallpaperHost.settings(c[0], null, null);
			WallpaperHost host = WallpaperHost.start(720, 1280, false);
			drag(host, 3, 100, 600);
			for (int i = 0; i < 3; i++)
				assertEquals("particle " + c[0], c[i + 1], emitter(actors(host).get(i)).getName());
		}
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void particlesizeScalesEmittersByDensity() {
		// At xhdpi each size gives its own high and low x-scale; 8 is not among the list's three
		// entries, yet it still yields 10 and 20.
		String[][] cases = { { "1", "18", "22" }, { "2", "30", "34" }, { "3", "40", "50" }, { "8", "10", "20" } };
		for (String[] c : cases) {
			WallpaperHost.settings(null, c[0], null);
			WallpaperHost host = WallpaperHost.start(720, 1280, false);
			drag(host, 1, 100, 600);
			ParticleEmitter emitter = emitter(actors(host).get(0));
			assertEquals("particlesize " + c[0], Float.parseFloat(c[1]), emitter.getXScale().getHighMin(), 0);
			assertEquals("particlesize " + c[0], Float.parseFloat(c[2]), emitter.getXScale().getLowMin(), 0);
		}
	}

	@Test
	public void effectDrawsFor2000FramesThenFinishesAndIsDisposed() throws InterruptedException {
		WallpaperHost host = WallpaperHost.start(720, 1280, false);
		// One drag from 100 to 110 makes partwo1, the first actor a drag spawns.
		host.gesture(new int[] { 100, 600 }, new int[] { 110, 600 });
		MainActivity.MyLiveWallpaperListener.particletwo actor = host.listener().partwo1;
		Texture texture = emitter(actor).getSprites().first().getTexture();
		host.frames(1997);
		// count is expected at 1 after 1997 frames and at 0 after 1998, while the effect itself is
		// still running.
		assertEquals(1, actor.count);
		host.frames(1);
		assertEquals(0, actor.count);
		assertFalse(actor.particle.isComplete());
		// After one more frame and the wait, the next frame should find the effect complete and
		// its texture handle 0, which the test takes as disposed.
		host.frames(1);
		Thread.sleep(600); // past its particles' 500 ms life
		host.frames(1);
		assertTrue(actor.particle.isComplete());
		assertEquals(0, texture.getTextureObjectHandle());
	}

	@Test
	public void previewStateIsRecorded() {
		WallpaperHost host = WallpaperHost.start(720, 1280, true);
		// The flag is checked only after a frame has been drawn.
		host.frames(1);
		assertTrue(host.listener().preview);
		host = WallpaperHost.start(720, 1280, false);
		host.frames(1);
		assertFalse(host.listener().preview);
	}
}
