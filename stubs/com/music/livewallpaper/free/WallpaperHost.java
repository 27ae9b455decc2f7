/*
 * Stand-in for the Android wallpaper system, which Robolectric doesn't have: it starts MainActivity
 * as a wallpaper service, makes its engine, marks it preview or not, gives it a surface, passes it
 * touches and asks for frames. Run as a test class it is the README's start command: it reads the
 * surface, preview flag, gesture, frames and settings from system properties and prints what the
 * wallpaper shows.
 */
package com.music.livewallpaper.free;

import android.content.Context;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
	public MainActivity service;
	public WallpaperService.Engine engine;

	/** Writes the wallpaper's settings as its settings screen stores them; null leaves one unset. */
	public static void settings(String particle, String particlesize, String amount) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putString("particle", particle).putString("particlesize", particlesize)
				.putString("amount", amount).commit();
	}

	public static WallpaperHost start(int width, int height, boolean preview) {
		WallpaperHost host = new WallpaperHost();
		host.service = Robolectric.setupService(MainActivity.class);
		host.engine = host.service.onCreateEngine();
		Object wrapper = Shadow.newInstanceOf(ReflectionHelpers.loadClass(
				WallpaperService.class.getClassLoader(),
				WallpaperService.class.getName() + "$IWallpaperEngineWrapper"));
		// Preview is set directly on the engine's wrapper, whereas on a device the system's
		// wallpaper connection supplies it.
		ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
		ReflectionHelpers.setField(WallpaperService.Engine.class, host.engine, "mIWallpaperEngine", wrapper);
		SurfaceHolder holder = host.engine.getSurfaceHolder();
		host.engine.onCreate(holder);
		host.engine.onSurfaceCreated(holder);
		host.engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
		return host;
	}

	public MainActivity.MyLiveWallpaperListener listener() {
		return (MainActivity.MyLiveWallpaperListener) service.getLiveWallpaper().getApplicationListener();
	}

	/** A private field of the listener, such as its stage or camera. */
	public <T> T field(String name) {
		return ReflectionHelpers.getField(listener(), name);
	}

	public void touch(int action, int x, int y) {
		// Both down time and event time are 0, whereas events the system delivers carry
		// uptime-based times.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}

	/** A touch-down at the first point, a drag to each further one, and an up at the last. */
	public void gesture(int[]... points) {
		touch(MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
		for (int i = 1; i < points.length; i++)
			touch(MotionEvent.ACTION_MOVE, points[i][0], points[i][1]);
		int[] last = points[points.length - 1];
		touch(MotionEvent.ACTION_UP, last[0], last[1]);
	}

	public void frames(int n) {
		// Under the ShadowGLSurfaceView stub each call draws a whole frame at once on this thread,
		// while on a device requestRendering only asks the GL thread to draw.
		for (int i = 0; i < n; i++)
			Gdx.graphics.requestRendering();
	}

	public static ParticleEmitter emitter(Actor actor) {
		ParticleEffect effect = ReflectionHelpers.getField(actor, "particle");
		return effect.getEmitters().get(0);
	}

	@Test
	public void run() {
		String particle = System.getProperty("particle"), size = System.getProperty("particlesize"),
				amount = System.getProperty("amount");
		if (particle != null || size != null || amount != null)
			settings(particle, size, amount);
		String[] surface = System.getProperty("size", "720x1280").split("x");
		WallpaperHost host = start(Integer.parseInt(surface[0]), Integer.parseInt(surface[1]),
				Boolean.parseBoolean(System.getProperty("preview", "false")));
		String gesture = System.getProperty("gesture", "").trim();
		if (!gesture.isEmpty()) {
			String[] points = gesture.split("\\s+");
			int[][] xy = new int[points.length][];
			for (int i = 0; i < points.length; i++) {
				String[] p = points[i].split(",");
				xy[i] = new int[] { Integer.parseInt(p[0]), Integer.parseInt(p[1]) };
			}
			host.gesture(xy);
		}
		host.frames(Integer.parseInt(System.getProperty("frames", "1")));
		Sprite back = host.field("spriteback");
		System.out.println("camera x: " + host.<OrthographicCamera>field("camera").position.x);
		System.out.println("background: " + back.getWidth() + "x" + back.getHeight() + " at ("
				+ back.getX() + ", " + back.getY() + ")");
		for (Actor actor : host.<Stage>field("stage").getActors()) {
			ParticleEmitter e = emitter(actor);
			System.out.println(actor.getClass().getSimpleName() + ": emitter " + e.getName() + " at ("
					+ e.getX() + ", " + e.getY() + "), x-scale high " + e.getXScale().getHighMin()
					+ " low " + e.getXScale().getLowMin() + ", frames left "
					+ ReflectionHelpers.getField(actor, "count"));
		}
	}
}
