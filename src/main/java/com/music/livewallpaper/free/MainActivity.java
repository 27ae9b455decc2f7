/*
 * Runs an Android live wallpaper on libGDX that draws a large background image and spawns particle
 * effects where the user drags or taps. The service builds the libGDX application around
 * MyLiveWallpaperListener, which creates the background sprite, camera and stage in create(), and
 * rebuilds the camera and stage and rereads the settings in resize(). MyInputProcessor receives
 * touches: in portrait a drag pans the background camera and loads the next actor from a fixed
 * pool of 21 particle actors, while very small surfaces spawn effects on taps instead. render()
 * draws the background through the panned camera, then the stage's actors on top through the
 * stage's own viewport.
 */
package com.music.livewallpaper.free;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class MainActivity extends AndroidLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Without this flag the wallpaper service does not forward touch events, so
		// MyInputProcessor would receive no drags or taps.
		config.getTouchEventsForLiveWallpaper = true;
		ApplicationListener listener = new MyLiveWallpaperListener();
		initialize(listener, config);
	}

	public void onTouchEvent(MotionEvent motionEvent) {
	}

	public void onSurfaceChanged(int width, int height) {
	}

	/**
	 * Holds all rendering and input state; the inner actor classes and the input processor read
	 * and write its fields (w, h, partmin, partmax, partindex, stage, camera) directly.
	 */
	static public class MyLiveWallpaperListener implements
			AndroidWallpaperListener, ApplicationListener {
		public boolean preview;
		float density;

		private Texture textback;
		TextureRegion regionback;
		private Sprite spriteback;

		boolean landscape = false;
		float w, h;
		private SpriteBatch batch;

		private OrthographicCamera camera;
		int partindex, tapindex;
		float screenwidth, screenheight;
		private Stage stage;
		/**
		 * Defaults only; resize() overwrites partmin and partmax from the "particlesize"
		 * preference before any effect is loaded, and load() multiplies them by screen density.
		 */
		int partmin = 5;
		int partmax = 10;
		int rot = 15;
		private float elapsedTime = 0;
		int touchparticleno = 2;
		/**
		 * Fixed pool of 21 actors, seven of each class, reused in the order set by touchDragged;
		 * since each actor holds one effect, reloading it replaces the burst it was showing.
		 */
		particle par1 = new particle();
		particle par2 = new particle();
		particle par3 = new particle();
		particle par4 = new particle();
		particle par5 = new particle();
		particle par6 = new particle();
		particle par7 = new particle();
		particletwo partwo1 = new particletwo();
		particletwo partwo2 = new particletwo();
		particletwo partwo3 = new particletwo();
		particletwo partwo4 = new particletwo();
		particletwo partwo5 = new particletwo();
		particletwo partwo6 = new particletwo();
		particletwo partwo7 = new particletwo();
		particlethree parthree1 = new particlethree();
		particlethree parthree2 = new particlethree();
		particlethree parthree3 = new particlethree();
		particlethree parthree4 = new particlethree();
		particlethree parthree5 = new particlethree();
		particlethree parthree6 = new particlethree();
		particlethree parthree7 = new particlethree();
		int particleno;
		/**
		 * Screen x of the last touch-down; touchDragged compares the current x against it to
		 * choose the pan direction.
		 */
		int startx;
		/**
		 * Camera movement in world units per drag event.
		 */
		int swipespeed = 5;
		/**
		 * After resize() exactly one of these is true, and it decides which case of touchDragged
		 * wraps partindex back to zero.
		 */
		boolean small = false, large = true, normal = false;
		private Preferences prefs;
		int taboffset;
		boolean landscapealter;

		boolean touchres;

		@Override
		public void create() {
			prefs = Gdx.app.getPreferences("settings");
			w = Gdx.graphics.getWidth();
			h = Gdx.graphics.getHeight();

			// The stage keeps its own viewport and camera, so particle actors are positioned in
			// stage coordinates and do not move when the background camera pans.
			stage = new Stage(new ExtendViewport(w, h));
			density = Gdx.graphics.getDensity();
			screenwidth = w;
			screenheight = h;
			batch = new SpriteBatch();
			// Setting this processor replaces any other, so touches reach MyInputProcessor and not
			// the stage or its actors' listeners.
			Gdx.input.setInputProcessor(new MyInputProcessor());
			// known screen widths below a density threshold get a tab offset
			if ((screenwidth == 800.0f || screenwidth == 1280.0f)
					&& density < 1.6)
				landscapealter = true;
			else if ((screenwidth == 600.0f || screenwidth == 1024.0f)
					&& density < 1.25)
				landscapealter = true;
			else if ((screenwidth == 768.0f || screenwidth == 1024.0f)
					&& density < 1.25)
				landscapealter = true;
			else if ((screenwidth == 1600.0f || screenwidth == 2560.0f)
					&& density < 1.96)
				landscapealter = true;
			else if ((screenwidth == 1200.0f || screenwidth == 1920.0f)
					&& density < 2.18)
				landscapealter = true;
			else if ((screenwidth == 1080.0f || screenwidth == 1920.0f)
					&& density < 1.375)
				landscapealter = true;
			else if ((screenwidth == 480.0f || screenwidth == 800.0f)
					&& density < 0.93)
				landscapealter = true;
			else
				landscapealter = false;

			// A 48-unit offset is kept only for the width and density pairs matched above.
			if (landscapealter)
				taboffset = 48;
			else
				taboffset = 0;

			textback = new Texture(Gdx.files.internal("data/background1.jpg"));
			textback.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// Takes a 1280 by 800 region from the top-left corner of the background texture.
			regionback = new TextureRegion(textback, 0, 0, 1280, 800);

			spriteback = new Sprite(regionback);

			// set size of background sprite and recalculate its center
			// depending on orientation
			if (w > h) {
				// In landscape the camera viewport is h wide and w tall, and the sprite becomes
				// 0.6 screen widths by 2 screen heights, e.g. 1920x1080 gives 1152x2160, centred
				// on the world origin.
				camera = new OrthographicCamera(h, w);
				spriteback.setBounds(0f, 0f, Gdx.graphics.getWidth() * 0.6f,
						Gdx.graphics.getHeight() * 2);
				spriteback.setOrigin(spriteback.getWidth() / 2f,
						spriteback.getHeight() / 2f);
				spriteback.setPosition(-spriteback.getWidth() / 2f,
						-spriteback.getHeight() / 2f);
				landscape = true;
			} else if (w < h) {
				camera = new OrthographicCamera(w, h);
				// In portrait the sprite is three screen widths wide, e.g. 1080x1920 gives
				// 3240x1920 centred on the origin, which leaves one screen width on each side for
				// the drag panning in touchDragged.
				spriteback.setBounds(0f, 0f, Gdx.graphics.getWidth() * 3,
						Gdx.graphics.getHeight());
				spriteback.setOrigin(spriteback.getWidth() / 2f,
						spriteback.getHeight() / 2f);
				spriteback.setPosition(-spriteback.getWidth() / 2f,
						-spriteback.getHeight() / 2f);
				landscape = false;
			}
		}

		@Override
		public void resize(int width, int height) {
			w = Gdx.graphics.getWidth();
			h = Gdx.graphics.getHeight();
			// Preferences are stored as strings; 1, 2 and 3 pick sizes 9-11, 15-17 and 20-25, any
			// other number keeps the previous values, and a non-numeric string makes
			// Integer.valueOf throw NumberFormatException.
			switch (Integer.valueOf(prefs.getString("particlesize", "2"))) {
			case 1:
				partmin = 9;
				partmax = 11;
				break;
			case 2:
				partmin = 15;
				partmax = 17;
				break;
			case 3:
				partmin = 20;
				partmax = 25;
				break;
			}
			// Every branch resets partindex to 1, so touchDragged increments it to 2 on the next
			// drag and the cycle starts at partwo1, not par1.
			switch (Integer.valueOf(prefs.getString("amount", "2"))) {
			case 1:
				small = true;
				normal = false;
				large = false;
				partindex = 1;
				break;
			case 2:
				small = false;
				normal = true;
				large = false;
				partindex = 1;
				break;
			case 3:
				small = false;
				normal = false;
				large = true;
				partindex = 1;
				break;
			default:
				small = false;
				normal = true;
				large = false;
				partindex = 1;
				break;
			}

			// set size of background sprite and recalculate its center
			// depending on orientation
			if (width > height) {
				// The old stage is disposed before being replaced, so actors added to it are
				// dropped; later drags add actors to the new stage.
				stage.dispose();
				stage = new Stage(new ExtendViewport(h, w));
				camera = new OrthographicCamera(h, w);
				spriteback.setBounds(0f, 0f, Gdx.graphics.getWidth() * 0.6f,
						Gdx.graphics.getHeight() * 2);
				spriteback.setOrigin(spriteback.getWidth() / 2f,
						spriteback.getHeight() / 2f);
				spriteback.setPosition(-spriteback.getWidth() / 2f,
						-spriteback.getHeight() / 2f);
				w = Gdx.graphics.getWidth();
				h = Gdx.graphics.getHeight();
				landscape = true;
				// Only the landscape branch recentres the camera horizontally on the sprite; the
				// portrait branch does not touch camera.position.
				camera.position.x = 0;
			} else if (width < height) {
				stage.dispose();
				stage = new Stage(new ExtendViewport(w, h));
				camera = new OrthographicCamera(w, h);
				w = Gdx.graphics.getWidth();
				h = Gdx.graphics.getHeight();
				spriteback.setBounds(0f, 0f, Gdx.graphics.getWidth() * 3,
						Gdx.graphics.getHeight());
				spriteback.setOrigin(spriteback.getWidth() / 2f,
						spriteback.getHeight() / 2f);
				spriteback.setPosition(-spriteback.getWidth() / 2f,
						-spriteback.getHeight() / 2f);
				landscape = false;
			}
		}

		@Override
		public void render() {
			Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			// The camera's matrices must be updated before they are handed to the batch, or a pan
			// from touchDragged shows up one frame late.
			camera.update();
			batch.setProjectionMatrix(camera.combined);

			batch.begin();
			// The background is drawn with the panned camera; the stage is drawn afterwards, on
			// top, with its own camera.
			spriteback.draw(batch);
			elapsedTime = elapsedTime + Gdx.graphics.getDeltaTime();
			batch.end();
			// act() advances the stage's actors, then draw() calls each actor's draw(), which is
			// where the particle effects advance and render.
			stage.act(Gdx.graphics.getDeltaTime());
			stage.draw();

		}

		@Override
		public void pause() {
		}

		@Override
		public void resume() {
		}

		@Override
		public void dispose() {
			// Releases the batch, background texture and current stage; the particle effects are
			// disposed by their actors when they complete or are reloaded.
			batch.dispose();
			textback.dispose();
			stage.dispose();
		}

		@Override
		public void offsetChange(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {

		}

		@Override
		public void previewStateChange(boolean isPreview) {
			this.preview = isPreview;
		}

		@Override
		public void iconDropped(int x, int y) {
		}

		/**
		 * Third actor kind: same lifecycle as particle, but each setting loads the variant file
		 * whose name ends in 2.
		 */
		public class particlethree extends Actor {
			ParticleEffect particle;
			int count;

			public particlethree() {

				// Input reaches MyInputProcessor rather than the stage, and touchDown returns
				// false, so this listener takes no part in spawning effects.
				addListener(new InputListener() {

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {

						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
					}

					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
					}

				});
			}

			/**
			 * Replaces the actor's effect with a fresh one at (x, y) in stage coordinates, chosen
			 * by the "particle" preference, which is read again on every call so a changed setting
			 * applies to the next spawn.
			 */
			public void load(int x, int y, int frames) {

				// Frees the previous effect's resources before the field is overwritten.
				if (particle != null)
					particle.dispose();
				particle = new ParticleEffect();
				w = Gdx.graphics.getWidth();
				h = Gdx.graphics.getHeight();

				switch (Integer.valueOf(prefs.getString("particle", "1"))) {
				case 1:
					particle.load(Gdx.files.internal("data/particle2.apc"),
							Gdx.files.internal("data"));
					break;
				case 2:
					particle.load(Gdx.files.internal("data/leaf2.apc"),
							Gdx.files.internal("data"));
					break;
				case 3:
					particle.load(Gdx.files.internal("data/blue2.apc"),
							Gdx.files.internal("data"));
					break;
				case 4:
					particle.load(Gdx.files.internal("data/red2.apc"),
							Gdx.files.internal("data"));
					break;
				default:
					particle.load(Gdx.files.internal("data/particle.apc"),
							Gdx.files.internal("data"));
					break;
				}

				particle.setPosition(x, y);
				// The first emitter's X scale comes from the size setting times density, e.g.
				// setting 2 at density 2.0 gives 30 and 34.
				particle.getEmitters().get(0).getXScale()
						.setHigh(partmin * Gdx.graphics.getDensity());
				particle.getEmitters().get(0).getXScale()
						.setLow(partmax * Gdx.graphics.getDensity());
				// frames is the number of draw calls during which the effect runs. After it runs
				// out, the emitters are told to finish and are drawn until they complete.
				count = frames;

				particle.start();
			}

			/**
			 * Draws by frame count, not time: with frames = 2000 at 60 frames per second the
			 * effect emits for about 33 seconds, then allowCompletion stops new particles while
			 * existing ones finish, and the effect is disposed once isComplete.
			 */
			@Override
			public void draw(Batch batch, float parentAlpha) {

				if (count > 0) {
					count -= 1;
					particle.draw(batch, Gdx.graphics.getDeltaTime());
				} else {
					particle.allowCompletion();
					particle.draw(batch, Gdx.graphics.getDeltaTime());
				}
				if (particle.isComplete()) {
					particle.dispose();
				}
			}
		}

		/**
		 * Second actor kind, identical to particlethree except that each setting loads the variant
		 * file whose name ends in 1.
		 */
		public class particletwo extends Actor {

			ParticleEffect particle;
			int count;

			public particletwo() {

				addListener(new InputListener() {

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {

						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
					}

					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
					}

				});
			}

			public void load(int x, int y, int frames) {

				if (particle != null)
					particle.dispose();
				particle = new ParticleEffect();
				w = Gdx.graphics.getWidth();
				h = Gdx.graphics.getHeight();

				switch (Integer.valueOf(prefs.getString("particle", "1"))) {
				case 1:
					particle.load(Gdx.files.internal("data/particle1.apc"),
							Gdx.files.internal("data"));
					break;
				case 2:
					particle.load(Gdx.files.internal("data/leaf1.apc"),
							Gdx.files.internal("data"));
					break;
				case 3:
					particle.load(Gdx.files.internal("data/blue1.apc"),
							Gdx.files.internal("data"));
					break;
				case 4:
					particle.load(Gdx.files.internal("data/red1.apc"),
							Gdx.files.internal("data"));
					break;
				default:
					particle.load(Gdx.files.internal("data/particle.apc"),
							Gdx.files.internal("data"));
					break;
				}

				particle.setPosition(x, y);
				particle.getEmitters().get(0).getXScale()
						.setHigh(partmin * Gdx.graphics.getDensity());
				particle.getEmitters().get(0).getXScale()
						.setLow(partmax * Gdx.graphics.getDensity());
				count = frames;

				particle.start();
			}

			@Override
			public void draw(Batch batch, float parentAlpha) {

				if (count > 0) {
					count -= 1;
					particle.draw(batch, Gdx.graphics.getDeltaTime());
				} else {
					particle.allowCompletion();
					particle.draw(batch, Gdx.graphics.getDeltaTime());
				}

				if (particle.isComplete()) {
					particle.dispose();
				}
			}
		}

		/**
		 * Base actor kind, loading the unsuffixed effect files; it is the only one that also sizes
		 * itself.
		 */
		public class particle extends Actor {

			ParticleEffect particle;
			int count;

			public particle() {

				addListener(new InputListener() {

					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {

						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

					}

					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {

					}
				});
			}

			public void load(int x, int y, int frames) {

				if (particle != null)
					particle.dispose();
				particle = new ParticleEffect();
				w = Gdx.graphics.getWidth();
				h = Gdx.graphics.getHeight();

				if (h > w) {
					// Bounds are a fraction of the screen either way, e.g. 1080x1920 gives 112.5
					// by 120.
					setBounds(0, 0, w / 9.6f, h / 16f);
				} else {
					setBounds(0, 0, w / 9.6f, h / 16f);
				}
				switch (Integer.valueOf(prefs.getString("particle", "1"))) {
				case 1:
					particle.load(Gdx.files.internal("data/particle.apc"),
							Gdx.files.internal("data"));
					break;
				case 2:
					particle.load(Gdx.files.internal("data/leaf.apc"),
							Gdx.files.internal("data"));
					break;
				case 3:
					particle.load(Gdx.files.internal("data/blue.apc"),
							Gdx.files.internal("data"));
					break;
				case 4:
					particle.load(Gdx.files.internal("data/red.apc"),
							Gdx.files.internal("data"));
					break;
				default:
					particle.load(Gdx.files.internal("data/particle.apc"),
							Gdx.files.internal("data"));
					break;
				}
				particle.setPosition(x, y);
				particle.getEmitters().get(0).getXScale()
						.setHigh(partmin * Gdx.graphics.getDensity());
				particle.getEmitters().get(0).getXScale()
						.setLow(partmax * Gdx.graphics.getDensity());
				// Logs the density and the spawn y for each load.
				Log.w("" + Gdx.graphics.getDensity() + "==screenX  ", "screenY=="
						+ String.valueOf(y));
				count = frames;

				particle.start();
			}

			@Override
			public void draw(Batch batch, float parentAlpha) {

				if (count > 0) {
					count -= 1;
					particle.draw(batch, Gdx.graphics.getDeltaTime());
				} else {
					particle.allowCompletion();
					particle.draw(batch, Gdx.graphics.getDeltaTime());
				}
				if (particle.isComplete()) {
					particle.dispose();
				}
			}
		}

		/**
		 * Turns raw screen touches into camera pans and particle spawns; key and mouse events are
		 * ignored.
		 */
		public class MyInputProcessor implements InputProcessor {

			@Override
			public boolean keyDown(int keycode) {

				return false;
			}

			@Override
			public boolean keyUp(int keycode) {
				return false;
			}

			@Override
			public boolean keyTyped(char character) {

				return false;
			}

			@Override
			public boolean touchDown(int x, int y, int pointer,
					int button) {
				// Saves the touch start for the pan direction in touchDragged; tapindex counts
				// taps for the small-surface branch.
				startx = x;
				tapindex += 1;

				// On very small surfaces, taps spawn effects instead of drags, cycling through
				// four actors with tapindex.
				if (Gdx.graphics.getHeight() < 330
						&& Gdx.graphics.getWidth() < 250) {
					switch (tapindex) {
					case 1:
						if (h > w) {
							// Screen y grows downward while stage y grows upward, so portrait
							// flips it: with h = 1920, a touch at y = 400 spawns at 1520.
							par1.load(x, (int) (h - y), 2000);
						} else {
							// In landscape x is stretched by 1.7 and y becomes h - 2y + h/2 + y/2
							// with y/2 in integer division, e.g. h = 720, y = 100 gives 520 + 360
							// + 50 = 930.
							par1.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);

						}
						stage.addActor(par1);
						break;
					case 2:
						if (h > w) {
							partwo1.load(x, (int) (h - y), 2000);
						} else {
							partwo1.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);

						}
						stage.addActor(partwo1);
						break;
					case 3:
						if (h > w) {
							parthree1.load(x, (int) (h - y), 2000);
						} else {
							parthree1.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);

						}
						stage.addActor(parthree1);
						break;
					case 4:
						if (h > w) {
							par2.load(x, (int) (h - y), 2000);
						} else {
							par2.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);

						}
						stage.addActor(par2);
						tapindex = 0;
						break;
					}
				}
				// Returns false, so touchDown never reports the event as consumed.
				return false;
			}

			@Override
			public boolean touchUp(int screenX, int screenY, int pointer,
					int button) {
				return false;
			}

			@Override
			public boolean touchDragged(int x, int y, int pointer) {
				// Refreshes w and h on each drag, since the pan limits and spawn coordinates below
				// depend on the current surface size.
				w = Gdx.graphics.getWidth();
				h = Gdx.graphics.getHeight();

				Log.w(x + "== x  ", "y ==" + String.valueOf(y));
				// Portrait only: dragging right of the start point moves the camera left by
				// swipespeed, and left moves it right, each stopping at w - w/10 from the origin,
				// e.g. ±972 for a 1080-wide screen.
				if (!landscape) {
					if (x > startx) {
						if (camera.position.x > -(w - w / 10)) {
							camera.translate(-swipespeed, 0);
						}
					} else {
						if (camera.position.x < (w - w / 10)) {
							camera.translate(swipespeed, 0);
						}
					}

				} else {
					// Landscape has no panning; translating by zero leaves the camera unchanged.
					camera.translate(0, 0);
				}

				// Each drag event, not each gesture, advances the index, so one long drag spawns
				// many effects in sequence and reuses pool actors as the index wraps.
				partindex += 1;
				// The size test is the reverse of the one in touchDown, so a surface takes either
				// drag spawns or tap spawns.
				if (Gdx.graphics.getHeight() > 330
						&& Gdx.graphics.getWidth() > 250) {
					switch (partindex) {
					case 1:
						if (h > w) {
							par1.load(x, (int) (h - y), 2000);
						} else {
							par1.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(par1);
						break;
					case 2:
						if (h > w) {
							partwo1.load(x, (int) (h - y), 2000);
						} else {
							partwo1.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(partwo1);
						break;
					case 3:
						if (h > w) {
							parthree1.load(x, (int) (h - y), 2000);
						} else {
							parthree1.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(parthree1);
						break;
					case 4:
						if (h > w) {
							par2.load(x, (int) (h - y), 2000);
						} else {
							par2.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(par2);
						// Amount setting 1 cycles through cases 1 to 4 only.
						if (small) {
							partindex = 0;
						}
						break;
					case 5:
						if (h > w) {
							partwo2.load(x, (int) (h - y), 2000);
						} else {
							partwo2.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(partwo2);
						break;
					case 6:
						if (h > w) {
							parthree2.load(x, (int) (h - y), 2000);
						} else {
							parthree2.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(parthree2);
						break;
					case 7:
						if (h > w) {
							par3.load(x, (int) (h - y), 2000);
						} else {
							par3.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(par3);
						break;
					case 8:
						if (h > w) {
							partwo3.load(x, (int) (h - y), 2000);
						} else {
							partwo3.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(partwo3);
						break;
					case 9:
						if (h > w) {
							parthree3.load(x, (int) (h - y), 2000);
						} else {
							parthree3.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(parthree3);
						break;
					case 10:
						if (h > w) {
							par4.load(x, (int) (h - y), 2000);
						} else {
							par4.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(par4);
						break;
					case 11:
						if (h > w) {
							partwo4.load(x, (int) (h - y), 2000);
						} else {
							partwo4.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(partwo4);
						break;
					case 12:
						if (h > w) {
							parthree4.load(x, (int) (h - y), 2000);
						} else {
							parthree4.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(parthree4);
						// Amount setting 2 cycles through cases 1 to 12.
						if (normal) {
							partindex = 0;
						}
						break;
					case 13:
						if (h > w) {
							par5.load(x, (int) (h - y), 2000);
						} else {
							par5.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(par5);
						break;
					case 14:
						if (h > w) {
							partwo5.load(x, (int) (h - y), 2000);
						} else {
							partwo5.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(partwo5);
						break;
					case 15:
						if (h > w) {
							parthree5.load(x, (int) (h - y), 2000);
						} else {
							parthree5.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(parthree5);
						break;
					case 16:
						if (h > w) {
							par6.load(x, (int) (h - y), 2000);
						} else {
							par6.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(par6);
						break;
					case 17:
						if (h > w) {
							partwo6.load(x, (int) (h - y), 2000);
						} else {
							partwo6.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(partwo6);
						break;
					case 18:
						if (h > w) {
							parthree6.load(x, (int) (h - y), 2000);
						} else {
							parthree6.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(parthree6);
						break;
					case 19:
						if (h > w) {
							par7.load(x, (int) (h - y), 2000);
						} else {
							par7.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(par7);
						break;
					case 20:
						if (h > w) {
							partwo7.load(x, (int) (h - y), 2000);
						} else {
							partwo7.load((int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(partwo7);
						break;
					case 21:
						if (h > w) {
							parthree7.load(x, (int) (h - y), 2000);
						} else {
							parthree7.load(
									(int) (x * 1.7f),
									(int) ((h - (y * 2)) * 1 + h / 2 + y / 2),
									2000);
						}
						stage.addActor(parthree7);
						// Amount setting 3 uses all 21 cases before wrapping.
						if (large) {
							partindex = 0;
						}
						break;

					}

				}
				// Returns true so the drag counts as handled.
				return true;
			}

			@Override
			public boolean mouseMoved(int screenX, int screenY) {

				return false;
			}

			@Override
			public boolean scrolled(float amountX, float amountY) {

				return false;
			}

		}

	}

	/**
	 * Does nothing; changed settings take effect through resize() and through each actor's load(),
	 * which reads the preferences directly.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}
}
