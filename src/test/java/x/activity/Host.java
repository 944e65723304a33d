package x.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import x.gem.Gem;

/**
 * The Android host's part, as a device would do it: a window surface that draws into a screen
 * bitmap and tells the view it exists, a clock that runs with real time, media that plays, and a
 * finger. Nothing of the game's own work is done here.
 */
public class Host {
	public static Bitmap screen;
	public ActivityController<Jewelry> controller;
	public Jewelry activity;
	private long downTime;

	/** The window's surface: lockCanvas draws into the screen bitmap. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		final List<SurfaceHolder.Callback> callbacks = new ArrayList<>();
		private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public void addCallback(SurfaceHolder.Callback callback) {
				callbacks.add(callback);
			}

			@Override
			public Canvas lockCanvas() {
				return new Canvas(screen);
			}

			@Override
			public Canvas lockCanvas(Rect dirty) {
				return lockCanvas();
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		};

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** Starts Jewelry at the screen size given ("480x800"), as the launcher would. */
	public Host start(String size) {
		String[] wh = size.split("x");
		RuntimeEnvironment.setQualifiers("w" + wh[0] + "dp-h" + wh[1] + "dp-mdpi");
		screen = Bitmap.createBitmap(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]), Bitmap.Config.ARGB_8888);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
		controller = Robolectric.buildActivity(Jewelry.class).setup();
		activity = controller.get();
		SurfaceView view = gameView();
		Surface surface = org.robolectric.shadow.api.Shadow.extract(view);
		for (SurfaceHolder.Callback c : surface.callbacks) {
			c.surfaceCreated(surface.holder);
			c.surfaceChanged(surface.holder, 0, screen.getWidth(), screen.getHeight());
		}
		return this;
	}

	public GameView gameView() {
		return (GameView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Lets the host clock and the main thread run for ms of real time. */
	public void run(long ms) {
		for (long t = 0; t < ms; t += 35) {
			ShadowLooper.idleMainLooper(35, TimeUnit.MILLISECONDS);
			try {
				Thread.sleep(35);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Runs until the condition holds, for at most ms; answers whether it held. */
	public boolean runUntil(BooleanSupplier condition, long ms) {
		for (long t = 0; t < ms; t += 35) {
			if (condition.getAsBoolean())
				return true;
			run(35);
		}
		return condition.getAsBoolean();
	}

	private void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		gameView().dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(70);
		touch(MotionEvent.ACTION_UP, x, y);
		run(70);
	}

	/** A quick finger stroke: down, a few moves and up within about 50 ms. */
	public void swipe(float x1, float y1, float x2, float y2) {
		downTime = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++) {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		touch(MotionEvent.ACTION_UP, x2, y2);
		run(70);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(70);
	}

	public void shot(String name) throws Exception {
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		synchronized (gameView().getHolder()) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	public x.gem.GemTable table() {
		return gameView().table;
	}

	/** Waits for the main menu after the start. */
	public Host toMainMenu() {
		if (!runUntil(() -> GameView.getGameStatue() == GameView.statue_main, 20000))
			throw new AssertionError("no main menu: " + state());
		return this;
	}

	/** From the main menu, as a player: Play, then the mode's button (quest modes through Quest). */
	public Host startGame(int mode) {
		tap(240, 310);
		if (mode == GameView.stratamaxMode || mode == GameView.alchemyMode) {
			tap(240, 560);
			tap(240, mode == GameView.alchemyMode ? 200 : 320);
		} else {
			tap(240, mode == GameView.classicMode ? 200 : mode == GameView.timeMode ? 320 : 440);
		}
		if (!runUntil(this::boardAtRest, 10000))
			throw new AssertionError("no game: " + state());
		return this;
	}

	public boolean boardAtRest() {
		if (GameView.getGameStatue() != GameView.statue_playing || table() == null || table().levelupFlag)
			return false;
		for (int x = 1; x <= 8; x++)
			for (int y = 1; y <= 8; y++)
				if (Gem.simpleTable(x, y) == null || Gem.simpleTable(x, y).getStatus() != 0)
					return false;
		return !Gem.checkLogicTable();
	}

	/** Parks the game thread between frames, so that a test can set the board or step it. */
	public void hold() {
		GameView.pauseGame();
		Thread thread = gameThread();
		for (int i = 0; i < 200 && thread.getState() != Thread.State.WAITING; i++)
			run(10);
	}

	public void release() {
		GameView.resumeGame();
	}

	private Thread gameThread() {
		return (Thread) field(GameView.class, gameView(), "mGameThread");
	}

	/** A board with no line and no move of one cell: type (x + 3y) % 7 + 1, rows from the top. */
	public static char[][] quietBoard() {
		char[][] rows = new char[8][8];
		for (int y = 1; y <= 8; y++)
			for (int x = 1; x <= 8; x++)
				rows[y - 1][x - 1] = (char) ('1' + (x + 3 * y) % 7);
		return rows;
	}

	/** Sets the gem types, rows from the top, one digit a gem (8 a hypergem); the game thread is held. */
	public void setBoard(char[][] rows) {
		for (int y = 1; y <= 8; y++)
			for (int x = 1; x <= 8; x++)
				Gem.simpleTable(x, y).setType(rows[y - 1][x - 1] - '0');
	}

	/** One frame of the held game thread, as runPlaying does it, with the host clock moving on. */
	public void frame() {
		ShadowLooper.idleMainLooper(35, TimeUnit.MILLISECONDS);
		synchronized (gameView().getHolder()) {
			Canvas canvas = gameView().getHolder().lockCanvas();
			table().update(canvas);
			table().onDraw(canvas);
		}
	}

	/** Steps held frames until the condition holds, for at most n frames; answers whether it held. */
	public boolean framesUntil(BooleanSupplier condition, int n) {
		for (int i = 0; i < n; i++) {
			if (condition.getAsBoolean())
				return true;
			frame();
		}
		return condition.getAsBoolean();
	}

	/** The private field of a view or class, as the screen shows it. */
	public static Object field(Class<?> type, Object owner, String name) {
		try {
			java.lang.reflect.Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Stops this activity as leaving the app would, and starts it again in the same process. */
	public Host restart() {
		stop();
		return new Host().start(screen.getWidth() + "x" + screen.getHeight()).toMainMenu();
	}

	public String state() {
		return "screen " + GameView.getGameStatue() + " mode " + GameView.playMode + " score " + Gem.score + " level " + Gem.level;
	}

	/** Stops the game thread so that the next start begins afresh. */
	public void stop() {
		GameView.stopThread();
		run(105);
		controller.pause().stop().destroy();
	}
}
