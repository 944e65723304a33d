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

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,
        GestureDetector.OnGestureListener {

    public static int getGameStatue() {
        return GameStatue;
    }

    private static int GameStatue = 0;

    public static int getPlayMode() {
        return playMode;
    }

    public static int playMode;
    public static final int classicMode = 1;
    public static final int timeMode = 2;
    public static final int stratamaxMode = 3;
    public static final int alchemyMode = 4;
    public static final int endlessMode = 5;
    public static final int twistMode = 6;
    public static boolean quitGame;

    /**
     * 0 : loading statue 1 : main statue 2 : selecting statue 3 : score statue 4
     * : playing statue' 5 : premain
     */
    public static final int statue_loading = 0;
    public static final int statue_main = 1;
    public static final int statue_selecting = 2;
    public static final int statue_score = 3;
    public static final int statue_playing = 4;
    public static final int statue_premain = 5;
    public static final int statue_choose = 6;
    public static final int statue_quest = 7;
    public static final int statue_help = 8;
    /**
     * statue_chooose_3 and statue_quest_3 are the continue/new/cancel dialogs shown over
     * statue_choose and statue_quest, and cancel returns to those states.
     */
    public static final int statue_chooose_3 = 9;
    public static final int statue_quest_3 = 10;

    public static boolean hintButtonTouched = false;
    public boolean TextureLoaded;
    public boolean loaded;

    private boolean isCreated;
    private boolean surfaceReady;
    /**
     * This empty array is used only as the monitor for pauseGame. pauseGame, resumeGame and
     * stopThread change the flag under it, so the game thread cannot miss a notify between testing
     * the flag and waiting.
     */
    private static byte[] pauseLock = new byte[]{};
    public static boolean paused;
    private static boolean pauseGame = false;
    private static boolean running;
    private Context context;
    private SurfaceHolder mSurfaceHolder;
    private Thread mGameThread;
    private long startTime;
    private long deltaTime;
    private long finishTime;
    private long finalDelta;
    private long endTime;

    private boolean logic = false;
    private int logoY = -60;
    private int vLogo = 19;
    GestureDetector gestureDector;
    private int animationCount;
    boolean asd;

    // menu button
    private final int buttonStaticVX = 30;
    private int buttonVX = 30;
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
    private int frameY = -37;
    private Matrix frameMatrix = new Matrix();
    private int buttonX1 = 480;
    private int buttonX2 = -282;
    private final int buttonX3 = 99;
    private final int play_off_y = 40;
    private final int score_off_y = 50;
    private final int gamecenter_off_y = 60;
    private final int featuredgame_off_y = 70;

    private Bitmap featureBitmap = null;
    private RectF featureBitmapRectf = new RectF();
    private boolean featureButtonTouched;

    private DoodlemobileFeatureGame featuregame = null;

    // music x
    private final int music_off_y = 10;

    private int leaderX = -500;
    private int leaderVX = 32;
    private boolean leaderTouched;
    private boolean leaderL;

    private Rect r1 = new Rect();
    private RectF r2f = new RectF();

    private Canvas canvas;

    // loading
    private Paint loadingPaint = new Paint();
    private int loadingAlpha = 200;
    private boolean loadingAccent;
    Canvas can = new Canvas();

    private int secondShown1;
    private boolean secondShown2;
    private boolean secondShown3;
    private boolean secondShown4;
    private int w;
    private int loadingAlpha2 = 150;
    private final int off_y_3_thing = 20;
    private int scoreMenuX1 = 480;
    private int scoreMenuX2 = -420;
    private final int scoreMenuX = 30;
    private int scoreMenuVX = 30;
    private boolean rateTouched;
    private int helpPaperY = 0;
    private float stickY;
    private boolean scoreStickTouched;
    private float scoreStickX;
    private float stickY2;

    private int lastPlayI;
    private long lastPlayTime;
    int j = 11;
    private int distanceY = 35;
    int jcount;
    private long loadingCount;
    private int starAnimationCount;
    private long dropSoundTime;
    private static int scoreOffY;
    private boolean notFirstRunPlaying;
    private int notFirstRunPlayingCount;
    private long endTime1;
    private long endTime2;
    private long endTime3;
    GemTable table;

    private long timePlaying;

    public GameView(Context context) {
        super(context);
        this.context = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        gestureDector = new GestureDetector(this);
        setKeepScreenOn(true);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        gestureDector = new GestureDetector(this);
        setKeepScreenOn(true);
    }

    /**
     * Switches the screen state and swaps the textures, music and menu positions that go with it.
     * It also lifts any pause.
     */
    public void setGameStatue(int GameStatue) {
        boolean saveToLocalFile = false;
        // Scores are buffered to the menu only when leaving play for the main or score screen.
        if ((GameView.GameStatue == GameView.statue_playing)
                && (GameStatue == GameView.statue_main || GameStatue == GameView.statue_score))
            saveToLocalFile = true;

        // Menu buttons slide in again on entering pre-main, or on entering choose or quest from
        // anywhere except their own continue dialogs. Closing a dialog therefore leaves the
        // buttons where they were.
        if (GameStatue == GameView.statue_premain || (GameStatue == GameView.statue_quest && GameView.GameStatue != GameView.statue_quest_3)
                || (GameStatue == GameView.statue_choose && GameView.GameStatue != GameView.statue_chooose_3))
            resetButtonXPosition();
        if (GameStatue == GameView.statue_premain)
            this.featureBitmap = getFeatureBitmap();
        // Play gets the play music, and every other state except loading gets the main music.
        // Loading leaves the current music unchanged.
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
                // The score menu only pages through modes 1 to 4, so an unset mode or endless is
                // shown as classic.
                if (playMode == 0)
                    playMode = classicMode;
                if (playMode == endlessMode)
                    playMode = classicMode;
                ((Jewelry) context).texture.freeScorePictures();
                ((Jewelry) context).texture.freeHelpPictures();
                ((Jewelry) context).texture.loadScorePictures();
                resetScoreMenuPosition();
                if (paused) {
                    paused = false;
                    resumeGame();
                }
                GameView.GameStatue = GameStatue;
                if (saveToLocalFile) {
                    GamePreference.insertBufferToScoreMenu();
                }
                ((Jewelry) context).adsHandler.sendEmptyMessage(20);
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
        // Assigned for every state, including those whose case does nothing.
        GameView.GameStatue = GameStatue;
        // resume game if paused
        if (paused) {
            paused = false;
            resumeGame();
        }
    }

    public void setW(int w) {
        this.w = w;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        setSurfaceSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setSurfaceReady(true);
        // The first surface starts the game thread. A later surface reuses the thread parked on
        // pauseLock and wakes it.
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
        // When quitting, running is cleared before the wake-up, so the parked thread leaves its
        // loop instead of waiting again. Dropping mGameThread makes the next surfaceCreated start
        // a new thread.
        if (quitGame) {
            surfaceReady = false;
            running = false;
            resumeGame();
            mGameThread = null;
            quitGame = false;
            Log.d("tag", "surfaceDestroyed1");
        } else {
            surfaceReady = false;
            // Otherwise the thread keeps its state and parks until surfaceCreated resumes it.
            pauseGame();
            Log.d("tag", "surfaceDestroyed2");
        }

    }

    @Override
    public void run() {
        // Game loop
        pauseGame = false;// 设置游戏不暂停
        // running is static, so stopThread or a quitting surfaceDestroyed ends whichever thread is
        // looping.
        while (running) {

            startTime = SystemClock.uptimeMillis();
            // finishTime starts at zero, so the first delta equals the whole uptime.
            deltaTime = startTime - finishTime;
            finalDelta = deltaTime;
            finishTime = startTime;
            // Synchronized on the holder so the surface is not destroyed while drawing
            synchronized (mSurfaceHolder) {
                if (surfaceReady) {

                    // paused only raises pauseGame here. The thread actually blocks at the wait
                    // further down, after this pass's sleep.
                    if (paused) {
                        pauseGame();
                    } else {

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

                        onMusic();
                    }

                }
            }

            endTime = SystemClock.uptimeMillis();
            finalDelta = endTime - startTime;
            // Pads each pass to at least 35 ms, about 28 frames a second. A pass that took 10 ms
            // sleeps 25 ms, and one that took 35 ms or more does not sleep.
            if (finalDelta < 35) {
                try {
                    Thread.sleep(35 - finalDelta);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // While pauseGame is set the thread parks here. Only resumeGame or stopThread clear
            // the flag and notify, and stopThread also ends the outer loop.
            synchronized (GameView.pauseLock) {
                while (GameView.pauseGame) {
                    // The pause screen is drawn once per wake-up, before waiting, so it is
                    // repainted only when the lock is notified while still paused. pauseLock is
                    // held during the draw, so resumeGame blocks until it finishes.
                    if (GameStatue == GameView.statue_playing && paused) {
                        synchronized (mSurfaceHolder) {
                            try {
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
                        // The wait sits inside the while, so a wake-up that finds pauseGame still
                        // set goes back to waiting.
                        GameView.pauseLock.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    public static void pauseGame() {
        synchronized (pauseLock) {
            pauseGame = true;
        }
    }

    public static void resumeGame() {
        synchronized (pauseLock) {
            pauseGame = false;
            pauseLock.notifyAll(); // 唤醒
        }
    }

    public static void stopThread() {
        synchronized (pauseLock) {
            pauseGame = false;
            running = false;
            pauseLock.notifyAll();
        }
    }

    public void setSurfaceSize(int width, int height) {
        // synchronized to make sure these all change atomically
        synchronized (mSurfaceHolder) {
            // Only the first size change marks the surface ready. Later changes leave surfaceReady
            // as the create and destroy callbacks set it.
            if (!isCreated) {
                surfaceReady = true;
                isCreated = true;
            }
        }
    }

    /**
     * Also sets isCreated, so the surfaceChanged that follows creation does not set surfaceReady
     * again.
     */
    private void setSurfaceReady(boolean ready) {
        synchronized (mSurfaceHolder) {
            surfaceReady = ready;
            isCreated = true;
        }
    }

    // scrolls the help page by dragging, clamped to its height
    private void touchHelpReaction(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stickY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // stickY2 holds the offset left by the previous drag, so each drag continues from it.
            helpPaperY = (int) (event.getY() - stickY + stickY2);
            // The offset runs from 0 down to -1700 in 480-wide units, scaled to the screen width.
            // On a 720 px wide screen the floor is 720 * -1700 / 480 = -2550.
            if (helpPaperY < Textures.width * -1700 / 480) {
                helpPaperY = Textures.width * -1700 / 480;
            } else if (helpPaperY > 0) {
                helpPaperY = 0;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Keeps the offset at release, so the next drag starts from here instead of jumping
            // back.
            stickY2 = helpPaperY;
        }
    }

    private boolean leftAndRightTouched(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && leftButtonTouched(event)) {
            j = 11;
            jcount = 0;
            Gem.registerSound(SoundConstants.sound_touch);
            // Wraps within 1 to 4, classic to alchemy, so paging never reaches endless or twist.
            playMode--;
            if (playMode < classicMode)
                playMode = 4;
            resetScoreMenuPositionLeft();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN && rightButtonTouched(event)) {
            j = 11;
            jcount = 0;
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

    private boolean scoreFrameTouched(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Touch band in 480x800 layout units scaled to the screen. At 480x800 it covers y from 190
        // to 630 across the full width, with the edges excluded.
        return x > Textures.width * 0 / 480
                && x < Textures.width * 480 / 480
                && y > Textures.height * 100 / 800 + Textures.width * 90 / 480
                && y < Textures.height * 100 / 800 + Textures.width * 90 / 480
                + Textures.width * 440 / 480;
    }

    private void touchScoreReaction(MotionEvent event) {
        resetScoreMenuV();

        if (leftAndRightTouched(event))
            return;

        if (scoreStickTouched) {
            // While dragging inside the band, the page follows the finger. x is converted to
            // 480-wide units, so on a 720 px wide screen a touch at 360 counts as 240.
            if (event.getAction() != MotionEvent.ACTION_UP && scoreFrameTouched(event)) {
                if (scoreFrameTouched(event) && event.getAction() == MotionEvent.ACTION_MOVE) {
                    j = 11;
                    jcount = 0;
                    scoreMenuX2 = (int) ((scoreMenuX + event.getX() * 480 / Textures.width)
                            - scoreStickX);
                }
            } else {
                if ((int) ((event.getX() * 480 / Textures.width) - scoreStickX) > 80) {
                    j = 11;
                    jcount = 0;
                    playMode++;
                    if (playMode > alchemyMode)
                        playMode = classicMode;
                    scoreMenuX2 -= 480;
                } else if ((int) ((event.getX() * 480 / Textures.width) - scoreStickX) < -80) {
                    j = 11;
                    jcount = 0;
                    playMode--;
                    if (playMode < classicMode)
                        playMode = alchemyMode;
                    scoreMenuX2 += 480;
                }
                // A drag of 80 units or less leaves the mode unchanged, and either way the drag
                // ends here.
                scoreStickTouched = false;
            }
        } else {
            if (scoreFrameTouched(event) && event.getAction() == MotionEvent.ACTION_DOWN) {
                scoreStickTouched = true;
                scoreStickX = event.getX() * 480 / Textures.width;
            }
        }
        return;
    }

    /**
     * Handles the continue/new/cancel dialog. A button acts only on an UP that follows a DOWN on
     * that same button, and an UP anywhere else clears all three presses.
     */
    private void touch3Reaction(MotionEvent event) {
        if (continueButtonTouched(event)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                continueButtonTouched = true;
                Gem.registerSound(SoundConstants.sound_touch);
            } else if (event.getAction() == MotionEvent.ACTION_UP && continueButtonTouched) {
                continueButtonTouched = false;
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
                // Cancel returns to the list the dialog was opened from.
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

    private void touchQuestReaction(MotionEvent event) {
        if (alchemyButtonTouched(event)) {
            // A locked mode reports its lock on every event that lands on the button, not only on
            // release.
            if (GamePreference.alchemyLocked) {
                ((Jewelry) context).sendGameLockMessage(1);
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                alchemyButtonTouched = true;
                Gem.registerSound(SoundConstants.sound_touch);
            } else if (event.getAction() == MotionEvent.ACTION_UP && alchemyButtonTouched) {
                alchemyButtonTouched = false;
                playMode = 4;
                // continueFlag is indexed by mode number. A saved game for the mode opens the
                // continue dialog instead of starting fresh.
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
                playMode = 3;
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

        // This check is separate from the branches above, so it runs for every event, including
        // ones already handled as alchemy or stratamax.
        if (comingsoonButtonTouched(event))
            ((Jewelry) context).sendGameLockMessage(3);
    }
}
