package x.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import x.gem.Gem;

/**
 * The Android host's part, as a device would do it: a window surface that draws into a screen
 * bitmap and tells the view it exists, dialog windows over it, a clock that runs with real time,
 * media that plays, and a finger. Nothing of the game's own work is done here.
 */
public class Host {
	public static Bitmap screen;
	public ActivityController<Jewelry> controller;
	public Jewelry activity;
	private long downTime;
	private int toasts;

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
		// media as long as a day: a track that loops every few seconds floods the main queue
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(86400000, 0));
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

	/** The dialog on top, if one shows. */
	public static Dialog dialog() {
		Dialog top = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing())
				top = d;
		return top;
	}

	/** Where the window manager puts the dialog's window on the screen. */
	private static Rect window(Dialog dialog) {
		View decor = dialog.getWindow().getDecorView();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		Rect r = new Rect();
		Gravity.apply(lp.gravity, decor.getWidth(), decor.getHeight(), new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, r);
		return r;
	}

	/** A touch goes to the dialog's window while one shows, else to the game's. */
	private void touch(int action, float x, float y) {
		Dialog dialog = dialog();
		Rect r = dialog == null ? new Rect() : window(dialog);
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x - r.left, y - r.top, 0);
		if (dialog == null)
			gameView().dispatchTouchEvent(e);
		else
			dialog.getWindow().getDecorView().dispatchTouchEvent(e);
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
		Dialog dialog = dialog();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
			KeyEvent e = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
			if (dialog == null)
				activity.dispatchKeyEvent(e);
			else
				dialog.getWindow().getDecorView().dispatchKeyEvent(e);
		}
		run(70);
	}

	public void shot(String name) throws Exception {
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		Bitmap shown;
		synchronized (gameView().getHolder()) {
			shown = screen.copy(Bitmap.Config.ARGB_8888, true);
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			Canvas canvas = new Canvas(shown);
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
				canvas.drawColor((int) (lp.dimAmount * 255) << 24);
			Rect r = window(dialog);
			canvas.translate(r.left, r.top);
			dialog.getWindow().getDecorView().draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			shown.compress(Bitmap.CompressFormat.PNG, 100, out);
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

	/**
	 * What the screen shows: the game's state, the dialog on top, and each activity started and
	 * toast shown since the last call. An activity of the app is shown, then closed as Back would.
	 */
	public String state() {
		String state = "screen " + GameView.getGameStatue() + " mode " + GameView.playMode + " score " + Gem.score + " level " + Gem.level;
		Dialog dialog = dialog();
		if (dialog != null)
			state += "; dialog " + dialog.getClass().getSimpleName() + " " + texts(dialog.getWindow().getDecorView());
		List<Intent> started = new ArrayList<>();
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null;)
			started.add(0, i);
		for (Intent i : started) {
			if (i.getComponent() == null) {
				state += "; started " + i.getAction() + " " + i.getDataString();
				continue;
			}
			ActivityController<? extends Activity> shown;
			try {
				shown = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			state += "; started " + i.getComponent().getClassName() + " " + i.getExtras() + " showing " + texts(shown.get().getWindow().getDecorView());
			shown.pause().stop().destroy();
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			state += "; toast " + ShadowToast.getTextOfLatestToast();
		}
		return state;
	}

	/** The texts a view shows, in their order on the screen. */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString().replace('\n', ' '));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}

	/** Stops the game thread so that the next start begins afresh. */
	public void stop() {
		GameView.stopThread();
		run(105);
		controller.pause().stop().destroy();
	}
}
