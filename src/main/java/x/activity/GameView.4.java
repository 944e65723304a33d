package x.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;
import x.sound.SoundManager;

public class GameView extends SurfaceView implements SurfaceHolder.Callback,
        Runnable, GestureDetector.OnGestureListener {
    Canvas can;
    private int secondShown1;
    private boolean secondShown2;
    private boolean secondShown3;
    private boolean secondShown4;
    private boolean cancelButtonTouched;
    private boolean logic = false;
    int jcount;
    private long timePlaying;
    private boolean leaderTouched;
    private boolean rateTouched;
    private boolean newButtonTouched;
    private boolean continueButtonTouched;
    private int lastPlayI;
    private long lastPlayTime;
    private Canvas canvas;
    private RectF r2f = new RectF();
    private SurfaceHolder mSurfaceHolder;
    private Rect r1 = new Rect();

    GemTable table;

    private int logoY = -60;
    private int frameY;
    private int buttonX1;
    private int buttonX2;
    private int leaderX;
    private int leaderVX;
    private boolean leaderL;

    private int starAnimationCount;
    public boolean loaded;
    private boolean loadingAccent = false;
    private long loadingCount = 0;
    private int loadingAlpha;
    private int loadingAlpha2 = 0;
    private int scoreMenuX1;
    private int scoreMenuX2;
    private int scoreMenuVX;
    private boolean scoreStickTouched;
    private Context context;
    int j;
    private static int scoreOffY;

    /**
     * Draws the bottom row: the sound and music toggles, the leaderboard button and the rate
     * button. Layout uses a 480x800 design grid scaled by Textures.width and Textures.height.
     */
    public void drawMusicAndSound(Canvas c) {
        r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(),
                ((Jewelry) context).texture.sound.getHeight() / 2);
        if (GamePreference.getSound()) {
            r1.set(0, 0, ((Jewelry) context).texture.sound.getWidth(),
                    ((Jewelry) context).texture.sound.getHeight() / 2);
        } else {
            r1.set(0, ((Jewelry) context).texture.sound.getHeight() / 2, ((Jewelry) context).texture.sound.getWidth(),
                    ((Jewelry) context).texture.sound.getHeight());
        }
        // The toggle sheet has the "on" frame in the top half and "off" in the bottom. The
        // destination is one half-sheet tall at (300/480, 710/800) of the screen, e.g. (450, 1136)
        // on 720x1280.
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
        // Leaderboard sheet shows its top half while touched. The destination size comes from the
        // sound sheet, so this icon is scaled to match the toggles.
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
        // Rate button is vertically centred on y = 735/800 using rate2's size for both states.
        r2f.set(Textures.width * 120 / 480, Textures.height * 735 / 800 - ((Jewelry) context).texture.rate2.getHeight() / 2, Textures.width * 120 / 480 + ((Jewelry) context).texture.rate2.getWidth(),
                Textures.height * 735 / 800 + ((Jewelry) context).texture.rate2.getHeight() / 2);
        if (rateTouched) {
            c.drawBitmap(((Jewelry) context).texture.rate2, r1, r2f, null);
        } else {
            c.drawBitmap(((Jewelry) context).texture.rate1, r1, r2f, null);
        }
    }

    /**
     * Main menu frame. The layout is snapped to its resting positions first, so this screen shows
     * no slide-in. Nothing but the background is drawn while bg_loading is null or recycled.
     */
    public void runMain() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            if (((Jewelry) context).texture.bg_loading != null
                    && !((Jewelry) context).texture.bg_loading.isRecycled()) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                        0, null);
            }
            // Resting positions are logoY 60, frameY 0 and both button columns at 99.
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
            // Post only when lockCanvas returned a canvas. An exception thrown while drawing is
            // printed and the frame is still posted.
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    private void drawLeaderAnimation(Canvas c) {
        // The leaderboard icon bounces around x = 50. Each crossing in the current direction flips
        // direction and halves the speed by integer division, e.g. 8, -4, 2, -1, then 0, where it
        // stops.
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

    /**
     * Intro frame. Once mainLogic() returns false, the bottom row is drawn and the state moves to
     * 1.
     */
    public void runPreMain() {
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
                setGameStatue(1);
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

    /**
     * Loading frame. Star layers are merged into bg_loading as they become ready. Once loading has
     * finished and backOver is set, main music is started and the state moves to 5.
     */
    public void runLoading2() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            if (Jewelry.musicType == 2 || Jewelry.musicType == 1) {
                ((Jewelry) context).setNullMusic();
            }
            // Redraw the background for the first two frames after each reset of secondShown1, and
            // on every frame once loaded.
            if (secondShown1 < 2 || loaded) {
                SystemClock.uptimeMillis();
                secondShown1++;
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                        0, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.loading1, 0,
                        Textures.height - Textures.width * 100 / 480,
                        Gem.p);
            }

            if (loaded) {
                if (((Jewelry) context).backOver) {
                    // pulse the loading paint's alpha
                    if (SystemClock.uptimeMillis() - loadingCount > 50) {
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
                        // reset() clears every other setting on the shared Gem.p paint, which the
                        // loading bar is drawn with.
                        Gem.p.reset();
                        Gem.p.setAlpha(loadingAlpha2);
                    }
                    // Main music is always started and switched on. The preference only picks
                    // volume 1 or 0, so with music off it keeps running muted.
                    if (GamePreference.music) {
                        ((Jewelry) context).setMainMusic();
                        SoundManager.setMusicVolume(1);
                        SoundManager.setMusicOn(true);
                    } else {
                        ((Jewelry) context).setMainMusic();
                        SoundManager.setMusicOn(true);
                        SoundManager.setMusicVolume(0);
                    }
                    setGameStatue(5);
                }
            }
            loadingAlpha -= 1;
            if (loadingAlpha < 0) {
                loadingAlpha = 0;
            }
            if (((Jewelry) context).texture.stars2 != null
                    && !((Jewelry) context).texture.stars2.isRecycled()
                    && ((Jewelry) context).texture.preStar2) {
                // Each star layer is painted into bg_loading once through can, which needs a
                // mutable bitmap. Zeroing secondShown1 makes the next two frames redraw the
                // updated background.
                if (!secondShown2) {
                    secondShown1 = 0;
                    secondShown2 = true;
                    can.setBitmap(((Jewelry) context).texture.bg_loading);
                    can.drawBitmap(((Jewelry) context).texture.stars2, 0, 0, null);
                }
                // Each ready layer lowers the cap on loadingAlpha: 150, then 100, then 50. The
                // frame-by-frame decrease never raises it.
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
            frameY = -37;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }


    /**
     * Play frame. Runs one table update, or two when more than 50 ms passed since the last one,
     * then draws. logic is true only during the updates.
     */
    public void runPlaying() {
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
        // Only the first flagged sound from index 1 to 17 plays per call. Repeats of sound 13 need
        // 100 ms since the last sound; everything else needs 300 ms.
        for (int i = 1; i < 18; i++) {
            if (GemTable.musicArray[i] == true) {
                if (lastPlayI == 13 && i == 13) {
                    if (SystemClock.uptimeMillis() - lastPlayTime > 100) {
                        SoundManager.playSound(i);
                        lastPlayTime = SystemClock.uptimeMillis();
                        lastPlayI = i;
                    } else {
                        // Returning early keeps all flags set, so the blocked sound is tried again
                        // on the next call.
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
                // Sounds 8 to 11 count as combo sounds.
                if (8 <= i && i <= 11) { // COMBO SOUND
                    GemTable.comboSound++;
                }
                break;
            }
        }
        // Clearing drops every other sound flagged in the same call, including index 0, which is
        // never played.
        for (int i = 0; i < 18; i++) {
            GemTable.musicArray[i] = false;
        }

    }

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

    private void runQuest3() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                    0, null);
            chooseAndQuestLogic();
            drawFrameAnimation(canvas);
            drawButtonAnimation(canvas);
            // Darkens everything below the three buttons with black at alpha 175 of 255.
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

    private void draw3things(Canvas c) {
        if (continueButtonTouched) {
            // Continue sits above y = 350/800 and cancel below y = 390/800. Their gap from the
            // middle button scales with width, 70/480 of it.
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

    public void runScore() {
        try {
            canvas = mSurfaceHolder.lockCanvas();
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_loading, 0,
                    0, null);

            // Counts frames while j is not 11. On the 101st frame j becomes 11 and counting stops.
            if (j != 11) {
                jcount = jcount + 1;
                if (jcount > 100) {
                    jcount = 0;
                    j = 11;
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

    private void resetScoreMenuPosition() {
        scoreMenuVX = 30;
        scoreMenuX1 = 30;
        scoreMenuX2 = 30;
    }

    private void resetScoreMenuV() {
        scoreMenuVX = 30;
    }

    /**
     * Rank panel starts at -420 and slides right toward 30.
     */
    private void resetScoreMenuPositionRight() {
        scoreMenuVX = 30;
        scoreMenuX2 = -420;
    }

    /**
     * Rank panel starts one screen right at 480 and slides left toward 30.
     */
    private void resetScoreMenuPositionLeft() {
        scoreMenuVX = 30;
        scoreMenuX2 = 480;
    }

    /**
     * While the stick is not held, speed grows by 3 per frame. The mode panel slides left to 30,
     * and the rank panel moves toward 30 from either side. Each snaps to 30 when the next step
     * would reach or pass it, e.g. 480 with speed 33 goes to 447.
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
            // While the stick is held, positions are left unchanged here.
            return;
        }
    }

    private void starAnimation(Canvas c) {
        starAnimationCount++;
        // A shine sprite appears on frames where the count mod 10 is 1, at a random spot in a
        // 480x200 design area. Both coordinates are scaled by width. The counter wraps after 161.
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
        // The rank panels sit below the mode header, e.g. 100 + 90 = 190 on a 480x800 screen.
        scoreOffY = Textures.height * 100 / 800 + Textures.width * 90 / 480;
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_mode, scoreMenuX1 * Textures.width / 480, Textures.height * 100 / 800, null);
        // rank panel plus copies one screen to the right and left
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_rank, scoreMenuX2 * Textures.width / 480, scoreOffY, null);
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_rank, (scoreMenuX2 + 480) * Textures.width / 480, scoreOffY, null);
        Textures.drawBitmap(c, ((Jewelry) context).texture.score_rank, (scoreMenuX2 - 480) * Textures.width / 480, scoreOffY, null);
        drawScoreMenuContent(c);
    }

}
