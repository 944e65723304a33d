/*
 * Runs the whole game screen: a SurfaceView whose own thread draws one frame about every 35 ms for
 * whichever screen the static GameStatue names (loading, animated pre-menu, main menu, mode and
 * quest menus with their continue/new overlays, score tables, help pages or the board). Touches
 * arrive on the UI thread and are routed by the same state to per-screen handlers. These hit-test
 * rectangles laid out on a 480x800 grid scaled to the real screen, and change screens only through
 * setGameStatue. The two threads share fields without other coordination. The holder lock
 * serialises drawing against surface callbacks, pauseLock parks and wakes the loop, and the logic
 * flag makes gesture callbacks wait while the board is mid-update. surfaceCreated must come first
 * to start the thread. surfaceDestroyed then either pauses it or, when quitGame is set, ends it.
 */
package x.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.doodlemobile.gamecenter.featuregames.DoodlemobileFeatureGame;
import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;
import x.sound.SoundConstants;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import x.sound.SoundManager;
import android.graphics.BitmapFactory;
import com.doodlemobile.gamecenter.featuregames.FeatureGamesFactory;
import x.JewelsDeluxe.R;

/**
 * Implements SurfaceHolder.Callback to learn when the surface can be drawn, Runnable as the game
 * thread body, and OnGestureListener so taps and swipes on the board become cell swaps. The screen
 * state, the pause flags and running are static, so they are shared by every instance and read by
 * other classes through the static accessors.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,
        GestureDetector.OnGestureListener {

    /**
     * Read by other classes to learn which screen is active; the value is one of the statue_
     * constants.
     */
    public static int getGameStatue() {
        return GameStatue;
    }

    /**
     * Current screen. It starts at 0 (statue_loading) and is assigned only inside setGameStatue,
     * which reads the old value first to decide on side effects. The run loop and onTouchEvent
     * both switch on it, so a change made by a touch handler takes effect on the next frame.
     */
    private static int GameStatue = 0;

    /**
     * Returns the mode index that continueGame and the score screen use to pick per-mode saved
     * data.
     */
    public static int getPlayMode() {
        return playMode;
    }

    /**
     * Selected game mode, one of the mode constants below, and 0 until something is chosen. It
     * indexes the per-mode GamePreference arrays (continueFlag, gemSaved, scoreSaved, levelSaved,
     * timeSaved). The score screen only pages through 1 to 4.
     */
    public static int playMode;
    /**
     * Mode ids. The score screen pages and drawScore/drawDate wrap within classic (1) to alchemy
     * (4). setGameStatue maps 0 and endless (5) to classic before showing scores.
     */
    public static final int classicMode = 1;
    public static final int timeMode = 2;
    public static final int stratamaxMode = 3;
    public static final int alchemyMode = 4;
    public static final int endlessMode = 5;
    public static final int twistMode = 6;
    /**
     * When set before the surface is destroyed, surfaceDestroyed ends the loop and forgets the
     * thread instead of merely pausing it, then clears this flag again.
     */
    public static boolean quitGame;

    /**
     * 0 : loading statue 1 : main statue 2 : selecting statue 3 : score statue 4
     * : playing statue' 5 : premain
     */
    public static final int statue_loading = 0;
    /**
     * Extends the list in the Javadoc above. The two _3 states are the continue/new/cancel overlay
     * drawn over the choose menu or the quest menu, and cancel returns to whichever of those lies
     * underneath.
     */
    public static final int statue_main = 1;
    public static final int statue_selecting = 2;
    public static final int statue_score = 3;
    public static final int statue_playing = 4;
    public static final int statue_premain = 5;
    public static final int statue_choose = 6;
    public static final int statue_quest = 7;
    public static final int statue_help = 8;
    public static final int statue_chooose_3 = 9;
    public static final int statue_quest_3 = 10;

    /**
     * Set by a press inside the hint box during play, and cleared by a release or by a move that
     * leaves the box. It is static so other classes can read it.
     */
    public static boolean hintButtonTouched = false;
    public boolean TextureLoaded;
    /**
     * Set from outside this class. While false, a touch on the loading screen does nothing. Once
     * true, runLoading2 redraws every frame and, when the activity also reports backOver, moves on
     * to premain.
     */
    public boolean loaded;

    /**
     * Makes setSurfaceSize mark the surface ready only on the first size change. setSurfaceReady
     * sets it too, so later surfaceChanged calls leave surfaceReady alone.
     */
    private boolean isCreated;
    /**
     * Guarded by the mSurfaceHolder lock. The loop draws only while it is true; surface callbacks
     * flip it.
     */
    private boolean surfaceReady;
    /**
     * A zero-length array used only as the monitor for the pause flags and the wait in run. It is
     * static, so every instance shares one lock.
     */
    private static byte[] pauseLock = new byte[]{};
    /**
     * The in-game pause the player toggles in time and alchemy modes. It is not the same flag as
     * pauseGame: paused says what to show, pauseGame says whether the thread parks. Every
     * setGameStatue call clears it and resumes the loop.
     */
    public static boolean paused;
    /**
     * True while the game thread should park on pauseLock at the end of its current frame.
     * pauseGame() sets it; resumeGame() and stopThread() clear it under the lock and notify.
     */
    private static boolean pauseGame = false;
    /**
     * Loop condition for run. It is cleared by surfaceDestroyed when quitting and by stopThread,
     * and checked only once per frame.
     */
    private static boolean running;
    private Context context;
    private SurfaceHolder mSurfaceHolder;
    private Thread mGameThread;
    /**
     * Frame timing in uptime milliseconds. finishTime keeps the previous frame's start, so
     * deltaTime is the time between frame starts. finalDelta is then reused for the time spent
     * inside the current frame.
     */
    private long startTime;
    private long deltaTime;
    private long finishTime;
    private long finalDelta;
    private long endTime;

    /**
     * True only while runPlaying is inside table.update. onDown, onFling and onScroll run on the
     * UI thread and poll it before calling into the table.
     */
    private boolean logic = false;
    /**
     * Logo height in 800-high layout units. It starts off screen at -60 and settles at 60. vLogo
     * is its step, cut by a third each time the logo overshoots past 60.
     */
    private int logoY = -60;
    private int vLogo = 19;
    /**
     * Receives events only while playing, not paused, and not in game over or level-up. Its
     * callbacks convert touches to board cells.
     */
    GestureDetector gestureDector;
    /**
     * Frame counter for the help demos. Each demo divides it by 3 and takes it modulo its own
     * frame count.
     */
    private int animationCount;
    boolean asd;

    // menu button
    private final int buttonStaticVX = 30;
    /**
     * Slide speed of the menu button columns. It grows each frame (by 2 in mainLogic, by 3 in
     * chooseAndQuestLogic) so the buttons accelerate, and resetButtonXPosition puts it back to 30.
     */
    private int buttonVX = 30;
    /**
     * Pressed flags for the menu buttons. A flag is set by ACTION_DOWN inside the button. The
     * action fires only on an ACTION_UP inside the same button while the flag is still set. The
     * draw code uses the flag to choose the touched bitmap.
     */
    private boolean continueButtonTouched;
    private boolean newButtonTouched;
    private boolean cancelButtonTouched;
    private boolean playButtonTouched;
    private boolean scoreButtonTouched;
    private boolean classicButtonTouched;
    private boolean timeButtonTouched;
    private boolean stratamaxButtonTouched;
    private boolean alchemyButtonTouched;
    private boolean endlessButtonTouched;
    public boolean helpButtonTouched;
    private boolean questButtonTouched;
    private boolean coming1ButtonTouched;
    private boolean coming2ButtonTouched;
    /**
     * Reset to -37 on every loading frame and forced to 0 by runMain. mainLogic raises it by 4 per
     * frame until it reaches 0.
     */
    private int frameY = -37;
    private Matrix frameMatrix = new Matrix();
    /**
     * Horizontal positions of the two button columns in 480-wide layout units. buttonX1 slides in
     * from the right edge (480) and buttonX2 from the left (-282). Both stop exactly at 99, the
     * same value as buttonX3.
     */
    private int buttonX1 = 480;
    private int buttonX2 = -282;
    private final int buttonX3 = 99;
    private final int play_off_y = 40;
    private final int score_off_y = 50;
    private final int gamecenter_off_y = 60;
    private final int featuredgame_off_y = 70;

    /**
     * Icon drawn on the featured-game button. It is reloaded each time the state becomes premain,
     * from the featured game's image bytes or else the app icon. It can stay null if decoding
     * fails, and then it is simply not drawn.
     */
    private Bitmap featureBitmap = null;
    private RectF featureBitmapRectf = new RectF();
    private boolean featureButtonTouched;

    /**
     * Featured game found by the last getFeatureBitmap call. Its market URI and game name are used
     * when the featured button is released.
     */
    private DoodlemobileFeatureGame featuregame = null;

    // music x
    private final int music_off_y = 10;

    /**
     * State for drawLeaderAnimation. leaderX moves by leaderVX each frame and bounces around 50,
     * with leaderL recording which side it is on.
     */
    private int leaderX = -500;
    private int leaderVX = 32;
    private boolean leaderTouched;
    private boolean leaderL;

    /**
     * Scratch source and destination rectangles shared by several draw methods. Each use sets them
     * right before drawing, so no value carries over between calls.
     */
    private Rect r1 = new Rect();
    private RectF r2f = new RectF();

    /**
     * Canvas locked for the current frame. The run* methods and the pause overlay assign it and
     * post it back in their finally blocks, so at most one frame owns it at a time on the game
     * thread.
     */
    private Canvas canvas;

    // loading
    private Paint loadingPaint = new Paint();
    /**
     * Falls by 1 each loading frame down to 0, and each stamped star layer lowers its ceiling to
     * 150, 100 and then 50.
     */
    private int loadingAlpha = 200;
    /**
     * Direction of the loading pulse: true while loadingAlpha2 rises, false while it falls.
     */
    private boolean loadingAccent;
    /**
     * Off-screen canvas used to paint star layers permanently into the bg_loading bitmap.
     */
    Canvas can = new Canvas();

    /**
     * secondShown1 counts loading frames drawn before loading is finished. Stamping a star layer
     * resets it to 0, so the new layer shows for two frames. The three booleans make sure each
     * star layer is stamped only once.
     */
    private int secondShown1;
    private boolean secondShown2;
    private boolean secondShown3;
    private boolean secondShown4;
    /**
     * Board cell size in pixels, set through setW. The gesture math divides touch coordinates by
     * it, and the pause and hint hit boxes are measured in sixtieths of it.
     */
    private int w;
    /**
     * Alpha of the pulsing loading bitmap. It moves by 30 every 50 ms, turns upward once it drops
     * below 50 and turns downward at 255.
     */
    private int loadingAlpha2 = 150;
    private final int off_y_3_thing = 20;
    /**
     * scoreMenuX1 places the mode title and scoreMenuX2 the rank panel, both in 480-wide units.
     * scoreMenuLogic eases both toward scoreMenuX (30) with speed scoreMenuVX while no drag is
     * active.
     */
    private int scoreMenuX1 = 480;
    private int scoreMenuX2 = -420;
    private final int scoreMenuX = 30;
    private int scoreMenuVX = 30;
    private boolean rateTouched;
    /**
     * Help page scroll offset in pixels. It is 0 at the top and can go down to -width*1700/480.
     * Every help drawing adds it to its y.
     */
    private int helpPaperY = 0;
    /**
     * Finger y at the last press on the help page.
     */
    private float stickY;
    /**
     * True while a drag on the score panel is in progress. scoreStickX is the x where it began, in
     * 480-wide units.
     */
    private boolean scoreStickTouched;
    private float scoreStickX;
    /**
     * Help scroll offset saved at the last release, so the next drag continues from there.
     */
    private float stickY2;

    /**
     * Index and uptime of the last sound onMusic played, used to space sounds apart.
     */
    private int lastPlayI;
    private long lastPlayTime;
    /**
     * Rank row, 1 to 10, that blinks on the score screen; 11 means no row blinks. setScoreShow
     * sets it after a game ends, and any page change resets it to 11.
     */
    int highlightedRank = 11;
    /**
     * Vertical spacing of score rows in 480-wide layout units.
     */
    private int distanceY = 35;
    /**
     * Frames the highlighted row has blinked so far. runScore clears the highlight after 100
     * frames.
     */
    int highlightCount;
    /**
     * Uptime of the last loading-pulse step.
     */
    private long loadingCount;
    /**
     * Star twinkle counter, wrapped back to 0 once it passes 160.
     */
    private int starAnimationCount;
    private long dropSoundTime;
    /**
     * Top of the rank panel in pixels. drawScoreFrameAndContent recomputes it every score frame
     * before the rank, score and date drawers read it.
     */
    private static int scoreOffY;
    private boolean notFirstRunPlaying;
    private int notFirstRunPlayingCount;
    private long endTime1;
    private long endTime2;
    private long endTime3;
    /**
     * Board logic and renderer. continueGame, playNewGame or iniGameView create it when it is
     * missing. The play, game-over and gesture paths call it directly, so one of those must have
     * run before play input arrives.
     */
    GemTable table;

    /**
     * Uptime at the start of the previous playing frame. runPlaying uses it to decide between one
     * and two updates.
     */
    private long timePlaying;

    /**
     * Registers as the surface callback, so the game thread starts only when surfaceCreated
     * arrives, and as its own gesture listener. It also keeps the screen on while the view is
     * shown.
     */
    public GameView(Context context) {
        super(context);
        this.context = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        gestureDector = new GestureDetector(this);
        setKeepScreenOn(true);
    }

    /**
     * Constructor used for layout inflation; it does the same setup as the single-argument
     * constructor.
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        gestureDector = new GestureDetector(this);
        setKeepScreenOn(true);
    }

    /**
     * Switches screens. Side effects depend on both the old state (the static field) and the
     * requested one, which is why the field is assigned only after those checks. It also starts
     * the right music, frees and loads screen-specific bitmaps, and always ends by lifting any
     * in-game pause.
     */
    public void setGameStatue(int GameStatue) {
        // Leaving play for the main or score screen flushes buffered results into the score
        // tables. This must be worked out before the field changes, because it needs the old
        // state.
        boolean saveToLocalFile = false;
        if ((GameView.GameStatue == GameView.statue_playing)
                && (GameStatue == GameView.statue_main || GameStatue == GameView.statue_score))
            saveToLocalFile = true;

        // Entering premain replays the button slide-in. So does entering choose or quest, except
        // when coming back from their _3 overlay, which keeps the buttons where they stand under
        // the overlay.
        if (GameStatue == GameView.statue_premain || (GameStatue == GameView.statue_quest && GameView.GameStatue != GameView.statue_quest_3)
                || (GameStatue == GameView.statue_choose && GameView.GameStatue != GameView.statue_chooose_3))
            resetButtonXPosition();
        // The featured icon is fetched again each time premain starts, so it can change between
        // visits.
        if (GameStatue == GameView.statue_premain)
            this.featureBitmap = getFeatureBitmap();
        // Play music is used only for playing. Loading keeps whatever it has, and runLoading2
        // silences main and play music itself. Every other screen gets main music.
        if (GameStatue == GameView.statue_playing)
            ((Jewelry) context).setPlayMusic();
        else if (GameStatue != GameView.statue_playing && GameStatue != GameView.statue_loading)
            ((Jewelry) context).setMainMusic();

        switch (GameStatue) {
            case statue_loading:
                break;
            case statue_main:
                ((Jewelry) context).setFeatureIcon(true);
                GameView.GameStatue = GameStatue;
                if (saveToLocalFile) {
                    GamePreference.insertBufferToScoreMenu();
                }
                break;
            case statue_playing:
                ((Jewelry) context).setFeatureIcon(false);
                notFirstRunPlaying = false;
                notFirstRunPlayingCount = 0;
                ((Jewelry) context).texture.freeScorePictures();
                ((Jewelry) context).texture.freeHelpPictures();
                GameView.GameStatue = GameStatue;
                break;
            case statue_choose:
                break;
            case statue_score:
                // playMode 0 (nothing chosen yet) and endless both open the classic page, because
                // the score pages cover only modes 1 to 4. The score bitmaps are freed before they
                // are loaded again, so a repeat visit does not hold two copies.
                if (playMode == 0)
                    playMode = classicMode;
                if (playMode == endlessMode)
                    playMode = classicMode;
                ((Jewelry) context).texture.freeScorePictures();
                ((Jewelry) context).texture.freeHelpPictures();
                ((Jewelry) context).texture.loadScorePictures();
                resetScoreMenuPosition();
                // Clears the pause and wakes the loop, so the score screen animates even when it
                // is reached from a paused game.
                if (paused) {
                    paused = false;
                    resumeGame();
                }
                GameView.GameStatue = GameStatue;
                if (saveToLocalFile) {
                    GamePreference.insertBufferToScoreMenu();
                }
                ((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_SHOW);
                break;
            case statue_quest:
                break;
            case statue_help:
                ((Jewelry) context).texture.freeScorePictures();
                ((Jewelry) context).texture.freeHelpPictures();
                ((Jewelry) context).texture.loadHelpPictures();
                GameView.GameStatue = GameStatue;
                break;
            case statue_chooose_3:
                break;
            case statue_quest_3:
                break;
        }
        // Assigned for every state, including those whose case above only breaks, such as choose,
        // quest and the overlays.
        GameView.GameStatue = GameStatue;
        // resume game if paused
        if (paused) {
            paused = false;
            resumeGame();
        }
    }

    /**
     * Cell size in pixels, used for gesture cells and the pause and hint boxes; see the field.
     */
    public void setW(int w) {
        this.w = w;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Width and height are ignored; the only effect is to mark the surface ready the first
        // time.
        setSurfaceSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first creation starts the game thread. A later one, after surfaceDestroyed paused
        // the loop, only marks the surface ready and wakes the parked thread. mGameThread stays
        // non-null across a pause, and that is what tells the two cases apart.
        setSurfaceReady(true);
        if (mGameThread == null) {
            mGameThread = new Thread(this);
            running = true;
            mGameThread.start();
            Log.d("tag", "surfacecreated1");
        } else {
            surfaceReady = true;
            resumeGame();
            Log.d("tag", "surfacecreated2");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("surfaceDestroyed", "surfaceDestroyed ! ");
        // Quitting clears running and wakes the thread so it leaves its loop. It then drops the
        // thread so that a later surfaceCreated starts a fresh one, and resets quitGame.
        if (quitGame) {
            setSurfaceReady(false);
            running = false;
            resumeGame();
            mGameThread = null;
            quitGame = false;
            Log.d("tag", "surfaceDestroyed1");
        } else {
            // Otherwise the loop is only marked unable to draw and asked to park once its current
            // frame ends.
            setSurfaceReady(false);
            pauseGame();
            Log.d("tag", "surfaceDestroyed2");
        }

    }

    @Override
    public void run() {
        // Game loop
        pauseGame = false;// 设置游戏不暂停
        while (running) {

            // deltaTime is the gap since the previous frame started, for example 35 when the loop
            // is on pace. It is computed here but not read later in this method.
            startTime = SystemClock.uptimeMillis();
            deltaTime = startTime - finishTime;
            finalDelta = deltaTime;
            finishTime = startTime;
            // Synchronized on the holder so the surface is not destroyed while drawing
            synchronized (mSurfaceHolder) {
                // While the surface is unavailable nothing is drawn. The loop still sleeps and
                // then parks, because surfaceDestroyed also set pauseGame.
                if (surfaceReady) {

                    // paused only asks the loop to park. The pause overlay itself is drawn inside
                    // the wait block below, just before each wait.
                    if (paused) {
                        pauseGame();
                    } else {

                        // Each run* method locks, draws and posts its own canvas. Some change
                        // GameStatue themselves (loading to premain, premain to main), and the new
                        // screen is drawn from the next pass.
                        switch (GameStatue) {
                            case statue_loading:
                                runLoading2();
                                break;
                            case statue_main:
                                runMain();
                                break;
                            case statue_score:
                                runScore();
                                break;
                            case statue_playing:
                                runPlaying();
                                break;
                            case statue_premain:
                                runPreMain();
                                break;
                            case statue_choose:
                                runChoose();
                                break;
                            case statue_quest:
                                runQuest();
                                break;
                            case statue_help:
                                runHelp();

                                break;
                            case statue_chooose_3:
                                runChoose3();
                                break;
                            case statue_quest_3:
                                runQuest3();
                                break;
                        }

                        // Runs after the frame's update, so sounds queued by table.update in this
                        // frame can play at once.
                        onMusic();
                    }

                }
            }

            endTime = SystemClock.uptimeMillis();
            // finalDelta now holds the time spent working on this frame. Sleeping for the rest of
            // 35 ms caps the loop near 28 frames per second: 12 ms of work sleeps 23 ms, and a 40
            // ms frame does not sleep at all.
            finalDelta = endTime - startTime;
            if (finalDelta < 35) {
                try {
                    Thread.sleep(35 - finalDelta);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Parking happens outside the holder lock so surface callbacks can still take it. The
            // while loop re-checks pauseGame after every wake, so the loop only continues once
            // resumeGame or stopThread has cleared the flag.
            synchronized (GameView.pauseLock) {
                while (GameView.pauseGame) {
                    // With the in-game pause on during play, the overlay is drawn before each wait
                    // so the board stays hidden: static background, pressed pause button, pause
                    // words, level, and scores except in stratamax. A spurious wake just draws it
                    // again.
                    if (GameStatue == GameView.statue_playing && paused) {
                        synchronized (mSurfaceHolder) {
                            try {
                                // lockCanvas can return null when the surface is gone, so the post
                                // in finally happens only when a canvas was obtained.
                                canvas = mSurfaceHolder.lockCanvas();
                                {
                                    Textures.drawBitmap(canvas,
                                            ((Jewelry) context).texture.bg_static, 0, 0, null);
                                    Textures.drawBitmap(canvas,
                                            ((Jewelry) context).texture.pauseTouched,
                                            Textures.width * 30 / 480,
                                            Gem.off_hint + Textures.height * 10 / 800,
                                            null);
                                    Textures.drawBitmap(canvas,
                                            ((Jewelry) context).texture.pauseWords,
                                            Textures.width * 88 / 480,
                                            Gem.off_y + Textures.width * 210 / 480,
                                            null);
                                    if (table != null) {
                                        table.drawLevel(canvas);
                                        if (playMode != stratamaxMode)
                                            table.drawScores(canvas);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (canvas != null) {
                                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                                }
                            }
                        }
                    }
                    try {
                        // An interrupt is swallowed; the while condition alone decides whether to
                        // wait again.
                        GameView.pauseLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Only sets the flag. The thread finishes its current frame before it parks in run.
     */
    public static void pauseGame() {
        synchronized (pauseLock) {
            pauseGame = true;
        }
    }

    /**
     * Calling this while the loop is not parked just leaves the flag false.
     */
    public static void resumeGame() {
        synchronized (pauseLock) {
            pauseGame = false;
            pauseLock.notifyAll(); // 唤醒
        }
    }

    /**
     * Clears both flags under the lock and notifies, so a parked loop leaves the wait and then its
     * outer while as well.
     */
    public static void stopThread() {
        synchronized (pauseLock) {
            pauseGame = false;
            running = false;
            pauseLock.notifyAll();
        }
    }

    /**
     * Sizes are ignored. Only the first call marks the surface ready, and only if setSurfaceReady
     * has not run yet.
     */
    public void setSurfaceSize(int width, int height) {
        // synchronized to make sure these all change atomically
        synchronized (mSurfaceHolder) {
            if (!isCreated) {
                surfaceReady = true;
                isCreated = true;
            }
        }
    }

    /**
     * Also sets isCreated, so later surfaceChanged calls cannot turn surfaceReady back on after a
     * destroy.
     */
    private void setSurfaceReady(boolean ready) {
        synchronized (mSurfaceHolder) {
            surfaceReady = ready;
            isCreated = true;
        }
    }

    // scrolls the help page by dragging, clamped to its height
    private void touchHelpReaction(MotionEvent event) {
        // Each move sets helpPaperY to current y − stickY + stickY2, so the page follows the
        // finger from where the last drag left it. For example, press at 400, move to 300 with
        // stickY2 at -200 gives an offset of -300.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stickY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            helpPaperY = (int) (event.getY() - stickY + stickY2);
            // The lower clamp scales with width: -1700 at 480 pixels wide, -2550 at 720.
            if (helpPaperY < Textures.width * -1700 / 480) {
                helpPaperY = Textures.width * -1700 / 480;
            } else if (helpPaperY > 0) {
                helpPaperY = 0;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            stickY2 = helpPaperY;
        }
    }

    /**
     * Arrow buttons above the score panel. A press on either one steps playMode through 1 to 4
     * with wrap-around, so left from classic (1) gives alchemy (4) and right from alchemy gives
     * classic. It clears the blinking rank and returns true only when an arrow used the event.
     */
    private boolean leftAndRightTouched(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && leftButtonTouched(event)) {
            highlightedRank = 11;
            highlightCount = 0;
            Gem.registerSound(SoundConstants.sound_touch);
            playMode--;
            if (playMode < classicMode)
                playMode = alchemyMode;
            // The left arrow restarts the panel at x 480 and the right arrow at -420.
            // scoreMenuLogic then slides it back to 30.
            resetScoreMenuPositionLeft();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN && rightButtonTouched(event)) {
            highlightedRank = 11;
            highlightCount = 0;
            Gem.registerSound(SoundConstants.sound_touch);
            playMode++;
            if (playMode > alchemyMode)
                playMode = classicMode;
            resetScoreMenuPositionRight();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Hit box of the rank panel: the full width, and vertically from the panel top (the same
     * formula as scoreOffY) down 440 layout units, scaled by width.
     */
    private boolean scoreFrameTouched(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        return x > Textures.width * 0 / 480
                && x < Textures.width * 480 / 480
                && y > Textures.height * 100 / 800 + Textures.width * 90 / 480
                && y < Textures.height * 100 / 800 + Textures.width * 90 / 480
                + Textures.width * 440 / 480;
    }

    /**
     * Score screen input. Arrow presses are checked first. Otherwise a press inside the panel
     * starts a drag, and moves slide the panel with the finger. A release, or any non-move event
     * outside the panel, ends the drag and turns a horizontal travel of more than 80 layout units
     * into a page change.
     */
    private void touchScoreReaction(MotionEvent event) {
        // The ease-back speed restarts at 30 on every event, so the panel starts slowly after each
        // touch.
        resetScoreMenuV();

        if (leftAndRightTouched(event))
            return;

        if (scoreStickTouched) {
            if (event.getAction() != MotionEvent.ACTION_UP && scoreFrameTouched(event)) {
                if (scoreFrameTouched(event) && event.getAction() == MotionEvent.ACTION_MOVE) {
                    highlightedRank = 11;
                    highlightCount = 0;
                    // The panel follows the finger: 30 + current x − start x, in 480-wide units.
                    // Starting at 200 and now at 260 puts the panel at 90.
                    scoreMenuX2 = (int) ((scoreMenuX + event.getX() * 480 / Textures.width)
                            - scoreStickX);
                }
            } else {
                // A drag of more than 80 units to the right shows the next mode and moves the
                // panel one screen left. The old page stays where the finger left it (it is now
                // the copy drawn at +480), and scoreMenuLogic slides the new page in from the
                // left.
                if ((int) ((event.getX() * 480 / Textures.width) - scoreStickX) > 80) {
                    highlightedRank = 11;
                    highlightCount = 0;
                    playMode++;
                    if (playMode > alchemyMode)
                        playMode = classicMode;
                    scoreMenuX2 -= 480;
                } else if ((int) ((event.getX() * 480 / Textures.width) - scoreStickX) < -80) {
                    highlightedRank = 11;
                    highlightCount = 0;
                    playMode--;
                    if (playMode < classicMode)
                        playMode = alchemyMode;
                    scoreMenuX2 += 480;
                }
                // Every path that leaves the drag branch ends the drag, whether or not the page
                // changed.
                scoreStickTouched = false;
            }
        } else {
            // A drag can only begin with a press inside the panel; moves that start elsewhere are
            // ignored.
            if (scoreFrameTouched(event) && event.getAction() == MotionEvent.ACTION_DOWN) {
                scoreStickTouched = true;
                scoreStickX = event.getX() * 480 / Textures.width;
            }
        }
        return;
    }

    /**
     * Continue/new/cancel overlay, shown when the chosen mode has a saved game. It uses the same
     * press-then-release pattern as the menus. An event outside all three buttons clears every
     * pressed flag, so sliding off a button cancels it.
     */
    private void touch3Reaction(MotionEvent event) {
        if (continueButtonTouched(event)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                continueButtonTouched = true;
                Gem.registerSound(SoundConstants.sound_touch);
            } else if (event.getAction() == MotionEvent.ACTION_UP && continueButtonTouched) {
                continueButtonTouched = false;
                // Restores the saved board for playMode and switches to play.
                continueGame();
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    continueButtonTouched = false;
                    newButtonTouched = false;
                    cancelButtonTouched = false;
                }
            }

        } else if (newButtonTouched(event)) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                newButtonTouched = true;
                Gem.registerSound(SoundConstants.sound_touch);
            } else if (event.getAction() == MotionEvent.ACTION_UP && newButtonTouched) {
                newButtonTouched = false;

                // Records the current table's score and then only opens the activity's new-game
                // dialog; the board is not reset in this method.
                table.updateScore();
                playNewGame2();
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    continueButtonTouched = false;
                    newButtonTouched = false;
                    cancelButtonTouched = false;
                }
            }

        } else if (cancelButtonTouched(event)) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Gem.registerSound(SoundConstants.sound_touch);
                cancelButtonTouched = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP && cancelButtonTouched) {
                cancelButtonTouched = false;
                // Cancel goes back to the menu under the overlay. setGameStatue sees the _3 origin
                // and does not replay the button slide.
                if (GameView.GameStatue == GameView.statue_chooose_3) {
                    setGameStatue(GameView.statue_choose);
                } else if (GameView.GameStatue == GameView.statue_quest_3) {
                    setGameStatue(GameView.statue_quest);
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    continueButtonTouched = false;
                    newButtonTouched = false;
                    cancelButtonTouched = false;
                }
            }

        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                continueButtonTouched = false;
                newButtonTouched = false;
                cancelButtonTouched = false;
            } else {
                continueButtonTouched = false;
                newButtonTouched = false;
                cancelButtonTouched = false;
            }
        }
    }

    /**
     * Quest submenu with alchemy and stratamax. A locked mode sends the activity a lock message
     * for every event over its button, not just the press. An unlocked button starts a new game on
     * release when there is no saved game, and otherwise opens the quest overlay.
     */
    private void touchQuestReaction(MotionEvent event) {
        if (alchemyButtonTouched(event)) {
            if (GamePreference.alchemyLocked) {
                ((Jewelry) context).sendGameLockMessage(1);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                alchemyButtonTouched = true;
                Gem.registerSound(SoundConstants.sound_touch);
            } else if (event.getAction() == MotionEvent.ACTION_UP && alchemyButtonTouched) {
                alchemyButtonTouched = false;
                playMode = alchemyMode;
                // continueFlag is indexed by mode (4 for alchemy, 3 for stratamax) and is true
                // when a saved game exists.
                if (!GamePreference.continueFlag[playMode]) {
                    playNewGame();
                } else {
                    setGameStatue(GameView.statue_quest_3);
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    alchemyButtonTouched = false;
                    stratamaxButtonTouched = false;
                }
            }
        } else if (stratamaxButtonTouched(event)) {
            if (GamePreference.stratamaxLocked) {
                ((Jewelry) context).sendGameLockMessage(2);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Gem.registerSound(SoundConstants.sound_touch);
                stratamaxButtonTouched = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP && stratamaxButtonTouched) {
                stratamaxButtonTouched = false;
                playMode = stratamaxMode;
                if (!GamePreference.continueFlag[playMode]) {
                    playNewGame();
                } else {
                    setGameStatue(GameView.statue_quest_3);
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    alchemyButtonTouched = false;
                    stratamaxButtonTouched = false;
                }
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                alchemyButtonTouched = false;
                stratamaxButtonTouched = false;
            } else {
                alchemyButtonTouched = false;
                stratamaxButtonTouched = false;
            }
        }

        // Checked separately from the chain above, on every event. Its box (390 to 494 of 800
        // high) covers the coming-soon button that drawButtonAnimation places under the two modes.
        if (comingsoonButtonTouched(event))
            ((Jewelry) context).sendGameLockMessage(3);
    }


	/**
	 * Mode menu. Classic, time and endless each start a game or open the choose overlay when a
	 * save exists. Quest opens the quest submenu and, unlike the others, plays no sound when
	 * pressed.
	 */
	private void touchChooseReaction(MotionEvent event) {
		if (classicButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				classicButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& classicButtonTouched) {
				classicButtonTouched = false;
				playMode = classicMode;
				{

					// Without a saved game the mode starts at once. With one, the overlay lets the
					// player continue or start over.
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(statue_chooose_3);
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (timeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				timeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& timeButtonTouched) {
				timeButtonTouched = false;
				playMode = timeMode;
				{
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(statue_chooose_3);
					}

				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (endlessButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				endlessButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& endlessButtonTouched) {
				endlessButtonTouched = false;
				playMode = endlessMode;
				{
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(statue_chooose_3);
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}

		} else if (questButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				questButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& questButtonTouched) {
				questButtonTouched = false;
				setGameStatue(statue_quest);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}

		} else {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			} else {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}
		}

	}

	/**
	 * Main menu buttons, checked in this order: the box tested by leaderButtonTouched (opens
	 * help), featured game, rate, play, score, and the box tested by helpButtonTouched (submits a
	 * score and opens leaderboards). Sound and music toggles are handled afterwards on their own.
	 */
	private void touchMainReaction(MotionEvent event) {

		if (leaderButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				leaderTouched = true;
			} else if (leaderTouched && event.getAction() == MotionEvent.ACTION_UP) {
			    // This button plays its sound on release rather than on press, unlike the others.
			    Gem.registerSound(SoundConstants.sound_touch);
				leaderTouched = false;
				// The help page always opens scrolled to the top.
				helpPaperY = 0;
				stickY2 = 0;
				setGameStatue(statue_help);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (featureButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				featureButtonTouched = true;
			} else if (featureButtonTouched && event.getAction() == MotionEvent.ACTION_UP) {
				Gem.registerSound(SoundConstants.sound_touch);
				// Opens the featured game's market URI when it exists and is not empty, and
				// otherwise the app's own store page, logging the click with the analytics helper
				// first. Any failure, such as no app that can open a market URI, shows a short
				// toast instead.
				try {
					Uri magUri = null;
					String pkgName = null;
					if(featuregame != null && featuregame.mMarketUri != null
							&& featuregame.mMarketUri.length()> 0) {
						magUri = Uri.parse(featuregame.mMarketUri);
						pkgName = featuregame.mGameName;
					} else {
						magUri = Uri.parse("market://details?id=x.JewelsDeluxe");
						pkgName = "x.JewelsDeluxe";
					}
					Intent intent = new Intent(Intent.ACTION_VIEW , magUri);
					DoodleMobileAnaylise.logEvent(16, pkgName,
								"Clicks", "FeatureButton", false);
					Log.w("jsmith ", " " + "  " + pkgName );
					getJewelryActivity().startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(getJewelryActivity(), "Open Android Market Failed ... "  , Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (rateButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				rateTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && rateTouched) {
				rateTouched = false;
				((Jewelry)(context)).sendGameRateMessage();
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (playButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				playButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && playButtonTouched) {
				playButtonTouched = false;
				// Opens the mode menu and asks the activity to show an ad.
				setGameStatue(statue_choose);
				((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_SHOW);
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (scoreButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				scoreButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && scoreButtonTouched) {
				scoreButtonTouched = false;
				setGameStatue(statue_score);

			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		}else if (helpButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				helpButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && helpButtonTouched) {
				helpButtonTouched = false;
				((Jewelry) context).submitScoreAndOpenLeaderBoards(GamePreference.score[1][1]/4L
						+ GamePreference.score[2][1]/4L
						+ GamePreference.score[3][1]/4L
						+ GamePreference.score[4][1]/4L);
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
		} else {
			playButtonTouched = false;
			scoreButtonTouched = false;
			helpButtonTouched = false;
			leaderTouched = false;
			rateTouched = false;
			featureButtonTouched = false;
		}

		// The sound and music toggles act on the press, outside the button chain, and write the
		// new value at once with commit.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (soundButtonTouched(event)) {
		        Gem.registerSound(SoundConstants.sound_touch);
				GamePreference.sound = !GamePreference.sound;
				GamePreference.editor.putBoolean("sound", GamePreference.sound)
						.commit();
				SoundManager.setSoundOn(GamePreference.sound);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (musicButtonTouched(event)) {
		        Gem.registerSound(SoundConstants.sound_touch);
				GamePreference.music = !GamePreference.music;
				GamePreference.editor.putBoolean("music", GamePreference.music)
						.commit();
				// Turning music off keeps the track playing at volume 0 rather than stopping it.
				// setMainMusic then applies the change to the main track.
				if (GamePreference.music){
					SoundManager.setMusicVolume(1.0F);
				}else{
					SoundManager.setMusicVolume(0);
				}
				((Jewelry) context).setMainMusic();
			}
		}
	}

	/**
	 * Sends the activity lock message 9; the Again button calls it when it restarts a game.
	 */
	private void setoffFeatureView() {
		((Jewelry) context).sendGameLockMessage(9);

	}

	/**
	 * Game-over panel. Again restarts the same mode in place, and Menu records the result and goes
	 * to the score screen. The pressed flags for these two buttons are fields of the table.
	 */
	private void touchGameOverReaction(MotionEvent event) {
		if (againButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				table.againButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && table.againButtonTouched) {
				table.againButtonTouched = false;
		    	 
		    	 setoffFeatureView();
				// The finished run leaves no saved game for this mode.
				GamePreference.continueFlag[playMode] = false;
				// The result is recorded before ini resets the board. The level is reset before
				// the background index is taken from it, so Again always returns to background 0
				// (level 1 − 1).
				table.updateScore();
				table.ini();

				table.iniLevelScoreComboAndTime(1, 0, 0);
				if (playMode == stratamaxMode){
					// Stratamax needs its extra set-up after the common reset, the same order
					// playNewGame uses.
					table.stratamaxInitialization();
				}
				table.setFulltime();
				table.resetTimeOrient();
				table.loseCount = 0;
				Textures.bgNum = Gem.level - 1;
				((Jewelry)context).texture.changeBackground();
				// Restarts the auto-hint timer from now so a hint does not appear at once.
				table.timeForAutoHint = SystemClock.uptimeMillis();

				Gem.GameOver = false;
				table.resetLoseLogoY();
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
		} else if (menuButtonTouched(event)){
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				table.menuButtonTouched = true;
		        Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP && table.menuButtonTouched) {
				table.menuButtonTouched = false;
				GamePreference.continueFlag[playMode] = false;
				// updateScore's return value becomes highlightedRank, the row that blinks on the
				// score screen.
				int temp = table.updateScore();
				setScoreShow(temp);
				table.iniLevelScoreComboAndTime(1, 0, 0);
				table.loseCount = 0;
				// GameOver is cleared only after the screen switch, so play input stays off until
				// the score screen is current.
				setGameStatue(statue_score);
				Gem.GameOver = false;
				table.resetLoseLogoY();

			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			table.againButtonTouched = false;
			table.menuButtonTouched = false;
		} else {
			table.againButtonTouched = false;
			table.menuButtonTouched = false;
		}
	}

	/**
	 * Pause button box in sixtieths of the cell size w. It starts half a cell from the left and is
	 * 56/60 of a cell square, just under the hint offset. With w = 60 it spans x 30 to 86.
	 */
	private boolean pauseTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > w * 30 / 60 && x < w * 30 / 60 + w * 56 / 60
				&& y > Gem.off_hint + Textures.height * 10 / 800
				&& y < Gem.off_hint + Textures.height * 10 / 800 + w * 56 / 60) {
			return true;
		}
		return false;
	}

	/**
	 * While paused, any touch over the board area (full width, Textures.width tall from off_y)
	 * counts as resume.
	 */
	private boolean pauseTouched2(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > 0 && x < Textures.width
				&& y > Gem.off_y
				&& y < Gem.off_y + Textures.width) {
			return true;
		}
		return false;
	}

	/**
	 * Play input. While paused, only a touch on the board resumes. In time and alchemy modes the
	 * pause button toggles the pause, but only when the whole board is at rest. Then comes hint
	 * handling, and finally the gesture detector turns the touch into a tap or a swap.
	 */
	private boolean touchPlayingReaction(MotionEvent event) {
		// Every touch in play zeroes these two static GemTable counters first, including a touch
		// that only resumes from pause.
		GemTable.littleMoveConut = 0;
		GemTable.shiningTime  = 0;
		if (paused && pauseTouched2(event)) {
			paused = false;
			resumeGame();
            ((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);
		} else {
			if (playMode == timeMode || playMode == alchemyMode) {
				if (pauseTouched(event)) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						// pausing is only allowed while every gem is at rest
						boolean r = false;
						// Scans the 8x8 board at indices 1 to 8. A missing gem or any gem not in
						// STATUS_NORMAL blocks the toggle. The flag r breaks both loops at the
						// first such cell.
						for(int i = 1; i < 9; i++) {
							for(int j = 1; j < 9; j++) {
								if (Gem.simpleTable(i, j) == null || Gem.simpleTable(i, j).getStatus() != Gem.STATUS_NORMAL) {
									r = true;
									break;
								}
							}

							if(r) {
								break;
							}
						}

						if(! r) {
							// Toggles both ways: if the loop is paused and the touch lands on the
							// pause button rather than the board, this unpauses.
							paused = !paused;
							if (paused) {
                                ((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_SHOW);
								pauseGame();
							} else {
                                ((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);
								resumeGame();
							}
						}

					}
				}
			}

			// Hint and swaps are skipped while paused, including on the press that just turned
			// pause on.
			if (! paused) {
				if (event.getAction() == MotionEvent.ACTION_DOWN && hintTouched(event)) {
					hintButtonTouched = true;
					// A hint exists when hintX and hintY are not both 0. The gem at the hint spot
					// is read from logicTable with the row offset by 7, and the hint is used only
					// if that gem exists and is at rest.
					if (!(Gem.hintX == 0 && Gem.hintY == 0)
							&& Gem.logicTable[Gem.hintX][Gem.hintY+7] != null
							&& Gem.logicTable[Gem.hintX][Gem.hintY+7].getStatus() == Gem.STATUS_NORMAL) {
						// if it is normal state and not animating
						int n;
						// The hint costs 1% of the score but at least 100: a score of 5,000 pays
						// 100 and 25,000 pays 250. The displayed score scoreD drops by the same
						// amount, and both floor at 0.
						if (Gem.score / 100 < 100)
							n = 100;
						else
							n = (int) (Gem.score / 100);
						table.drawHintArrow = true;
						if (Gem.score - n > 0) {
							Gem.score -= (long) n;
							Gem.scoreD -= (long) n;
						} else {
							Gem.score = 0;
							Gem.scoreD = 0;
						}
						if (playMode == alchemyMode || playMode == timeMode) {
							// In timed modes the hint also takes a thirtieth of fullTime from the
							// remaining time, floored at 0; a fullTime of 3000 loses 100.
							if (Gem.timeOrient > Gem.fullTime / 30) {
								Gem.timeOrient -= Gem.fullTime / 30;
							} else {
								Gem.timeOrient = 0;
							}
						}
					}
				} else if (hintButtonTouched) {
					// The hint press ends on release or as soon as the finger leaves the hint box.
					if (event.getAction() == MotionEvent.ACTION_UP || !hintTouched(event)) {
						hintButtonTouched = false;
					}
				}
				// The detector sees every event while not paused, hint-box events included, so a
				// press on the hint can also reach onDown, which ignores points outside the board.
				gestureDector.onTouchEvent(event);

			}
		}
		return true;
	}

	private void touchLoadingReaction(MotionEvent event) {
		// Any touch after loading finishes skips straight to premain, applying the saved music
		// setting first.
		if (loaded) {
			SoundManager.setMusicOn(GamePreference.music);
	        Gem.registerSound(SoundConstants.sound_touch);
			setGameStatue(statue_premain);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (GameStatue) {
		case statue_loading:
			touchLoadingReaction(event);
			break;
		case statue_main:
			touchMainReaction(event);
			break;
		case statue_score:
			touchScoreReaction(event);
			break;
		case statue_playing:
			// During play, input is dropped while a level-up is under way. After game over the
			// panel answers only once its lose logo has reached its resting position
			// loseLogoStickY.
			if (!Gem.GameOver) {
				if(!table.levelupFlag){
					return touchPlayingReaction(event); 
				}
			} else {
				if (table != null) {
					if (table.loseLogoY == GemTable.loseLogoStickY) {
						touchGameOverReaction(event);
					}
				}

			}
			break;
		case statue_choose:
			touchChooseReaction(event);
			break;
		case statue_quest:
			touchQuestReaction(event);
			break;
		case statue_help:
			touchHelpReaction(event);
			break;
		// Both overlays share one handler; cancel tells them apart through GameStatue.
		case statue_chooose_3:
			touch3Reaction(event);
			break;

		case statue_quest_3:
			touch3Reaction(event);
			break;
		default:
			break;
		}
		return true;

	}

	/**
	 * Right half of the screen, in a band 62 width-units tall starting at mid-height.
	 * againButtonTouched is the matching left half.
	 */
	private boolean menuButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 240 / 480 && x < Textures.width * 480 / 480
				&& y > Textures.height * 400 / 800 && y < Textures.height * 400 / 800 + Textures.width * 62 / 480){
			return true;
		} else {
			return false;
		}
	}

	private boolean againButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 0 / 480 && x < Textures.width * 240 / 480
				&& y > Textures.height * 400 / 800 && y < Textures.height * 400 / 800 + Textures.width * 62 / 480){
			return true;
		}  else {
			return false;
		}
	}

	/**
	 * Arrow boxes sit 100 to 188 units down on an 800-high layout. Left covers 170 to 230 and
	 * right 390 to 440 of 480 wide.
	 */
	private boolean rightButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 390 / 480 && x < Textures.width * 440 / 480
				&& y > Textures.height * 100 / 800 && y < Textures.height * (100 + 88) / 800){
			return true;
		}
		return false;
	}

	private boolean leftButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 170 / 480 && x < Textures.width * 230 / 480
				&& y > Textures.height * 100 / 800 && y < Textures.height * (100 + 88) / 800){
			return true;
		}
		return false;
	}

	/**
	 * Rebuilds the saved game for playMode. Board cells come from gemSaved, and score, level and
	 * time from their saved arrays; then the screen switches to play. The ad is hidden first.
	 */
	private void continueGame() {
	    ((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);
		if(table == null){
			// Creates the table if it does not exist, using the current cell size w.
			table = new GemTable(w, context);
		}
		Gem.GameOver = false;
		table.levelupFlag = false;
		table.ini2();
		table.resetLoseLogoY();
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				// saved gems are stored as power * 10 + type
				int gempower = GamePreference.gemSaved[i][j][getPlayMode()] / 10;
				int gemtype = GamePreference.gemSaved[i][j][getPlayMode()] % 10;
				int gemData = GamePreference.gemSaved[i][j][getPlayMode()];
				// A stored 0 means nothing was saved for that cell, which then gets a random type
				// 1 to 7 with no power. A stored 23 gives power 2 and type 3.
				if (gemData != 0) {
					Gem.simpleTable(i, j).setPower(gempower).setType(gemtype).setStatus(Gem.STATUS_NORMAL);
				} else {
					Gem.simpleTable(i, j).setPower(Gem.POWER_NULL).setType(Gem.RNG.nextInt(7)+1).setStatus(Gem.STATUS_NORMAL);
				}
			}
		}
		// All 64 Gem.stars entries are set over, so nothing left from the earlier run keeps
		// animating.
		for (int i = 0; i < 64; i++) {
			Gem.stars[i].setOver();
		}

		Gem.score = GamePreference.scoreSaved[getPlayMode()];
		// scoreD starts equal to the restored score, and timeRest equal to the restored time.
		Gem.scoreD = Gem.score;
		Gem.level = GamePreference.levelSaved[getPlayMode()];
		Gem.timeOrient = GamePreference.timeSaved[getPlayMode()];
		Gem.timeRest = Gem.timeOrient;
		// fullTime is set after the saved time is restored; stratamax then applies its own
		// continue step.
		table.setFulltime();
		if (playMode == stratamaxMode){
			table.stratamaxContinue();
		}
		// Background index is level − 1, so level 1 uses background 0.
		Textures.bgNum = Gem.level - 1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(statue_playing);
	}

	/**
	 * Starts a fresh game in playMode. It clears the mode's saved-game flag, resets through
	 * iniLevelScoreComboAndTime(1, 0, 0), refills the board and timers, and switches to play.
	 */
	public void playNewGame() {
	    ((Jewelry) context).adsHandler.sendEmptyMessage(Jewelry.HANDLER_ADS_HIDE);
		GamePreference.continueFlag[playMode] = false;
		if(table == null){
			table = new GemTable(w, context);
		}
		// The level reset comes before ini and before the background index is taken from
		// Gem.level.
		table.iniLevelScoreComboAndTime(1, 0, 0);
		table.ini();
		table.resetLoseLogoY();

		table.setStarsOver();
		Gem.GameOver = false;
		table.levelupFlag = false;
		table.setFulltime();
		table.resetTimeOrient();
		if (playMode == stratamaxMode){
			table.stratamaxInitialization();
		}
		Textures.bgNum = Gem.level - 1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(statue_playing);
	}

	/**
	 * Only opens the activity's confirmation dialog; this method starts nothing itself.
	 */
	private void playNewGame2() {
		((Jewelry) context).showDialog(Jewelry.DIALOG_BEGIN_A_NEW_GAME);
	}

	/**
	 * Continue button box. On a 480x800 screen it covers x 99 to 400 and y 280 to 345, lifted 70
	 * width-units above 350/800 to match where draw3things draws it.
	 */
	private boolean continueButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 99 / 480 && x < Textures.width * (99+301) / 480
				&& y > Textures.height * 350 / 800 - Textures.width * 70 / 480 && y < Textures.height * 350 / 800 + Textures.width * 65 / 480- Textures.width * 70 / 480){
			return true;
		}
		return false;
	}

	/**
	 * New button box: x 135 to 346 and y 370 to 435 on a 480x800 screen.
	 */
	private boolean newButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		if(x > Textures.width * 135 / 480 && x < Textures.width * (135+211) / 480
				&& y > Textures.height * 370 / 800
				&& y < Textures.height * 370 / 800 + Textures.width * 65 / 480) {
			return true;
		}
		return false;
	}


	/**
	 * Cancel button box, 70 width-units below 390/800: y 460 to 525 on a 480x800 screen.
	 */
	private boolean cancelButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 135 / 480 && x < Textures.width * (135+211) / 480
				&& y > Textures.height * 390 / 800 + Textures.width * 70 / 480
				&& y < Textures.height * 390 / 800 + Textures.width * 65 / 480+ Textures.width * 70 / 480){
			return true;
		}
		return false;
	}

	/**
	 * Coming-soon box in the quest menu, 390 to 494 of 800 high.
	 */
	private boolean comingsoonButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 135 / 480 && x < Textures.width * (135+211) / 480
				&& y > Textures.height * 390 / 800
				&& y < Textures.height * 494 / 800){
			return true;
		}
		return false;
	}


    /**
     * Rate box: 120 to 190 wide and 695 to 765 high on the 480x800 layout.
     */
    private boolean rateButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 120 / 480 && x < Textures.width * 190 / 480 && y > Textures.height * 695 / 800 && y < Textures.height * 765 / 800){
    		return true;
    	}
    	return false;
    }
    
    /**
     * Each main-menu box is 104 layout units tall, and its top matches the y drawButtonAnimation
     * draws at (300 − 40, 420 − 50, 540 − 60, 660 − 70 of 800). This one is play.
     */
    private boolean playButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 260 / 800 && y < Textures.height * 364 / 800){
    		return true;
    	}
    	return false;
    }

	/**
	 * Score box, second row of the main menu.
	 */
	private boolean scoreButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 370 / 800 && y < Textures.height * 474 / 800){
    		return true;
    	}
    	return false;
    }

	/**
	 * Third row of the main menu; releasing here opens leaderboards.
	 */
	private boolean helpButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 480 / 800 && y < Textures.height * 584 / 800){
    		return true;
    	}
    	return false;
    }

	/**
	 * The sound bitmap stacks two states vertically, so each toggle box is its full width and half
	 * its height, at x 300 on row 710/800.
	 */
	private boolean soundButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 300 / 480 && x < (Textures.width * 300 / 480 + ((Jewelry)context).texture.sound.getWidth()) 
    			&& y > Textures.height * 710 / 800 && y < (Textures.height * 710 / 800 + ((Jewelry)context).texture.sound.getHeight() / 2)){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Fourth row: the featured-game button.
	 */
	private boolean featureButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 590 / 800 && y < Textures.height * 694 / 800){
    		return true;
    	}
    	return false;
    }

	/**
	 * Same size as the sound box, at x 50. Releasing here opens the help screen.
	 */
	private boolean leaderButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 50 / 480 && x < (Textures.width * 50 / 480 + ((Jewelry)context).texture.sound.getWidth()) 
    			&& y > Textures.height * 710 / 800 && y < (Textures.height * 710 / 800 + ((Jewelry)context).texture.sound.getHeight() / 2)){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Music toggle box at x 380, sized from the sound bitmap like the other icon boxes.
	 */
	private boolean musicButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 380 / 480 && x < (Textures.width * 380 / 480 + ((Jewelry)context).texture.sound.getWidth()) 
    			&& y > Textures.height * 710 / 800 && y < (Textures.height * 710 / 800 + ((Jewelry)context).texture.sound.getHeight() / 2)){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Mode menu rows at 150, 270, 390 and 510 of 800, each 104 units tall; this one is classic.
	 */
	private boolean classicButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 150 / 800 && y < Textures.height * 254 / 800){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Second row of the mode menu: time.
	 */
	private boolean timeButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 270 / 800 && y < Textures.height * 374 / 800){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Third row of the mode menu: endless.
	 */
	private boolean endlessButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 390 / 800 && y < Textures.height * 494 / 800){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Fourth row of the mode menu: quest.
	 */
	private boolean questButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480
    			&& y > Textures.height * 510 / 800 && y < Textures.height * 614 / 800){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Uses the same box as classic because it fills the first row of the quest menu.
	 */
	private boolean alchemyButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480
    			&& y > Textures.height * 150 / 800 && y < Textures.height * 254 / 800){
    		return true;
    	}
    	return false;
    }
	
	/**
	 * Narrower than the other rows (135 to 346 wide) on the second quest row.
	 */
	private boolean stratamaxButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 135 / 480 && x < Textures.width * 346 / 480
    			&& y > Textures.height * 270 / 800 && y < Textures.height * 374 / 800){
    		return true;
    	}
    	return false;
    }

	@Override
	public boolean onDown(MotionEvent e) {
		
		// Converts the touch to a 1-based column (x / w) + 1 and row floor((y − off_y) / w) + 1.
		// With w = 60 and off_y = 200, a touch at (130, 330) is cell (3, 3). floor is needed for y
		// because a touch above the board gives a negative value, which a cast alone would round
		// toward zero into row 1.
		if(e == null)
			return false;
		int x = (int)(e.getX() / w) + 1;
		int y = (int)Math.floor((e.getY() - Gem.off_y) / w) + 1;
		
		if(x<=0 || x>=9 || y<=0 || y>=9) return false;
		
		long ltime = SystemClock.uptimeMillis();
		
		// wait up to 3 seconds for the game logic to become idle
		do{
			// Runs on the UI thread while the game thread may be inside table.update. It polls
			// logic until that is false or 3 seconds pass, and drops the tap if the board stays
			// busy.
			if(!logic){
				table.oneTouch(x, y);
				
				break;}
		}while(SystemClock.uptimeMillis()-ltime <= 3000);
			
		return false;

	}

	/**
	 * Start cell from e1. The neighbour lies along the axis with the larger velocity, and ties go
	 * horizontal: velocityX −900 with velocityY 300 picks the left neighbour. A zero velocity
	 * counts as positive. Both cells must be within 1 to 8.
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if(e1 == null)
			return false;
		if(e2 == null)
			return false;
		int x = (int)(e1.getX() / w) + 1;
		int y = (int)Math.floor((e1.getY() - Gem.off_y) / w) + 1;
		int x1 = 0, y1 = 0;
		if(Math.abs(velocityX) >= Math.abs(velocityY))
		{
			if(velocityX >= 0) x1 = x + 1;
			else x1 = x - 1;
			y1 = y;
		}else{
			if(velocityY >= 0) y1 = y + 1;
			else y1 = y - 1;
			x1 = x;
			
		}
		if(x<=0 || x>=9 || y<=0 || y>=9) return false;
		if(x1<=0 || x1>=9 || y1<=0 || y1>=9) return false;
		
		// Same wait on logic as onDown, then the swap is passed to table.twoTouch.
		long ltime = SystemClock.uptimeMillis();
		
		do{
			if(!logic){
				table.twoTouch(x, y, x1, y1);
				
				break;}
		}while(SystemClock.uptimeMillis()-ltime <= 3000);
			
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	/**
	 * The same swap as onFling, but fired during the drag as soon as it covers one cell. Moving e1
	 * far off screen makes later callbacks that receive the same e1 compute a start cell outside
	 * the board, so one drag swaps only once.
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		if(e1 == null)
			return false;
		if(e2 == null)
			return false;
		int x = (int)(e1.getX() / w) + 1;
		int y = (int)Math.floor((e1.getY() - Gem.off_y) / w) + 1;
		int x1 = 0, y1 = 0;
		float dx = e2.getX() - e1.getX(), dy = e2.getY() - e1.getY();
		
		// ignore drags shorter than one cell
		if(dx*dx + dy*dy < w*w) return false;
		
		if(Math.abs(dx) >= Math.abs(dy))
		{
			if(dx >= 0) x1 = x + 1;
			else x1 = x - 1;
			y1 = y;
		}else{
			if(dy >= 0) y1 = y + 1;
			else y1 = y - 1;
			x1 = x;
			
		}
		if(x<=0 || x>=9 || y<=0 || y>=9) return false;
		if(x1<=0 || x1>=9 || y1<=0 || y1>=9) return false;
		
		long ltime = SystemClock.uptimeMillis();
		
		do{
			if(!logic){
				table.twoTouch(x, y, x1, y1);
				
				e1.setLocation(-100, -100);
				break;}
		}while(SystemClock.uptimeMillis()-ltime <= 3000);
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	/**
	 * Returns true, but the return value does not affect onTouchEvent, which always consumes the
	 * event.
	 */
	public boolean onSingleTapUp(MotionEvent e) {

		return true;
	}

	/**
	 * Hint box in sixtieths of the cell size. With w = 60 it spans x 153 to 376 and y from
	 * off_hint to off_hint + 80.
	 */
	private boolean hintTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > w * 153 / 60 && x < w * 153 / 60 + w * 223/ 60 
    			&& y > Gem.off_hint && y < Gem.off_hint + w * 80 / 60){
    		return true;
    	}
    	return false;
    }

	public void iniGameView(int length){
		// Reuses the existing table by re-initialising it for the new cell length instead of
		// building another.
		if(table == null){
			 // length goes where the other GemTable constructions pass w, the cell size.
			 table = new GemTable(length, context);
		}
		else{
			table.reIni(length);
		}
	    
	}
	

	/** Advances the main menu animation; returns true while anything still moves. */
	private boolean mainLogic()
	{
		boolean is_draw = false;
		boolean keeptrying = false;
		
		// The logo phase must finish before the buttons move. From -60 with step 19 the logo goes
		// -41, -22, -3, 16, 35, 54, 73, back to 54 (step now 12), 66, back to 54 (step 8), 62, and
		// 62 snaps to 60. After that keeptrying is true on every call.
		if(vLogo == 0 || logoY  == 60){
			keeptrying = true;
		}
		else{
			if(logoY > 57 && logoY < 63){
				logoY = 60;
				is_draw = true;
			}else if(logoY < 60){
				logoY += vLogo;
				is_draw = true;
			}else if(logoY > 60){
				logoY -= vLogo;
				vLogo =vLogo * 2 / 3;
				is_draw = true;
			}
			
		}
		
		if(keeptrying){
			
			// Buttons accelerate by 2 per frame. Each column stops exactly at 99 instead of
			// passing it: buttonX1 goes 480, 448, 414, …
			buttonVX += 2;
			if(frameY < 0){
				frameY += 4;
				is_draw = true;
			}else{
				frameY = 0;
			}
			if(buttonX1 - buttonVX > 99)
			{
				buttonX1 -= buttonVX;
				is_draw = true;
			}else{
				buttonX1 = 99;
			}
			if(buttonX2 + buttonVX < 99)
			{
				buttonX2 += buttonVX;
				is_draw = true;
			}else{
				buttonX2 = 99;
			}
			
		}
		// false only when the logo sits at 60, frameY at 0 and both columns at 99; runPreMain then
		// switches to main.
		return is_draw;
	}
	
	public void drawLogoAnimation(Canvas c){

		// logoY is in 800-high units scaled by height; the x is fixed at 12 of 480.
		Textures.drawBitmap(c, ((Jewelry)context).texture.logo, Textures.width * 12 / 480, logoY * Textures.height / 800, null);
	}
	
	public void drawFrameAnimation(Canvas c)
	{

	}

	
	/**
	 * Puts both columns off screen and restores the starting speed so the slide-in plays again.
	 */
	private void resetButtonXPosition()
	{
		buttonX1 = 480;
		buttonX2 = -282;
		buttonVX = 30;
	}
	
	/**
	 * The same column slide as mainLogic but with acceleration 3 and no logo phase. It returns
	 * nothing, so the choose and quest screens keep calling it even after the buttons come to
	 * rest.
	 */
	private void chooseAndQuestLogic()
	{
		buttonVX += 3;
		if(buttonX1 - buttonVX > 99)
		{
			buttonX1 -= buttonVX;
		}else{
			buttonX1 = 99;
		}
		if(buttonX2 + buttonVX < 99)
		{
			buttonX2 += buttonVX;
		}else{
			buttonX2 = 99;
		}
	}
	
	/**
	 * Draws the background bm2 at (x, y), then the label bm1 centred on it and shifted right by
	 * 3/32 of bm2's width. For bm2 300 wide and bm1 100 wide the label sits (150 − 50) + 28 = 128
	 * to the right. With isScale2 set, the offsets are multiplied by width/480 and height/800
	 * before being added.
	 */
	public static void drawButtonText(Canvas c,Bitmap bm1,Bitmap bm2,int x,int y,Paint paint){
		Textures.drawBitmap(c, bm2, x, y, paint);
		
		if(Textures.isScale2){
			Textures.drawBitmap(c, bm1, 
					((bm2.getWidth()/2-bm1.getWidth()/2)+bm2.getWidth()*3/32)*Textures.width/480+x,
					(bm2.getHeight()/2-bm1.getHeight()/2)*Textures.height/800+y, paint);
		}else{
			Textures.drawBitmap(c, bm1, 
					  bm2.getWidth()/2+x -bm1.getWidth()/2 +bm2.getWidth()*3/32,
					  bm2.getHeight()/2+y-bm1.getHeight()/2, paint);
		}
		
	}
	
	/**
	 * Same body as drawButtonText; drawButtonAnimation uses it for the third main-menu row.
	 */
	public static void drawButtonText3(Canvas c,Bitmap bm1,Bitmap bm2,int x,int y,Paint paint){
		Textures.drawBitmap(c, bm2, x, y, paint);
		
		if(Textures.isScale2){
			Textures.drawBitmap(c, bm1, 
					((bm2.getWidth()/2-bm1.getWidth()/2)+bm2.getWidth()*3/32)*Textures.width/480+x,
					(bm2.getHeight()/2-bm1.getHeight()/2)*Textures.height/800+y, paint);
		}else{
			Textures.drawBitmap(c, bm1, 
					  bm2.getWidth()/2+x -bm1.getWidth()/2 +bm2.getWidth()*3/32,
					  bm2.getHeight()/2+y-bm1.getHeight()/2, paint);
		}
		
	}
	
	/**
	 * Draws straight on the Canvas with the offsets in pixels, never scaled through Textures.
	 */
	public static void drawButtonText2(Canvas c,Bitmap bm1,Bitmap bm2,int x,int y,Paint paint){
		c.drawBitmap(bm2, x, y, paint);
		c.drawBitmap(bm1, bm2.getWidth()/2+x 
				-bm1.getWidth()/2 +bm2.getWidth()*3/32, 
				bm2.getHeight()/2+y-bm1.getHeight()/2, paint);
	}
	
	/**
	 * Asks the factory for a featured game and decodes its image bytes, falling back to the app
	 * icon when there is no game or no image. It stores the game in featuregame for the click
	 * handler. BitmapFactory returns null for bytes it cannot decode, and the icon is then not
	 * drawn.
	 */
	private Bitmap getFeatureBitmap() {
		featuregame = FeatureGamesFactory.getOneGame(getJewelryActivity());
		byte[] b = null;
		Bitmap bm;
		if(null != featuregame)
    	{
    		b = featuregame.mImage;
    	}
		

    	if(null != b)
    	{
    		bm = BitmapFactory.decodeByteArray(b, 0, b.length);
    	}else{
    		Bitmap	bmp = BitmapFactory.decodeResource(this.getJewelryActivity().getResources(), R.drawable.icon);
    		bm = bmp;
    	}
		return bm;

	}
	
	private Jewelry getJewelryActivity(){
		// Returns the context as the Jewelry activity; the cast fails if the view was built with
		// any other context.
		return context != null ? (Jewelry)context : null;
	}
	
	/**
	 * Draws the buttons of the current menu at their sliding column positions (480-wide units
	 * scaled by width). The pressed flags pick the touched bitmaps. Main and premain share one
	 * layout, each menu shares with its _3 overlay, and locked quest modes use button3 with a lock
	 * icon.
	 */
	public void drawButtonAnimation(Canvas c){
		if(GameStatue == statue_main || GameStatue == statue_premain){
			if(playButtonTouched)
			{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextPlayTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 300 / 800 - Textures.height * 40 / 800, null);
				
			}
			else{
			drawButtonText(c, ((Jewelry)context).texture.buttonTextPlay, 
					((Jewelry)context).texture.button1,
					
					  buttonX1*Textures.width/480, 
					  Textures.height * 300 / 800 - Textures.height * 40 / 800, null);
			}
			
			
			if(scoreButtonTouched)
			{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScoreTouched, 
					((Jewelry)context).texture.button1_touched,
					
					  buttonX2*Textures.width/480, 
					  Textures.height * 420 / 800 - Textures.height * 50 / 800, null);
			}
			else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScore,
						((Jewelry)context).texture.button1,
						  buttonX2*Textures.width/480, 
						  Textures.height * 420 / 800 - Textures.height * 50 / 800, null);
				}
			

			if(helpButtonTouched)
			{
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelp, 
					((Jewelry)context).texture.button1_touched,
					
					  buttonX1 * Textures.width / 480, 
					  Textures.height * 540 / 800 - Textures.height * 60 / 800, null);
			}
			else{
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelp,
						((Jewelry)context).texture.button1,
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 540 / 800 - Textures.height * 60 / 800, null);
				}
			
			//feature game 
			drawButtonText(c, ((Jewelry)context).texture.buttonTextFeaturedGame
					, ((Jewelry)context).texture.FeaturedButton, buttonX2 * Textures.width/480, Textures.height * 660 / 800 - Textures.height * 70 / 800, null);
			
			// The icon is a square of half-size 23.5 units centred at x = 51 + buttonX2 and y =
			// 642/800, so it slides with the featured button. At 480 wide with buttonX2 at 99 its
			// centre is 150 and it spans 126.5 to 173.5.
			if(featureBitmap != null){
				int x = 51;
				float y = Textures.height * 642 / 800;
				float width = Textures.width * 23.5f / 480.0f;
				featureBitmapRectf.set(Textures.width * (x + buttonX2)/ 480.0f - width, y - width, Textures.width * (x + buttonX2)/ 480.0f + width, y + width);
				c.drawBitmap(featureBitmap, null, featureBitmapRectf, null);
			}
			//feature game end

			}
		else
			if(GameStatue == statue_choose || GameStatue == statue_chooose_3){
				if(classicButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextClassicTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 150 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextClassic, 
						((Jewelry)context).texture.button1,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 150 / 800, null);
			}
				
				if(timeButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextTimeTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 270 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextTime, 
						((Jewelry)context).texture.button1,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 270 / 800, null);
			}
				
				if(endlessButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextEndlessTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 390 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextEndless, 
						((Jewelry)context).texture.button1,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 390 / 800, null);
			}
				
				if(questButtonTouched)
				{		
					drawButtonText(c, ((Jewelry)context).texture.buttonTextQuestTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 510 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextQuest, 
						((Jewelry)context).texture.button1,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 510 / 800, null);
			}
			}
	else if(GameStatue == statue_quest || GameStatue == statue_quest_3){
				// A locked mode shows its touched label on the button3 background, with the lock
				// placed 55 units left of the column and 25 units lower.
				if(GamePreference.alchemyLocked){
					drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, 
						((Jewelry)context).texture.button3,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 150 / 800, null);
					Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX1 - 55)*Textures.width/480, Textures.height * 175 / 800, null);
				}
				else if(alchemyButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 150 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemy, 
						((Jewelry)context).texture.button1,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 150 / 800, null);
				}
				
				if(GamePreference.stratamaxLocked){
					drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, 
						((Jewelry)context).texture.button3,
						
						  buttonX2*Textures.width/480, 
						  Textures.height * 270 / 800, null);
					Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX2 - 55)*Textures.width/480, Textures.height * 295 / 800, null);
				}
				else if(stratamaxButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX2*Textures.width/480, 
						  Textures.height * 270 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamax, 
						((Jewelry)context).texture.button1,
						
						  buttonX2*Textures.width/480, 
						  Textures.height * 270 / 800, null);
				}
				
					// Coming-soon is drawn at the fixed x 99 and does not slide with the columns.
					drawButtonText(c, ((Jewelry)context).texture.buttonTextComing, 
						((Jewelry)context).texture.button3,
						
						  Textures.width*99/480, 
						  Textures.height * 390 / 800, null);
			}
		}

    public void drawMusicAndSound(Canvas c) {
        // Each icon bitmap holds two states stacked vertically. r1 picks the top half (sound or
        // music on, leader pressed) or the bottom half, and r2f places it on the row at 710/800.
        // The leader box is sized from the sound bitmap, so all three icons are the same size.
        r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(),
                ((Jewelry) context).texture.sound.getHeight() / 2);
        if (GamePreference.getSound()) {
            r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(),
                    ((Jewelry) context).texture.sound.getHeight() / 2);
        } else {
            r1.set(0, ((Jewelry) context).texture.sound.getHeight() / 2, ((Jewelry) context).texture.sound.getWidth(),
                    ((Jewelry) context).texture.sound.getHeight());
        }
        r2f.set(Textures.width * 300 / 480, Textures.height * 710 / 800, Textures.width * 300 / 480 + ((Jewelry) context).texture.sound.getWidth(), Textures.height * 710 / 800 + ((Jewelry) context).texture.sound.getHeight() / 2);
        c.drawBitmap(((Jewelry) context).texture.sound, r1, r2f, null);
        if (GamePreference.getMusic()) {
            r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(),
                    ((Jewelry) context).texture.sound.getHeight() / 2);
        } else {
            r1.set(0, ((Jewelry) context).texture.sound.getHeight() / 2,
                    ((Jewelry) context).texture.sound.getWidth(),
                    ((Jewelry) context).texture.sound.getHeight());
        }
        r2f.set(Textures.width * 380 / 480, Textures.height * 710 / 800, Textures.width * 380 / 480 + ((Jewelry) context).texture.sound.getWidth(), Textures.height * 710 / 800 + ((Jewelry) context)
                .texture.sound.getHeight() / 2);
        c.drawBitmap(((Jewelry) context).texture.music, r1, r2f, null);
        if (leaderTouched) {
            r1.set(0, 0, ((Jewelry) context).texture.leader.getWidth(),
                    ((Jewelry) context).texture.leader.getHeight() / 2);
        } else {
            r1.set(0, ((Jewelry) context).texture.leader.getHeight() / 2,
                    ((Jewelry) context).texture.leader.getWidth(),
                    ((Jewelry) context).texture.leader.getHeight());
        }
        r2f.set(Textures.width * 50 / 480, Textures.height * 710 / 800, Textures.width * 50 / 480 + ((Jewelry) context).texture.sound.getWidth(), Textures.height * 710 / 800 + ((Jewelry) context)
                .texture.sound.getHeight() / 2);
        c.drawBitmap(((Jewelry) context).texture.leader, r1, r2f, null);
        r1.set(0, 0, ((Jewelry) context).texture.rate1.getWidth(),
                ((Jewelry) context).texture.rate1.getHeight());
        // Rate is centred vertically on 735/800 at x 120, using rate2's size as the box for either
        // bitmap.
        r2f.set(Textures.width * 120 / 480, Textures.height * 735 / 800 - ((Jewelry) context).texture.rate2.getHeight() / 2, Textures.width * 120 / 480 + ((Jewelry) context).texture.rate2.getWidth(),
                Textures.height * 735 / 800 + ((Jewelry) context).texture.rate2.getHeight() / 2);
        if (rateTouched) {
            c.drawBitmap(((Jewelry) context).texture.rate2, r1, r2f, null);
        } else {
            c.drawBitmap(((Jewelry) context).texture.rate1, r1, r2f, null);
        }
    }

    public void runMain() {
        // Main menu frame. Positions left over from an unfinished slide are snapped to their
        // resting values (logo 60, frame 0, buttons 99), so main never animates. Drawing needs
        // bg_loading to be present and not recycled.
        try {
            canvas = mSurfaceHolder.lockCanvas();
            if (((Jewelry) context).texture.bg_loading != null
                    && !((Jewelry) context).texture.bg_loading.isRecycled()) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                        0, null);
            }
            if (buttonX1 != 99
                    || buttonX2 != 99 || frameY != 0
                    || logoY != 60) {
                logoY = 60;
                frameY = 0;
                buttonX1 = 99;
                buttonX2 = 99;
            }
            if (((Jewelry) context).texture.bg_loading != null
                    && !((Jewelry) context).texture.bg_loading.isRecycled()) {
                starAnimation(canvas);
                drawLogoAnimation(canvas);
                drawFrameAnimation(canvas);
                drawButtonAnimation(canvas);
                drawMusicAndSound(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Bounces the leader icon around x 50. It moves 32 per frame from -500, and each time it
     * crosses 50 the speed halves and reverses: 32, −16, 8, −4, 2, −1, then 0, where it stops.
     */
    private void drawLeaderAnimation(Canvas c) {
        if (leaderX < 50 && leaderL || leaderX > 50 && !leaderL) {
            leaderL = !leaderL;
            leaderVX = -leaderVX / 2;
        }
        leaderX += leaderVX;
        r1.set(0, 0, ((Jewelry) context).texture.leader.getWidth(),
                ((Jewelry) context).texture.leader.getHeight() / 2);
        r2f.set(leaderX * Textures.width / 480, Textures.height * 700 / 800, leaderX * Textures.width / 480 + ((Jewelry) context)
                .texture.sound.getWidth(), Textures.height * 700 / 800 + ((Jewelry) context)
                .texture.sound.getHeight() / 2);
        c.drawBitmap(((Jewelry) context).texture.leader, r1, r2f, null);
    }

    public void runPreMain() {
        // Draws the menu while mainLogic moves it. The && short-circuits, so mainLogic only
        // advances while the background is usable. The first frame in which nothing moved switches
        // to main, and main draws from the next frame.
        try {
            canvas = mSurfaceHolder.lockCanvas();
            if (((Jewelry) context).texture.bg_loading != null
                    && !((Jewelry) context).texture.bg_loading.isRecycled()) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                        0, null);
            }
            if (((Jewelry) context).texture.bg_loading != null
                    && !((Jewelry) context).texture.bg_loading.isRecycled() && !mainLogic()) {
                drawMusicAndSound(canvas);
                setGameStatue(statue_main);
            }
            if (((Jewelry) context).texture.bg_loading != null
                    && !((Jewelry) context).texture.bg_loading.isRecycled()) {
                drawLogoAnimation(canvas);
                drawFrameAnimation(canvas);
                drawButtonAnimation(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void runLoading2() {
        // Loading screen. Main or play music is silenced first. Each star layer, once its bitmap
        // is ready, is painted permanently into bg_loading once. When loaded and the activity's
        // backOver are both true, music is set from the preference and the state moves to premain.
        try {
            canvas = mSurfaceHolder.lockCanvas();
            if (Jewelry.musicType == Jewelry.playType || Jewelry.musicType == Jewelry.mainType) {
                ((Jewelry) context).setNullMusic();
            }
            // Draws the background for the first two frames and on every frame once loading is
            // finished. Stamping a star layer resets the count, so the new layer is shown for two
            // more frames; on the frames in between nothing is drawn.
            if (secondShown1 < 2 || loaded) {
                SystemClock.uptimeMillis();
                secondShown1++;
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                        0, null);
                // loading1 sits in a band 100 width-units tall at the bottom, drawn with Gem.p,
                // whose alpha pulses below.
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.loading1, 0,
                        Textures.height - Textures.width * 100 / 480,
                        Gem.p);
            }

            if (loaded) {
                if (((Jewelry) context).backOver) {
                    // pulse the loading paint's alpha
                    if (SystemClock.uptimeMillis() - loadingCount > 50) {
                        // Every 50 ms the alpha moves 30 steps. From 150 going down: 120, 90, 60,
                        // 30, then it turns upward because it is under 50, and on the way up it is
                        // clamped at 255 before turning down again.
                        loadingCount = SystemClock.uptimeMillis();
                        if (loadingAccent) {
                            loadingAlpha2 += 30;
                        } else {
                            loadingAlpha2 -= 30;
                        }
                        if (loadingAlpha2 > 255) {
                            loadingAlpha2 = 255;
                            loadingAccent = false;
                        } else if (loadingAlpha2 < 50) {
                            loadingAccent = true;
                        }
                        // reset clears every other setting on the shared paint before only the
                        // alpha is set.
                        Gem.p.reset();
                        Gem.p.setAlpha(loadingAlpha2);
                    }
                    // Both branches start main music with music switched on; music off is shown as
                    // volume 0 rather than by stopping the track.
                    if (GamePreference.music) {
                        ((Jewelry) context).setMainMusic();
                        SoundManager.setMusicVolume(1);
                        SoundManager.setMusicOn(true);
                    } else {
                        ((Jewelry) context).setMainMusic();
                        SoundManager.setMusicOn(true);
                        SoundManager.setMusicVolume(0);
                    }
                    setGameStatue(statue_premain);
                }
            }
            loadingAlpha -= 1;
            if (loadingAlpha < 0) {
                loadingAlpha = 0;
            }
            if (((Jewelry) context).texture.stars2 != null
                    && !((Jewelry) context).texture.stars2.isRecycled()
                    && ((Jewelry) context).texture.preStar2) {
                // Each star layer is stamped once. Stars2 caps loadingAlpha at 150, stars1 at 100
                // and stars3 at 50.
                if (!secondShown2) {
                    secondShown1 = 0;
                    secondShown2 = true;
                    can.setBitmap(((Jewelry) context).texture.bg_loading);
                    can.drawBitmap(((Jewelry) context).texture.stars2, 0, 0, null);
                }
                loadingAlpha = loadingAlpha < 150 ? loadingAlpha : 150;
            }
            if (((Jewelry) context).texture.stars1 != null
                    && !((Jewelry) context).texture.stars1.isRecycled()
                    && ((Jewelry) context).texture.preStar1) {
                if (!secondShown3) {
                    secondShown1 = 0;
                    secondShown3 = true;
                    can.setBitmap(((Jewelry) context).texture.bg_loading);
                    can.drawBitmap(((Jewelry) context).texture.stars1, 0, 0, null);
                }
                loadingAlpha = loadingAlpha < 100 ? loadingAlpha : 100;
            }
            if (((Jewelry) context).texture.stars3 != null
                    && !((Jewelry) context).texture.stars3.isRecycled()
                    && ((Jewelry) context).texture.preStar3) {
                if (!secondShown4) {
                    secondShown1 = 0;
                    secondShown4 = true;
                    can.setBitmap(((Jewelry) context).texture.bg_loading);
                    can.drawBitmap(((Jewelry) context).texture.stars3, 0, 0, null);
                }
                loadingAlpha = loadingAlpha < 50 ? loadingAlpha : 50;
            }
            // Keeps the frame above the screen so mainLogic can lower it once the menu starts.
            frameY = -37;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }


    public void runPlaying() {
        // One play frame: table.update advances the board, then onDraw draws it. Two updates run
        // when more than 50 ms passed since the last frame, so a 60 ms gap advances twice and the
        // usual 35 ms pace once. logic surrounds the updates so gesture callbacks wait.
        try {
            canvas = mSurfaceHolder.lockCanvas();
            // a slow frame gets an extra logic update
            if ((int) (SystemClock.uptimeMillis() - timePlaying) > 50) {
                timePlaying = SystemClock.uptimeMillis();
                logic = true;
                table.update(canvas);
                table.update(canvas);
                logic = false;
            } else {
                timePlaying = SystemClock.uptimeMillis();
                logic = true;
                table.update(canvas);
                logic = false;
            }
            table.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void onMusic() {
        // Plays at most one queued sound per frame, the lowest set index from 1 to 17. A sound
        // needs 300 ms since the last one, or 100 ms when index 13 repeats. If it is too soon the
        // method returns with the queue untouched, so the sound plays on a later frame. After a
        // sound plays, or when none is queued, all 18 flags are cleared, dropping other sounds
        // queued this frame.
        for (int i = 1; i < 18; i++) {
            if (GemTable.musicArray[i] == true) {
                if (lastPlayI == 13 && i == 13) {
                    if (SystemClock.uptimeMillis() - lastPlayTime > 100) {
                        SoundManager.playSound(i);
                        lastPlayTime = SystemClock.uptimeMillis();
                        lastPlayI = i;
                    } else {
                        return;
                    }
                } else {
                    if (SystemClock.uptimeMillis() - lastPlayTime > 300) {
                        SoundManager.playSound(i);
                        lastPlayTime = SystemClock.uptimeMillis();
                        lastPlayI = i;
                    } else {
                        return;
                    }
                }
                // Indices 8 to 11 also increase GemTable.comboSound each time one of them plays.
                if (8 <= i && i <= 11) { // COMBO SOUND
                    GemTable.comboSound++;
                }
                break;
            }
        }
        for (int i = 0; i < 18; i++) {
            GemTable.musicArray[i] = false;
        }

    }

    /**
     * Mode menu frame: background, twinkle, column slide, buttons.
     */
    public void runChoose() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                    0, null);
            starAnimation(canvas);
            chooseAndQuestLogic();
            drawFrameAnimation(canvas);
            drawButtonAnimation(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Same frame steps as runChoose; drawButtonAnimation picks the quest layout from GameStatue.
     */
    public void runQuest() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                    0, null);
            starAnimation(canvas);
            chooseAndQuestLogic();
            drawFrameAnimation(canvas);
            drawButtonAnimation(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Draws the quest menu without the twinkle, darkens it with black at alpha 175 of 255 (about
     * 69%), then draws the three overlay buttons.
     */
    private void runQuest3() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                    0, null);
            chooseAndQuestLogic();
            drawFrameAnimation(canvas);
            drawButtonAnimation(canvas);
            canvas.drawARGB(175, 0, 0, 0);
            draw3things(canvas);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Same as runQuest3 over the mode menu.
     */
    private void runChoose3() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                    0, null);
            chooseAndQuestLogic();
            drawFrameAnimation(canvas);
            drawButtonAnimation(canvas);
            canvas.drawARGB(175, 0, 0, 0);
            draw3things(canvas);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Continue and cancel follow buttonX1 and new follows buttonX2, each 35 units right of its
     * column. Their y values match the continue, new and cancel hit boxes.
     */
    private void draw3things(Canvas c) {
        if (continueButtonTouched) {
            Textures.drawBitmap(c, ((Jewelry) context).texture.button_continue_touched, (buttonX1 + 35) * Textures.width / 480, Textures.height * 350 / 800 - Textures.width * 70 / 480, null);
        } else {
            Textures.drawBitmap(c, ((Jewelry) context).texture.button_continue, (buttonX1 + 35) * Textures.width / 480, Textures.height * 350 / 800 - Textures.width * 70 / 480, null);
        }
        if (newButtonTouched) {
            Textures.drawBitmap(c, ((Jewelry) context).texture.button_new_touched, (buttonX2 + 35) * Textures.width / 480, Textures.height * 370 / 800, null);
        } else {
            Textures.drawBitmap(c, ((Jewelry) context).texture.button_new, (buttonX2 + 35) * Textures.width / 480, Textures.height * 370 / 800, null);
        }
        if (cancelButtonTouched) {
            Textures.drawBitmap(c, ((Jewelry) context).texture.button_cancel_touched, (buttonX1 + 35) * Textures.width / 480, Textures.height * 390 / 800 + Textures.width * 70 / 480, null);
        } else {
            Textures.drawBitmap(c, ((Jewelry) context).texture.button_cancel, (buttonX1 + 35) * Textures.width / 480, Textures.height * 390 / 800 + Textures.width * 70 / 480, null);
        }
    }

    /**
     * Score frame: background, blink countdown, twinkle, panel easing, then the title, rank panels
     * and rows.
     */
    public void runScore() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                    0, null);

            // Counts frames while highlightedRank is not 11. On the 101st frame it becomes 11 and counting stops.
            if (highlightedRank != 11) {
                highlightCount = highlightCount + 1;
                if (highlightCount > 100) {
                    highlightCount = 0;
                    highlightedRank = 11;
                }
            }
            starAnimation(canvas);

            scoreMenuLogic();

            drawFrameAnimation(canvas);
            drawScoreFrameAndContent(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * Entering the score screen puts everything at rest at once, so the panel does not slide in.
     */
    private void resetScoreMenuPosition() {
        scoreMenuVX = 30;
        scoreMenuX1 = 30;
        scoreMenuX2 = 30;
    }

    private void resetScoreMenuV() {
        scoreMenuVX = 30;
    }

    private void resetScoreMenuPositionRight() {
        scoreMenuVX = 30;
        scoreMenuX2 = -420;
    }

    private void resetScoreMenuPositionLeft() {
        scoreMenuVX = 30;
        scoreMenuX2 = 480;
    }

    /**
     * Moves X1 toward 30 from the right and X2 toward 30 from either side, speeding up by 3 per
     * frame and snapping to 30 when the next step would pass it. From -420 with speed 30 the panel
     * goes -387, -351, … It freezes while a drag is in progress.
     */
    private void scoreMenuLogic() {
        if (!scoreStickTouched) {
            scoreMenuVX += 3;
            if (scoreMenuX1 - scoreMenuVX > 30) {
                scoreMenuX1 = scoreMenuX1 - scoreMenuVX;
            } else {
                scoreMenuX1 = 30;
            }
            if (scoreMenuX2 + scoreMenuVX < 30) {
                scoreMenuX2 = scoreMenuX2 + scoreMenuVX;
            } else if (scoreMenuX2 - scoreMenuVX > 30) {
                scoreMenuX2 = scoreMenuX2 - scoreMenuVX;
            } else {
                scoreMenuX2 = 30;
            }
        } else {
            return;
        }
    }

    /**
     * On counts ending in 1 it draws stars_shining at a random spot in the top 480x200 layout
     * area, onto the shared canvas field. The counter goes back to 0 after passing 160.
     */
    private void starAnimation(Canvas c) {
        starAnimationCount++;
        if (starAnimationCount % 10 == 1) {
            if (((Jewelry) context).texture.stars_shining != null) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.stars_shining,
                        Gem.RNG.nextInt(480) * Textures.width / 480, Gem.RNG.nextInt(200) * Textures.width / 480,
                        null);
            }
        }
        if (starAnimationCount > 160) {
            starAnimationCount = 0;
        }
    }

    private void drawScoreFrameAndContent(Canvas c) {
        // The rank panel starts 90 width-units below the title row at 100/800, and every row's y
        // is measured from here.
        scoreOffY = Textures.height * 100 / 800 + Textures.width * 90 / 480;
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_mode, scoreMenuX1 * Textures.width / 480, Textures.height * 100 / 800, null);
        // rank panel plus copies one screen to the right and left
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_rank, scoreMenuX2 * Textures.width / 480, scoreOffY, null);
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_rank, (scoreMenuX2 + 480) * Textures.width / 480, scoreOffY, null);
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_rank, (scoreMenuX2 - 480) * Textures.width / 480, scoreOffY, null);
        drawScoreMenuContent(c);
    }

	private void drawScoreMenuContent(Canvas c) {
		// Draws the current mode's title centred 285 units right of scoreMenuX1, from 28 to 58
		// width-units below 100/800. The half-widths differ per label (75, 50, 88/83, 87/83). Any
		// other playMode value draws no title.
		switch (playMode) {
		case classicMode:
			r2f.set(
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 - 75 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 28 * Textures.width / 480,
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 + 75 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 58 * Textures.width / 480);
			Textures.drawBitmap(c,
					((Jewelry) context).texture.buttonTextClassicTouched, null,
					r2f, null);
			break;
		case timeMode:
			r2f.set(
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 - 50 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 28 * Textures.width / 480,
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 + 50 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 58 * Textures.width / 480);
			Textures.drawBitmap(c,
					((Jewelry) context).texture.buttonTextTimeTouched, null,
					r2f, null);
			break;
		case stratamaxMode:
			r2f.set(
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 - 88 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 28 * Textures.width / 480,
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 + 83 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 58 * Textures.width / 480);
			Textures.drawBitmap(
					c,
					((Jewelry) context).texture.buttonTextStratamaxTouched,
					null, r2f, null);
			break;
		case alchemyMode:
			r2f.set(
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 - 87 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 28 * Textures.width / 480,
					scoreMenuX1 * Textures.width / 480
							+ 285 * Textures.width / 480 + 83 * Textures.width
							/ 480,
					100 * Textures.height / 800
							+ 58 * Textures.width / 480);
			Textures.drawBitmap(c,
					((Jewelry) context).texture.buttonTextAlchemyTouched, null,
					r2f, null);
			break;
		default:
			break;
		}
		// Passes the shared canvas field, the same canvas the caller passed in as c.
		drawScoreRankDateByPreferences(canvas);
	}

	/**
	 * c is the rank row to blink; 11 turns the blinking off.
	 */
	public void setScoreShow(int c) {
		highlightedRank = c;
	}

	private void drawScoreRankDateByPreferences(Canvas c) {
		for (int i = 1; i < 11; i++) {
			// the highlighted rank blinks
			if (highlightedRank == i) {
				// The highlighted rank is hidden while highlightCount % 10 is 5..9, so it shows for half
				// of every ten-frame cycle.
				if (highlightCount % 10 > 4) {
					continue;
				}
			}
			drawScoreAndRank(c, i);
		}
	}

	/**
	 * Draws row i for the current page and both neighbours. The page one screen left (−1) shows
	 * the next mode and the page to the right the previous one, wrapping within 1 to 4. The rank
	 * number and date appear only where drawScore found a non-zero score.
	 */
	private void drawScoreAndRank(Canvas c, int i) {
		if (drawScore(c, i, 0)) {
			drawRank(c, i, 0);
			drawDate(c, i, 0);
		}
		if (drawScore(c, i, -1)) {
			drawRank(c, i, -1);
			drawDate(c, i, -1);
		}
		if (drawScore(c, i, 1)) {
			drawRank(c, i, 1);
			drawDate(c, i, 1);
		}
	}

	/**
	 * Rank 10 is drawn as the digits 1 and 0 side by side, at 44 and 56 units; ranks 1 to 9 use
	 * number[i] at 50. The row y is scoreOffY + (50 + 35·i) width-units, so rank 3 sits 155 units
	 * below the panel top.
	 */
	private void drawRank(Canvas c, int i, int page) {
		if (i == 10) {
			Textures.drawBitmap(c,
					((Jewelry) context).texture.number[1], (scoreMenuX2 + page
							* 480)
							* Textures.width
							/ 480
							+ 44
							* Textures.width
							/ 480,
					(scoreOffY + (50 + i * distanceY)
							* Textures.width
							/ 480),
					null);
			Textures.drawBitmap(c,
					((Jewelry) context).texture.number[0],
					(scoreMenuX2 + page * 480)
							* Textures.width
							/ 480
							+ 56
							* Textures.width
							/ 480,
					(scoreOffY + (50 + i * distanceY)
							* Textures.width
							/ 480), null);
		} else {
			Textures.drawBitmap(c,
					((Jewelry) context).texture.number[i], (scoreMenuX2 + page
							* 480)
							* Textures.width
							/ 480
							+ 50
							* Textures.width
							/ 480,
					(scoreOffY + (50 + i * distanceY)
							* Textures.width
							/ 480),
					null);
		}
	}

	public void drawDate(Canvas c, int i, int page) {
		// page maps to a mode in the same way as drawScore, wrapping within 1 to 4.
		int mode = playMode - page;
		if (mode < 1) {
			mode = 4;
		}
		if (mode > 4) {
			mode = 1;
		}
		long m1 = GamePreference.date[mode][i];
		int y, month, d;
		int year, offX;
		// The stored value is (year − 1900)·10000 + month·100 + day. A day of 0 means no date, and
		// nothing is drawn.
		y = (int) (m1 / 10000 + 1900);
		year = (int) (y - 1900);
		month = (int) ((m1 - year * 10000) / 100);
		d = (int) (m1 % 100);
		Log.d("date ", "y = " + y + " m= " + month + " d = " + d);
		if (d != 0) {
			// draw year
			int number;
			long num = y;
			// count starts at 10^(digits−1) so the leading digit is peeled off first: 345 gives
			// count 100 and then digits 3, 4 and 5.
			int offY, count = 1, k = getIntLength(num);
			for (int j = 0; j < k - 1; j++) {
				count *= 10;
			}
			offX = 120 * Textures.width / 480;
			offY = scoreOffY
					+ (50 + i * distanceY) * Textures.width / 480;
			for (int j = 0; j < k; j++) {
				number = (int) (num / count);
				num %= count;
				count /= 10;

				Textures.drawBitmap(c,
						((Jewelry) context).texture.number[number], (scoreMenuX2 + page
								* 480)
								* Textures.width
								/ 480
								+ offX,
						offY,
						null);
				offX += 15 * Textures.width / 480;
			}
			// number[11] is drawn between year and month and between month and day, each glyph 15
			// units after the last. Month and day are not padded, so month 5 is one digit.
			Textures.drawBitmap(c,
					((Jewelry) context).texture.number[11],
					(scoreMenuX2 + page * 480)
							* Textures.width
							/ 480
							+ offX,
					offY,
					null);
			offX += 15 * Textures.width / 480;

			// draw month

			num = month;
			k = getIntLength(num);
			count = 1;
			for (int j = 0; j < k - 1; j++) {
				count *= 10;
			}
			for (int j = 0; j < k; j++) {
				number = (int) (num / count);
				num %= count;
				count /= 10;

				Textures.drawBitmap(c,
						((Jewelry) context).texture.number[number], (scoreMenuX2 + page
								* 480)
								* Textures.width
								/ 480
								+ offX,
						offY,
						null);
				offX += 15 * Textures.width / 480;
			}
			Textures.drawBitmap(c,
					((Jewelry) context).texture.number[11],
					(scoreMenuX2 + page * 480)
							* Textures.width
							/ 480
							+ offX,
					offY,
					null);
			offX += 15 * Textures.width / 480;
			// draw day
			num = d;

			k = getIntLength(num);
			count = 1;
			for (int j = 0; j < k - 1; j++) {
				count *= 10;
			}
			for (int j = 0; j < k; j++) {
				number = (int) (num / count);
				num %= count;
				count /= 10;
				Textures.drawBitmap(c,
						((Jewelry) context).texture.number[number], (scoreMenuX2 + page
								* 480)
								* Textures.width
								/ 480
								+ offX,
						offY,
						null);
				offX += 15 * Textures.width / 480;
			}
		}
	}

	/**
	 * Draws the score for mode playMode − pos, wrapped within 1 to 4, digit by digit from 285
	 * units, each digit 15 units apart. An empty slot (0) draws nothing and returns false. 4071
	 * gives k = 4, count 1000 and digits 4, 0, 7, 1.
	 */
	public boolean drawScore(Canvas c, int i, int pos) {
		int offY, count = 1, number, k;
		int offX = 0;

		int mode = playMode - pos;
		if (mode < 1) {
			mode = 4;
		}
		if (mode > 4) {
			mode = 1;
		}
		long num = GamePreference.score[mode][i];
		if (num == 0) {
			return false;
		}
		k = getIntLength(num);

		for (int j = 0; j < k - 1; j++) {
			count *= 10;
		}
		offX = 285 * Textures.width / 480;
		offY = scoreOffY
				+ (50 + i * distanceY) * Textures.width / 480;
		for (int j = 0; j < k; j++) {
			number = (int) (num / count);
			num %= count;
			count /= 10;

			Textures.drawBitmap(c,
					((Jewelry) context).texture.number[number], (scoreMenuX2 + pos
							* 480)
							* Textures.width
							/ 480
							+ offX,
					offY,
					null);
			offX += 15 * Textures.width / 480;
		}

		return true;
	}

	/**
	 * Counts decimal digits by taking k through 1, 10, 100, … while l ≥ k. For 4071, k reaches
	 * 10000 after 4 steps, giving 4. A value of 0 never enters the loop and reports 1.
	 */
	public int getIntLength(long l) {
		int k = 1;
		int count = 0;
		while (l >= k) {
			count++;
			k *= 10;
		}
		if (count == 0) {
			count = 1;
		}
		return count;
	}

	public void runHelp() {
		// Help frame: background, twinkle, then the scrolling page.
		try /**** 绘制图像 *****/
		{
			canvas = mSurfaceHolder.lockCanvas();

			Textures.drawBitmap(canvas,
					((Jewelry) context).texture.bg_loading, 0, 0, null);
			starAnimation(canvas);
			drawHelpPaper(canvas);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Draws the four animated demos, the captions and the mode icons, all at width-scaled y values
	 * shifted by helpPaperY. It then draws the shell bitmap fixed at the bottom and a copy rotated
	 * 180° at the top, neither of which scrolls.
	 */
	private void drawHelpPaper(Canvas c) {
		animationCount++;
		drawHelpAnimation1(c);
		drawHelpAnimation2(c);
		drawHelpAnimation3(c);
		drawHelpAnimation4(c);
		Textures.font.setCurrentLocation(80 * Textures.width / 480, helpPaperY + 300
				* Textures.width / 480);
		Textures.font.writeString(c, "SWAP ADJACENT GEMS TO");
		Textures.font.setCurrentLocation(125 * Textures.width / 480, helpPaperY + 340
				* Textures.width / 480);
		Textures.font.writeString(c, "MAKE SETS OF 3");
		Textures.font.setCurrentLocation(95 * Textures.width / 480, helpPaperY + 600
				* Textures.width / 480);
		Textures.font.writeString(c, "4 GEMS WILL CREATE A");
		Textures.font.setCurrentLocation(175 * Textures.width / 480, helpPaperY + 640
				* Textures.width / 480);
		Textures.font.writeString(c, "POWER GEM");
		Textures.font.setCurrentLocation(96 * Textures.width / 480, helpPaperY + 900
				* Textures.width / 480);
		Textures.font.writeString(c, "5 GEMS WILL CREATE A");
		Textures.font.setCurrentLocation(180 * Textures.width / 480, helpPaperY + 940
				* Textures.width / 480);
		Textures.font.writeString(c, "HYPERGEM");
		Textures.font.setCurrentLocation(71 * Textures.width / 480, helpPaperY + 1260
				* Textures.width / 480);
		Textures.font.writeString(c, "MAKE AN L OR T MATCH TO");
		Textures.font.setCurrentLocation(63 * Textures.width / 480, helpPaperY + 1300
				* Textures.width / 480);
		Textures.font.writeString(c, "CREATE A LIGHTENING GEM");
		Textures.drawBitmap(c,
				((Jewelry) context).texture.help_classic, 21 * Textures.width
						/ 480,
				helpPaperY + 1400 * Textures.width / 480, null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 1450
				* Textures.width / 480);
		Textures.font.writeString(c, "THE ORIGINAL MODE THAT ENDS");
		Textures.font.setCurrentLocation(34 * Textures.width / 480, helpPaperY + 1490
				* Textures.width / 480);
		Textures.font.writeString(c, "WHEN NO MORE MOVES.");
		Textures.drawBitmap(c,
				((Jewelry) context).texture.help_time, 21 * Textures.width / 480,
				helpPaperY + 1550 * Textures.width / 480, null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 1600
				* Textures.width / 480);
		Textures.font.writeString(c, "THE TIMED MODE REQUIRES YOU");
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 1640
				* Textures.width / 480);
		Textures.font.writeString(c, "TO CHARGE UP THE TIME BAR.");
		Textures.drawBitmap(c,
				((Jewelry) context).texture.help_endless, 21 * Textures.width
						/ 480,
				helpPaperY + 1700 * Textures.width / 480, null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 1750
				* Textures.width / 480);
		Textures.font.writeString(c, "THE UNTIME AND ENDLESS MODE");
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 1790
				* Textures.width / 480);
		Textures.font.writeString(c, "FOR RELAXING!");
		Textures.drawBitmap(c,
				((Jewelry) context).texture.help_quest, 21 * Textures.width
						/ 480,
				helpPaperY + 1850 * Textures.width / 480, null);
		Textures.drawBitmap(c,
				((Jewelry) context).texture.help_alchemy, 21 * Textures.width
						/ 480,
				helpPaperY + 1900 * Textures.width / 480, null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 1950
				* Textures.width / 480);
		Textures.font.writeString(c, "CHANGE BACKGROUND TO MITHRIL");
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 1990
				* Textures.width / 480);
		Textures.font.writeString(c, "BY YOUR LINE MATCHES!");
		Textures.drawBitmap(c,
				((Jewelry) context).texture.help_stratamax, 21 * Textures.width
						/ 480,
				helpPaperY + 2050 * Textures.width / 480, null);
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 2100
				* Textures.width / 480);
		Textures.font.writeString(c, "YOU HAVE ONLY 20 MOVES LEFT");
		Textures.font.setCurrentLocation(30 * Textures.width / 480, helpPaperY + 2140
				* Textures.width / 480);
		Textures.font.writeString(c, "TO COMPLETE THE LEVEL.");
		Textures.drawBitmap(c,
				((Jewelry) context).texture.shell, 0, 573 * Textures.height
						/ 800 + 1, null);

		// Gem.matrix is shared, so it is reset before use. The rotation is about the bitmap's own
		// centre and the translation is zero, so the copy lands in the top-left corner.
		Gem.matrix.reset();
		Gem.matrix.postRotate(180f,
				((Jewelry) context).texture.shell.getWidth() / 2,
				((Jewelry) context).texture.shell.getHeight() / 2);
		Gem.matrix.postTranslate(0f, 0f);
		Textures.drawBitmap(c,
				((Jewelry) context).texture.shell, Gem.matrix, null);
	}

	private void drawHelpAnimation1(Canvas canvas) {
		// A twelve-frame loop of 3 ticks per frame on a 4x2 grid of width/8 cells from column 2,
		// 150 units down. Frames 1 to 4 alternate the targeted overlay on a gem, and frames 5 and
		// 6 slide it up a third of a cell per frame while the gem above slides down. Frames 7 to
		// 11 play V[1] on the three aligned gems, and frame 12 shows them gone.
		switch(animationCount/3%12+1) {
		case 1:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[0], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 2:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[1], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 3:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[0], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 4:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.targeted[1], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 5:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 6:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width*2/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width*2/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 7:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 8:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][1], Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][1], Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][1], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 9:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][2], Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][2], Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][2], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 10:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][3], Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][3], Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][3], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 11:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][4], Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][4], Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][4], Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 12:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		}
	}

    // Help animation: 14 frames, each shown for 3 ticks of animationCount.
    private void drawHelpAnimation2(Canvas canvas) {
        // Frames 1 to 6 set up and swap as in the first demo, making four alike in the top row.
        // Frames 7 to 11 play V[1] on three of them while the swapped gem keeps forming_light
        // frames. Frames 12 to 14 show it alone with power_light_star frames, matching the
        // four-gem caption.
        switch (animationCount / 3 % 14 + 1) {
            case 1:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 2:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 3:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 4:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 5:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 / 3, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 / 3, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 6:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 7:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[0], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 8:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[1], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 9:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[2], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 10:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[3], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 11:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_light[4], Textures.width / 8 * 3 - Textures.width * 21 / 480, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8 - Textures.width * 21 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            case 12:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_light_star[1], Textures.width / 8 * 3 + Textures.width * 6 / 480, helpPaperY + Textures.width * 6 / 480 + Textures.width * 450 / 480, null);
                break;
            case 13:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_light_star[2], Textures.width / 8 * 3 + Textures.width * 6 / 480, helpPaperY + Textures.width * 6 / 480 + Textures.width * 450 / 480, null);
                break;
            case 14:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_light_star[3], Textures.width / 8 * 3 + Textures.width * 6 / 480, helpPaperY + Textures.width * 6 / 480 + Textures.width * 450 / 480, null);
                break;
            default:
                break;
        }
    }

    // Help page animation: a 14-frame loop, each frame shown for 3 ticks.
    private void drawHelpAnimation3(Canvas g) {
        // Five columns shifted left by half a cell at 750 units. The middle gem swaps up to make
        // five alike. V[1] plays on the outer four while the centre shows J8 with
        // forming_magiccube frames, then power_magiccube from frame 12. Frames 7 and 8 also draw a
        // forming_magiccube frame 140 units left of centre.
        switch (animationCount / 3 % 14 + 1) {
            case 1:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 2:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 3:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 4:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 5:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 6:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 7:
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[7], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 140 / 480, helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[0], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 28 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
                break;
            case 8:
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[8], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 140 / 480, helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[2], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 28 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
                break;
            case 9:
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[4], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 28 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 10:
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[5], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 28 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 11:
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[6], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 28 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 12:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 18 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
                break;
            case 13:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 18 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
                break;
            case 14:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.power_magiccube, Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 18 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 18 / 480, null);
                break;
            default:
                break;
        }
    }

    private void drawHelpAnimation4(Canvas canvas) {
        // A three-row grid at 1050 units. Frames 3 and 4 slide the targeted corner gem right a
        // third of a cell per frame while its neighbour slides left, and frame 5 shows them
        // swapped, lining up an L shape of J1. Frames 6 to 10 play V[1] on four of those cells
        // with forming_magiccube at the corner. Frames 11 to 14 show power_fire[6] frames there.
        switch (animationCount / 3 % 14 + 1) {
            case 1:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[0], Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                break;
            case 2:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.targeted[1], Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                break;
            case 3:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 + Textures.width / 8 / 3 / 1, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3 - Textures.width / 8 / 3 / 1, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                break;
            case 4:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 + Textures.width / 4 / 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3 - Textures.width / 4 / 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                break;
            case 5:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                break;
            case 6:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[0], Textures.width / 8 * 3 - Textures.width*28/480, helpPaperY - Textures.width*28/480 + Textures.width*1050/480, null);
                break;
            case 7:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[2], Textures.width / 8 * 3 - Textures.width*28/480, helpPaperY - Textures.width*28/480 + Textures.width*1050/480, null);
                break;
            case 8:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[4], Textures.width / 8 * 3 - Textures.width*28/480, helpPaperY - Textures.width*28/480 + Textures.width*1050/480, null);
                break;
            case 9:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][3], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[5], Textures.width / 8 * 3 - Textures.width*28/480, helpPaperY - Textures.width*28/480 + Textures.width*1050/480, null);
                break;
            case 10:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][4], Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.forming_magiccube[6], Textures.width / 8 * 3 - Textures.width*28/480, helpPaperY - Textures.width*28/480 + Textures.width*1050/480, null);
                break;
            case 11:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_fire[6][0], Textures.width / 8 * 3 - Textures.width*5/480, helpPaperY + Textures.width*1050/480 - Textures.width*5/480, null);
                break;
            case 12:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_fire[6][2], Textures.width / 8 * 3 - Textures.width*5/480, helpPaperY + Textures.width*1050/480 - Textures.width*5/480, null);
                break;
            case 13:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_fire[6][4], Textures.width / 8 * 3 - Textures.width*5/480, helpPaperY + Textures.width*1050/480 - Textures.width*5/480, null);
                break;
            case 14:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.power_fire[6][6], Textures.width / 8 * 3 - Textures.width*5/480, helpPaperY + Textures.width*1050/480 - Textures.width*5/480, null);
                break;
        }
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
