/*
 * Runs one match-three board of 8x8 Gem objects held in Gem.logicTable, where board row y sits at
 * table row y + 7 and table rows 0–7 hold gems waiting above the board. Each frame, update
 * resolves matches, combos, timers, level-up and game-over checks, and onDraw paints the
 * background, gems, overlays and the level-up or lose animations. Some animation counters advance
 * in update and others in onDraw, and the level-up only completes when both have run long enough.
 * oneTouch and twoTouch start swaps or 2x2 twists. Layout math scales a 480x800 design space, and
 * screenWidth holds the size of one cell.
 */
package x.gem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;

import java.util.Date;

import x.activity.GamePreference;
import x.activity.GameView;
import x.activity.Jewelry;
import x.sound.SoundConstants;

/**
 * Many fields are static, so combo, step count, golden cells and the initial color table are
 * shared by every GemTable instance rather than kept per object.
 */
public class GemTable {
    /**
     * ＩＮＩＴＩＡＬＩＺＥ　ＩＮＦＯＲＭＡＴＩＯＮ
     */
    public static final int METHOD_DEFAULT = 0;
    public static final int METHOD_1 = 1;
    public static final int METHOD_2 = 2;
    /**
     * Move budget for one stratamax level; stepLeft is reset to it at start and after each
     * stratamax level-up, and the step bar is drawn as stepLeft / MaxStep of its full length.
     */
    private static final int MaxStep = 20;
    /**
     * Resting y of the game-over logo in the 800-unit design height; drawLose eases loseLogoY
     * toward it and places the buttons 100 units below.
     */
    public static final int loseLogoStickY = 280;
    int littleMoveTurn, littleMoveTime;
    int MaxLittleMoveTime = 15;
    final int MaxLittleMoveConut = 285;
    /**
     * glimmer sweeps while shiningTime is between 286 and 300 and then wraps it to 0, so a sweep
     * starts roughly every 300 update frames.
     */
    private final int MaxShiningTime = 285;

    /**
     * 手机状态。
     */

    private int screenWidth, screenHeight;
    /**
     * Number of update frames with a match since the board last sat fully idle with no match;
     * above 2 it shows a combo number and above 3 a praise word.
     */
    public static int combo = 0;
    public static int comboSound = 0;
    /**
     * Per-cell spread mark set by alchemySpreadUpdate: 1 spreads gold along the row, 2 along the
     * column, 3 both, 0 none. Index 0 is never used because every loop runs 1 to 8.
     */
    private int[][] alchemyTable = new int[9][9];
    /**
     * Shared by all instances; drawBackground changes its alpha on every cross-fade frame.
     */
    private static Paint paint = new Paint();
    private Paint charPaint = new Paint();
    private RectF charRect = new RectF();
    private final int maxHintArrowCount = 33;
    private int timercount = 0;
    private final int timeBegin4Classic = 30;
    /**
     * getTarget overwrites and returns this one object on every call, so callers all see the same
     * instance.
     */
    static XandY xy = new XandY();
    /**
     * Starting at 235 puts the first diagonal sweep 51 update frames after ini resets it.
     */
    public static int shiningTime = 235;
    public static int stepLeft = MaxStep;
    private int stratamaxLoseCount ;

    /**
     * Gems cleared in the current stratamax level. GemClearNumShow trails it a few units per frame
     * and is the value tested for level-up. GemNeedTClearNum is the target that
     * updateStratamaxLevelupGemNeedTClear sets.
     */
    public static int GemClearNum = 0;
    public static int GemClearNumShow = 0;
    public static int GemNeedTClearNum = 999;
    private Paint comboPaint = new Paint();
    private RectF comboRect = new RectF();
    /**
     * Alchemy cells already turned gold; update levels up once all 64 cells of rows and columns
     * 1–8 are true.
     */
    public static boolean[][] goldenMatrix = new boolean[9][9];

    /**
     * LEVEL UPｍｏｄｅ
     */

    private final int radius4levelup = 20;
    private final int radius4levelup2 = 8;


    /**
     * ratio scales each gem's distance from the swirl center on every levelupLogic1 frame; it
     * starts at ratioS and drops by 0.0023 per frame until the level-up ends and it is reset.
     */
    private final float ratioS = 0.99f;
    private double ratio = ratioS;
    /**
     * Cell size in pixels, the same value as screenWidth; Gravity is one 24th of it and is passed
     * to every new Gem.
     */
    private int Length;
    private int Gravity;
    /**
     * Counts of powered gems left on the board at level-up. doLevelUp fills them before calling
     * ini, reassigns those powers to the new board, and then zeroes them.
     */
    private int LightGemForNextLevel;
    private int MagicGemForNextLevel;
    private int fireGemForNextLevel;
    /**
     * preBegin marks the intro that runs after a level-up. preBeginCount counts its frames, and
     * preMethod (0–5) chooses its style in preBeginMethod.
     */
    private boolean preBegin;
    private int preBeginCount, preBeginCount2;
    private int preMethod;
    /**
     * Colors 1–7 for a fresh board, indexed [column][row 1–8], filled by RandomIni so that no
     * three in a line match.
     */
    private static int[][] iniTable = new int[9][9];
    public static int littleMoveConut;
    private Context context;
    public boolean levelupFlag;
    private int levelupType;
    private int gameOverType;
    private static Rect timeBarSrcRect = new Rect();
    private static RectF drawDstRect = new RectF();
    /**
     * True while the time bar is rising, which selects glimmer[1] for the bar's end sprite instead
     * of glimmer[0].
     */
    private static boolean BigTimeBarStatu = false;
    public boolean drawHintArrow;
    private int hintArrowCount;
    private int drawComboCount;
    private boolean drawComboOn;
    private int drawCharacterCount;
    private boolean drawCharacterOn;
    private static int drawComboNumber;
    private static int chrarcterMode;
    public static boolean[] musicArray = new boolean[18];
    /**
     * When set, the next update frame without a match keeps the combo count whatever the board
     * state, and that frame clears the flag.
     */
    public static boolean doNotCutCombo = false;
    /**
     * Used only as a countdown here: drawLevelUpCharacter lowers it by 5 per frame above 255 and
     * by 10 below, and update finishes the level-up once it is at or under 0.
     */
    private int Alpha = 360;
    private float shrinkRate = 1;
    /**
     * The level-up text starts at x = -223 design units, moves right at 27 units per frame, and
     * slows by 1 per frame until levelupAX flips.
     */
    private final float levelupXStatic = -223;
    private float levelupX = levelupXStatic;
    private final float levelipVXStatic = 27;
    private float levelupVX = levelipVXStatic;
    private float levelupAX = -1;
    /**
     * The lose logo falls from y = -40 at 23 units per frame; loseAlpha and loseCount are reset
     * for the next game by resetLoseLogoY and by their callers.
     */
    public int loseLogoY = -40;
    private int loseLogoVY = 23;
    private int loseAlpha = 50;
    public int loseCount = 0;
    /**
     * backgroundSlowChaged starts a cross-fade in drawBackground; backgroundSlowChangeAlpha is the
     * new background's alpha, raised 8 per frame.
     */
    private boolean backgroundChaged;
    private boolean backgroundSlowChaged;
    private int backgroundSlowChangeAlpha;
    /**
     * Uptime of the last match, or of the last automatic hint; onDraw shows the hint arrow once 13
     * seconds pass without either.
     */
    public long timeForAutoHint;
    public boolean menuButtonTouched;
    public boolean againButtonTouched;
    /**
     * Frames since a marked alchemy cell began spreading, which is also the distance from that
     * cell that gets turned gold this frame.
     */
    private int[][] alchemySpreadTime = new int[9][9];

    /**
     * context is later cast to Jewelry for textures and messages, so it must be an instance of
     * that activity or the casts throw.
     */
    public GemTable(int length, Context context) {
        super();
        this.context = context;
        reIni(length);
    }

    /**
     * Sets the cell size and derives the layout offsets that Gem reads. Example: length 60 gives
     * screenHeight 60*8*800/480 = 800 and Gravity 2, and on L_SCREEN off_y is 120 and off_bar is
     * 640.
     */
    public void reIni(int length) {
        Length = length;
        screenWidth = length;
        // Eight cells make the full board width, and 800/480 turns that width into a screen height
        // in the design aspect ratio; length 90 gives 1200.
        screenHeight = screenWidth * 8 * 800 / 480;
        Gravity = Length / 24;
        // Each screen type puts the board, score, bar and hint rows at its own fractions of the
        // height; an unmatched type leaves the previous Gem offsets in place.
        switch (Textures.ScreenType) {
            case Textures.L_SCREEN:
                Gem.off_y = screenHeight * 120 / 800;
                Gem.off_score = screenHeight * 40 / 800;
                Gem.off_bar = screenHeight * 640 / 800;
                Gem.off_hint = screenHeight * 700 / 800;
                break;
            case Textures.M_SCREEN:
                Gem.off_y = screenHeight * 100 / 800;
                Gem.off_score = screenHeight * 30 / 800;
                Gem.off_bar = screenHeight * 598 / 800;
                Gem.off_hint = screenHeight * 640 / 800;
                break;
            case Textures.S_SCREEN:
                Gem.off_y = screenHeight * 50 / 800;
                Gem.off_score = screenHeight * 2 / 800;
                Gem.off_bar = screenHeight * 548 / 800;
                Gem.off_hint = screenHeight * 580 / 800;
                break;
            default:
                break;
        }
    }

    /**
     * Board coordinates start at 1, so (0, 0) means no selection; the rotate sound plays only when
     * a real cell is chosen.
     */
    public void setTarget(int x, int y) {
        targetedX = x;
        targetedY = y;
        if (x + y != 0) {
            Gem.registerSound(SoundConstants.sound_rotate);
        }
    }

    public XandY getTarget() {
        xy.x = targetedX;
        xy.y = targetedY;
        return xy;
    }

    /**
     * Same as ini(METHOD_DEFAULT): a new random board that drops in from above.
     */
    public GemTable ini() {
        return ini(METHOD_DEFAULT);
    }

    /**
     * Builds a settled board straight into table rows 8–15 (board rows 1–8) with status NORMAL and
     * empties the staging rows 0–7. Colors come from the Gem constructor, not iniTable. Unlike
     * ini, it keeps goldenMatrix, shiningTime and the little-move counters.
     */
    public void ini2() {
        setUnChar();
        Gem.setLittleMove(false);
        levelupFlag = false;
        if (GameView.playMode == GameView.alchemyMode) {
            for (int i = 1; i < 9; i++) {
                for (int j = 1; j < 9; j++) {
                    alchemyTable[i][j] = 0;
                }
            }
        }
        for (int i = 1; i < 9; i++) {
            for (int j = 8; j <= 15; j++) {
                Gem.logicTable[i][j] = new Gem(i, Gravity, Length, context).setloginY(j).setWhereShouldBe((i - 1) * Length)
                        .setStatus(Gem.STATUS_NORMAL);
            }
            // Row 16 gets one extra gem per column, placed at pixel Length * 8, one cell below the
            // board's bottom edge.
            Gem.logicTable[i][16] = new Gem(i, Gravity, Length, context).setPositionY(Length * 8);
            for (int j = 0; j <= 7; j++) {
                Gem.logicTable[i][j] = null;
            }
        }
        // Stars are made anew for this table's activity, whose textures they draw.
        for (int i = 0; i < 64; i++) {
            Gem.stars[i] = new FlyingStar(context);
        }
    }

    /**
     * Resets glimmer, little-move and overlay state, clears alchemy gold when in that mode, and
     * for METHOD_DEFAULT places a fresh random board in the staging rows with status DROPPING
     * while leaving board rows empty.
     */
    public GemTable ini(int method) {
        littleMoveConut = 0;
        littleMoveTime = 0;
        Gem.setLittleMove(false);
        setUnChar();
        shiningTime = 235;
        if (GameView.playMode == GameView.alchemyMode) {
            for (int i = 1; i < 9; i++) {
                for (int j = 1; j < 9; j++) {
                    goldenMatrix[i][j] = false;
                    alchemyTable[i][j] = 0;
                    alchemySpreadTime[i][j] = 0;
                }
            }
        }
        switch (method) {
            case METHOD_DEFAULT:
                // RandomIni runs first so iniTable holds colors with no three in a line; staging
                // row j takes iniTable row j + 1, so the rows keep the order RandomIni checked.
                RandomIni();
                for (int i = 1; i < 9; i++) {
                    for (int j = 0; j < 8; j++) {
                        Gem.logicTable[i][j] = new Gem(i, Gravity, Length, context).setType(iniTable[i][j + 1])
                                .setloginY(j).setWhereShouldBe((i - 1) * Length).setStatus(Gem.STATUS_DROPPING);
                    }
                    Gem.logicTable[i][16] = new Gem(i, Gravity, Length, context).setPositionY(Length * 8);
                    // Board rows are emptied so that every gem of the new board enters by dropping
                    // from the staging rows.
                    for (int j = 8; j <= 15; j++) {
                        Gem.logicTable[i][j] = null;
                    }
                }
                // Stars are made anew for this table's activity, whose textures they draw.
                for (int i = 0; i < 64; i++) {
                    Gem.stars[i] = new FlyingStar(context);
                }
                System.gc();
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * New stratamax level state: full step budget, a cleared count of zero, and a target for the
     * current Gem.level.
     */
    public void stratamaxInitialization() {
        stepLeft = MaxStep;
        GemClearNum = GemClearNumShow = 0;
        updateStratamaxLevelupGemNeedTClear();
    }

    /**
     * Clear target per stratamax level, growing more slowly at higher levels: level 1 needs 55,
     * level 9 needs 95, level 10 needs 100, level 14 needs 112, level 15 needs 115, level 19 needs
     * 123, and level 20 needs 125.
     */
    private void updateStratamaxLevelupGemNeedTClear() {
        if (Gem.level < 10) {
            GemNeedTClearNum = Gem.level * 5 + 50;
        } else if (Gem.level < 15) {
            GemNeedTClearNum = Gem.level * 3 + 70;
        } else if (Gem.level < 20) {
            GemNeedTClearNum = Gem.level * 2 + 85;
        } else {
            GemNeedTClearNum = Gem.level + 105;
        }
    }

    /**
     * Restores a saved stratamax game. The shown count is set equal to the saved count, so it does
     * not count up from zero.
     */
    public void stratamaxContinue() {
        readDataFromPreferencesData();
        stepLeft = GamePreference.stepNum;
        updateStratamaxLevelupGemNeedTClear();
    }

    private void readDataFromPreferencesData() {
        stepLeft = GamePreference.stepNum;
        GemClearNum = GamePreference.gemClearedNum;
        GemClearNumShow = GemClearNum;
    }

    /**
     * Writes back the two values that stratamaxContinue reads.
     */
    public void saveStratamaxDataToPreference() {
        GamePreference.gemClearedNum = GemClearNum;
        GamePreference.stepNum = stepLeft;
    }

    /**
     * 宝石闪动的OPERATION
     */
    private void glimmer() {
        if (++GemTable.shiningTime > MaxShiningTime + 15) {
            GemTable.shiningTime = 0;
        } else if (GemTable.shiningTime > MaxShiningTime) {
            int order = GemTable.shiningTime - MaxShiningTime;
            for (int m = 0; m <= 7; m++) {
                int temp = order - m;
                int n = m + 1;
                if (temp >= 1 && temp <= 8) {
                    if (Gem.simpleTable(temp, n) != null && Gem.simpleTable(temp, n).getStatus() == Gem.STATUS_NORMAL) {
                        if (Gem.simpleTable(temp, n).getPowerType() == Gem.POWER_NULL) {
                            Gem.simpleTable(temp, n).setShinning();
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps intro frames to the number of gems revealed: one per 3 frames at first (frame 10 gives
     * 4), then one per 2 frames (frame 60 gives 25), then one per frame (frame 100 gives 50).
     */
    private int preBeginTime(int preBeginCount) {
        int result;
        if (preBeginCount < 38) {
            result = (preBeginCount + 2) / 3;
        } else if (preBeginCount < 86) {
            result = (preBeginCount + 2 - 36) / 2 + 12;
        } else {
            result = preBeginCount - 86 + 36;
        }
        return result;
    }

    /**
     * Advances the intro chosen by preMethod and returns true while it is still running. Methods
     * 0, 2 and 3 have no branch body, so they return false at once and update ends the intro on
     * the first frame.
     */
    private boolean preBeginMethod(Canvas canvas) {
        boolean shouldBeTrue = false;
        int i, j;
        if (preMethod == 0) {
        } else if (preMethod == 1) {
            preBeginCount++;
            // Board rows are updated on every intro frame, so they keep moving while staging gems
            // are revealed.
            for (j = 1; j < 9; j++) {
                for (i = 1; i < 9; i++) {
                    if (Gem.simpleTable(i, j) != null) {
                        Gem.simpleTable(i, j).update(canvas);
                    }
                }
            }
            // Staging rows 7 up to 0 are revealed in a snake order: odd rows left to right and
            // even rows right to left. The gem at (i=1, j=7) has index 0, and row 6 starts at i=8
            // with index 8. A gem is updated once its index is below preBeginTime.
            for (j = 7; j >= 0; j--) {
                if (j % 2 == 1) {
                    for (i = 1; i < 9; i++) {
                        // Reaching the first gem not yet due ends this frame with true; false is
                        // returned only after all 64 staging gems are due.
                        if (i - 1 + (7 - j) * 8 >= preBeginTime(preBeginCount)) {
                            return true;
                        }
                        if (Gem.logicTable[i][j] != null) {
                            Gem.logicTable[i][j].update(canvas);
                        }
                    }
                } else {
                    for (i = 8; i > 0; i--) {
                        if (8 - i + (7 - j) * 8 >= preBeginTime(preBeginCount)) {
                            return true;
                        }
                        if (Gem.logicTable[i][j] != null) {
                            Gem.logicTable[i][j].update(canvas);
                        }
                    }
                }
            }
        } else if (preMethod == 2) {
        } else if (preMethod == 3) {
        } else if (preMethod == 4) {
            preBeginCount++;
            // Reveals one column every 6 frames, left to right, across table rows 0–15, and
            // reports true until frame 48 when all 8 columns are in.
            if (preBeginCount / 6 < 8) {
                for (i = 1; i < preBeginCount / 6 + 1; i++) {
                    for (j = 0; j < 16; j++) {
                        if (Gem.logicTable[i][j] != null) {
                            Gem.logicTable[i][j].update(canvas);
                        }
                    }
                }
                shouldBeTrue = true;
            }
        } else if (preMethod == 5) {
            // Mirror of method 4: the columns are revealed from column 8 leftward.
            preBeginCount++;
            if (preBeginCount / 6 < 8) {
                for (i = 1; i < preBeginCount / 6 + 1; i++) {
                    for (j = 0; j < 16; j++) {
                        if (Gem.logicTable[9 - i][j] != null) {
                            Gem.logicTable[9 - i][j].update(canvas);
                        }
                    }
                }
                shouldBeTrue = true;
            }
        }
        return shouldBeTrue;
    }

    /**
     * Picks one random board cell and, if its gem is NORMAL with no power, gives it lightning with
     * chance 1/2, fire with chance 1/4, super with chance 1/8, or nothing.
     */
    private void upgradeOne() {
        int i = 0;
        int j = 0;
        i = Gem.RNG.nextInt(8) + 1;
        j = Gem.RNG.nextInt(8) + 1;
        if (Gem.simpleTable(i, j) != null && Gem.simpleTable(i, j).getStatus() == Gem.STATUS_NORMAL
                && Gem.simpleTable(i, j).getPowerType() == Gem.POWER_NULL) {
            if (Gem.RNG.nextInt(2) == 0) {
                Gem.simpleTable(i, j).setPower(Gem.POWER_LIGHTENING).setStatus(Gem.STATUS_FORMING);
            } else if (Gem.RNG.nextInt(2) == 0) {
                Gem.simpleTable(i, j).setPower(Gem.POWER_FIRING).setStatus(Gem.STATUS_FORMING);
            } else if (Gem.RNG.nextInt(2) == 0) {
                Gem.simpleTable(i, j).setPower(Gem.POWER_SUPER).setStatus(Gem.STATUS_FORMING);
            }
        }
    }

    /**
     * One game step. Level-up frames run only the level-up animation. Otherwise the step runs the
     * intro, the match resolution, gem updates, level and lose checks, and the timer, score and
     * hint handling, with game-over frames skipping all of it.
     */
    public void update(Canvas canvas) {
        // The level-up ends only when its motion function reports that no gem is still moving and
        // the Alpha countdown, advanced by onDraw, has run out. The animation fields are then
        // reset for the next level-up before doLevelUp rebuilds the board. The return keeps normal
        // play paused for these frames.
        if (levelupFlag && !Gem.GameOver) {
            switch (levelupType) {
                case 0:
                    if (!levelupLogic1() && Alpha <= 0) {
                        Alpha = 360;
                        levelupAX = -1;
                        levelupVX = levelipVXStatic;
                        levelupX = levelupXStatic;
                        shrinkRate = 1;
                        ratio = ratioS;
                        doLevelUp();
                        levelupFlag = false;
                    }
                    return;
                case 1:
                    if (!levelupLogic2() && Alpha <= 0) {
                        Alpha = 360;
                        levelupAX = -1;
                        levelupVX = levelipVXStatic;
                        levelupX = levelupXStatic;
                        shrinkRate = 1;
                        ratio = ratioS;
                        doLevelUp();
                        levelupFlag = false;
                    }
                    return;
                case 2:
                    if (!levelupLogic2() && Alpha <= 0) {
                        Alpha = 360;
                        levelupAX = -1;
                        levelupVX = levelipVXStatic;
                        levelupX = levelupXStatic;
                        shrinkRate = 1;
                        ratio = ratioS;
                        doLevelUp();
                        levelupFlag = false;
                    }
                    return;
                default:
                    break;
            }
        }
        if (GamePreference.rate && Gem.level != 11) {
            if (Gem.level == 15) {
                ((Jewelry) context).sendGameLockMessage(6);
            }
        }
        // While the intro runs, nothing else in update happens; when it reports done, the intro
        // flags are cleared and play resumes on this frame.
        if (preBegin) {
            if (preBeginMethod(canvas)) {
                return;
            } else {
                preBegin = false;
                preBeginCount = 0;
            }
        }
        if (Gem.GameOver) {
        } else {
            glimmer();
            int i = 0;
            int j = 0;
            int combo_statue = 0;
            boolean combo_in = false;// 确定nCombo只累加一次
            // On a frame with matches, the auto-hint clock restarts and each matched cell is
            // handled by its checkTable code. Codes 1–9 vanish. Code 31 vanishes and shows its
            // score. Codes 11–14 and 21–24 form a fire gem, or vanish if the gem already has a
            // power. Codes 41 and 42 form lightning. Codes 51, 52, 61, 62, 71, 72, 81 and 82 form
            // a super gem.
            if (Gem.checkLogicTable()) {
                timeForAutoHint = SystemClock.uptimeMillis();
                combo_statue = 1;
                for (i = 1; i < 9; i++) {
                    for (j = 1; j < 9; j++) {
                        if (Gem.checkTable[i][j] != 0 && Gem.checkTable[i][j] < 10) {
                            Gem.simpleTable(i, j).setStatus(Gem.STATUS_VANISHING);
                        } else if (Gem.checkTable[i][j] != 0) {
                            if (Gem.checkTable[i][j] == 31) {
                                Gem.simpleTable(i, j).setStatus(Gem.STATUS_VANISHING);
                                Gem.simpleTable(i, j).Vanising3ShowScore = true;
                                // Among one frame's special cells, the first only sets combo_in,
                                // and each later one adds one scoring step with addScoreBy(1).
                                if (!combo_in) {
                                    combo_in = true;
                                } else {
                                    Gem.simpleTable(i, j).addScoreBy(1);
                                }
                            }
                            if (Gem.checkTable[i][j] == 11 || Gem.checkTable[i][j] == 12 || Gem.checkTable[i][j] == 13
                                    || Gem.checkTable[i][j] == 14 || Gem.checkTable[i][j] == 21 || Gem.checkTable[i][j] == 22
                                    || Gem.checkTable[i][j] == 23 || Gem.checkTable[i][j] == 24) {
                                if (Gem.simpleTable(i, j).getPowerType() == Gem.POWER_NULL) {
                                    Gem.simpleTable(i, j).setPower(Gem.POWER_FIRING);
                                    Gem.simpleTable(i, j).setStatus(Gem.STATUS_FORMING);
                                    if (!combo_in) {
                                        combo_in = true;
                                    } else {
                                        Gem.simpleTable(i, j).addScoreBy(1);
                                    }
                                } else {
                                    // A cell coded for fire that already holds a power vanishes
                                    // with setBugLight instead of taking a second power.
                                    Gem.simpleTable(i, j).setStatus(Gem.STATUS_VANISHING);
                                    Gem.simpleTable(i, j).setBugLight();
                                    if (!combo_in) {
                                        combo_in = true;
                                    } else {
                                        Gem.simpleTable(i, j).addScoreBy(1);
                                    }
                                }
                            }
                            if (Gem.checkTable[i][j] == 41 || Gem.checkTable[i][j] == 42) {
                                Gem.simpleTable(i, j).setPower(Gem.POWER_LIGHTENING);
                                Gem.simpleTable(i, j).setStatus(Gem.STATUS_FORMING);
                                if (!combo_in) {
                                    combo_in = true;
                                } else {
                                    Gem.simpleTable(i, j).addScoreBy(1);
                                }
                            }
                            if (Gem.checkTable[i][j] == 51 || Gem.checkTable[i][j] == 52 || Gem.checkTable[i][j] == 61
                                    || Gem.checkTable[i][j] == 62 || Gem.checkTable[i][j] == 81 || Gem.checkTable[i][j] == 82
                                    || Gem.checkTable[i][j] == 71 || Gem.checkTable[i][j] == 72) {
                                Gem.simpleTable(i, j).setPower(Gem.POWER_SUPER);
                                Gem.simpleTable(i, j).setType(Gem.TYPE_SUPER);
                                Gem.simpleTable(i, j).setStatus(Gem.STATUS_FORMING);
                                if (!combo_in) {
                                    combo_in = true;
                                } else {
                                    Gem.simpleTable(i, j).addScoreBy(1);
                                }
                            }
                        }
                    }
                }
            } else { //以下是checkLogicTable没有Vanished出时的处理区
                // With no match, the combo is cut only when all 64 board cells hold NORMAL or
                // ROTATING gems; any falling or vanishing gem keeps it alive. A set doNotCutCombo
                // skips the check, and the flag is cleared either way.
                if (!doNotCutCombo) {
                    int count = 0;
                    for (i = 1; i < 9; i++) {
                        for (j = 1; j < 9; j++) {
                            if (Gem.simpleTable(i, j) != null) {
                                if (Gem.simpleTable(i, j).getStatus() == Gem.STATUS_NORMAL
                                        || Gem.simpleTable(i, j).getStatus() == Gem.STATUS_ROTATING) {
                                    count++;
                                }
                            }
                        }
                    }
                    if (count == 64) {
                        combo_statue = 2;
                    } else {
                        combo_statue = 3;
                    }
                } else {
                    combo_statue = 4;
                }
                doNotCutCombo = false;
            }
            // Only state 1 (match) and state 2 (idle board) change the combo; states 3 and 4 leave
            // it as is. Example: three match frames in a row give combo 3, which turns on the
            // number overlay; a fourth also turns on the praise word.
            switch (combo_statue) {
                case 1:
                    combo++;
                    if (combo > 2) {
                        drawComboOn = true;
                        drawComboCount = 0;
                        drawComboNumber = combo;
                    }
                    if (combo > 3) {
                        chrarcterMode = combo;
                        drawCharacterOn = true;
                        drawCharacterCount = 0;
                    }
                    break;
                case 2:
                    combo = 0;
                    comboSound = 0;
                    break;
                default:
                    break;
            }
            if (GameView.playMode == GameView.alchemyMode) {
                alchemySpreadUpdate();
            }
            // the two just-swapped gems are updated last
            for (i = 1; i < 9; i++) {
                for (j = 15; j >= 0; j--) {
                    if ((Gem.justRotated4ConnectX1 != i || Gem.justRotated4ConnectY1 + 7 != j)
                            && (Gem.justRotated4ConnectX2 != i || Gem.justRotated4ConnectY2 + 7 != j)) {
                        if (Gem.logicTable[i][j] != null) {
                            Gem.logicTable[i][j].update(canvas);
                        }
                    }
                }
            }
            // The justRotated coordinates are board rows, so adding 7 gives table rows; they keep
            // naming the last swap until the next swap sets them.
            if (Gem.logicTable[Gem.justRotated4ConnectX1][Gem.justRotated4ConnectY1 + 7] != null)
                Gem.logicTable[Gem.justRotated4ConnectX1][Gem.justRotated4ConnectY1 + 7].update(canvas);
            if (Gem.logicTable[Gem.justRotated4ConnectX2][Gem.justRotated4ConnectY2 + 7] != null)
                Gem.logicTable[Gem.justRotated4ConnectX2][Gem.justRotated4ConnectY2 + 7].update(canvas);
            // Besides clearing every gem's updated mark for the next frame, this counts NORMAL
            // gems in board rows 8–15; 64 means the board has fully settled.
            int staycount = 0;
            for (i = 1; i < 9; i++) {
                for (j = 15; j >= 8; j--) {
                    if (Gem.logicTable[i][j] != null) {
                        Gem.logicTable[i][j].setUpdated(false);
                        if (Gem.logicTable[i][j].getStatus() == Gem.STATUS_NORMAL) {
                            staycount++;
                        }
                    }
                }
                for (j = 7; j >= 0; j--) {
                    if (Gem.logicTable[i][j] != null) {
                        Gem.logicTable[i][j].setUpdated(false);
                    }
                }
            }
            // In the timed modes, the little-move state is on while the target time is at or below
            // a tenth of fullTime and off above it.
            if (!preBegin) {
                if (GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.timeMode) {
                    if (Gem.timeOrient <= Gem.fullTime / 10) {
                        Gem.setLittleMove(true);
                    } else {
                        Gem.setLittleMove(false);
                    }
                }
            }
            // Level-up needs a settled board with no pending match in every mode. Alchemy also
            // needs all 64 cells gold, and stratamax needs the shown clear count at the target.
            // The other modes need timeRest above fullTime.
            if (GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.stratamaxMode) {
                if (GameView.playMode == GameView.alchemyMode) {
                    int count = 0;
                    for (i = 1; i < 9; i++) {
                        for (j = 1; j < 9; j++) {
                            if (goldenMatrix[i][j])
                                count++;
                        }
                    }
                    if (count == 64 && staycount == 64 && !Gem.checkLogicTable()) {
                        setLevelUp();
                    }
                } else if (GameView.playMode == GameView.stratamaxMode) {
                    // Reaching the target resets the clear counts and the step budget before
                    // setLevelUp raises the level, so the new target is computed for the new
                    // level.
                    if (GemClearNumShow >= GemNeedTClearNum && staycount == 64 && !Gem.checkLogicTable()) {
                        GemClearNum = 0;
                        GemClearNumShow = 0;
                        stepLeft = MaxStep;
                        setLevelUp();

                        updateStratamaxLevelupGemNeedTClear();
                    }
                }
            } else {
                // timeRest is clamped to fullTime + 1 and the target is pinned to it, so the full
                // bar holds while the board settles and the level-up waits for it.
                if (Gem.timeRest > Gem.fullTime) {
                    Gem.timeRest = Gem.fullTime + 1;
                    Gem.timeOrient = Gem.timeRest;
                    if (staycount == 64 && !Gem.checkLogicTable()) {
                        setLevelUp();
                    }
                }
            }
            // The shown clear count climbs 10 per frame while more than 10 behind, then 1 per
            // frame. Example: shown 40 and real 67 go 50, 60, 61 … 67.
            if (GameView.playMode == GameView.stratamaxMode) {
                if (GemClearNumShow + 10 < GemClearNum) {
                    GemClearNumShow += 10;
                } else if (GemClearNumShow < GemClearNum) {
                    GemClearNumShow++;
                } else {
                    GemClearNumShow = GemClearNum;
                }
            } else {
                timeModeLogic();
                if (true) {  //分数和时间的更新
                    // The shown time moves a ninth of the gap toward the target each frame, plus
                    // one extra unit when within 9. Example: 100 toward 190 steps to 110, then
                    // 118, and so on. On hitting target - 1, both values end equal one unit
                    // higher. A shown value of target or target + 1 counts as arrived.
                    if (Gem.timeRest < Gem.timeOrient) {
                        setBigTimeBar(true);
                        Gem.timeRest += (Gem.timeOrient - Gem.timeRest) / 9;
                        if (Gem.timeRest > Gem.timeOrient - 9) {
                            Gem.timeRest++;
                        }
                        if (Gem.timeRest == Gem.timeOrient - 1) {
                            Gem.timeOrient++;
                            Gem.timeRest += 2;
                        }
                    } else if (Gem.timeRest != Gem.timeOrient && Gem.timeRest != Gem.timeOrient + 1) {
                        setBigTimeBar(false);
                        Gem.timeRest -= (-Gem.timeOrient + Gem.timeRest) / 9;
                        if (Gem.timeRest < Gem.timeOrient + 9) {
                            Gem.timeRest--;
                        }
                    } else {
                        setBigTimeBar(false);
                    }
                    // The shown score closes a ninth of the gap each frame and snaps to the real
                    // score once within 11; adding is true only after the snap. Example: 0 toward
                    // 1000 goes 111, 209, and so on.
                    if (Gem.scoreD < Gem.score) {
                        adding = false;
                        Gem.scoreD += (Gem.score - Gem.scoreD) / 9;
                        if (Gem.scoreD > Gem.score - 11) {
                            Gem.scoreD = Gem.score;
                            adding = true;
                        }
                    }
                }
            }
            starLogic(canvas);
            // When Gem.hint() returns false, classic mode ends the game. The other listed modes
            // instead turn a random top-row gem in columns 1–7 into a forming super gem and point
            // the hint at it.
            if (Gem.hint() == true) {
            } else {
                if (GameView.playMode == GameView.endlessMode || GameView.playMode == GameView.timeMode
                        || GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.stratamaxMode) {
                    Gem.hintX = Gem.RNG.nextInt(7) + 1;
                    Gem.hintY = 1;
                    Gem.simpleTable(Gem.hintX, Gem.hintY).setPower(Gem.POWER_SUPER).setStatus(Gem.STATUS_FORMING);
                } else if (GameView.playMode == GameView.classicMode) {
                    Gem.scoreD = Gem.score;
                    setLose();
                }
            }
            // Once steps run out, three settled frames with no pending match end a stratamax game,
            // which lets the last move's cascades finish first.
            if (GameView.playMode == GameView.stratamaxMode) {
                if (stepLeft <= 0) {
                    if (staycount == 64 && !Gem.checkLogicTable()) {
                        stratamaxLoseCount ++;
                        if (stratamaxLoseCount > 2){
                            stratamaxLoseCount = 0;
                            Gem.scoreD = Gem.score;
                            setLose();
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by update when the shown score catches up with the real score.
     */
    private boolean adding;

    /**
     * Alchemy mode neither updates nor draws stars.
     */
    private void starLogic(Canvas canvas) {
        if (GameView.playMode != GameView.alchemyMode) {
            for (int i = 0; i < 63; i++) {
                Gem.stars[i].update(canvas);
            }
        }
    }

    private long timeGapForLapse() {
        return 333;
    }

    /**
     * Amount taken from the time target on each 333 ms tick. Example: level 1 has fullTime 4000,
     * so alchemy takes 4000 / 180 / 3 = 7 and time mode takes 4000 / 300 / 3 = 4. Other modes take
     * 0.
     */
    private int timeGapDeleteForLapse() {
        if (GameView.playMode == GameView.alchemyMode) {
            int time = 120 / Gem.level + 60;
            return Gem.fullTime / time / 3;
        } else if (GameView.playMode == GameView.timeMode) {
            int time = 200 / Gem.level + 100;
            return Gem.fullTime / time / 3;
        }
        return 0;
    }

    /**
     * Uptime clock for the time drain; lastCountForTimeLapse starts at 0, so the first timed frame
     * drains at once.
     */
    private long countForTimeLapse, lastCountForTimeLapse;//作为时钟来用

    private void timeModeLogic() {//时钟的控制
        if (GameView.playMode == GameView.timeMode || GameView.playMode == GameView.alchemyMode) {
            countForTimeLapse = SystemClock.uptimeMillis();
            if (countForTimeLapse - lastCountForTimeLapse > timeGapForLapse()) {
                lastCountForTimeLapse = countForTimeLapse;
                Gem.timeOrient = Gem.timeOrient - timeGapDeleteForLapse();
            }
            // The lose test reads the shown time, not the target, so the game ends once the bar's
            // animation has actually drained below 5.
            if (Gem.timeRest < 5) {
                Gem.scoreD = Gem.score;
                setLose();
            }
        }
    }

    /**
     * Debug dump to the log: one line per table row 0–15, tagged with the row minus 7, which is
     * the board y. Empty cells print 0, known status numbers print a letter, and other statuses
     * print their number.
     */
    public static void showStatus() {
        Log.d("    ", "-------------------SHOW STATUS--------------------------");
        String s;
        for (int j = 0; j <= 15; j++) {
            s = new String();
            for (int i = 1; i < 9; i++) {
                if (Gem.logicTable[i][j] == null) {
                    s = s + "  0";
                } else {
                    switch (Gem.logicTable[i][j].getStatus()) {
                        case 0:
                            s = s + "  n";
                            break;
                        case 1:
                            s = s + "  r";
                            break;
                        case 2:
                            s = s + "  v";
                            break;
                        case 3:
                            s = s + "  d";
                            break;
                        case 4:
                            s = s + "  b";
                            break;
                        case 5:
                            s = s + "  U";
                            break;
                        case 6:
                            s = s + "  c";
                            break;
                        case 8:
                            s = s + "  p";
                            break;
                        case 9:
                            s = s + "  x";
                            break;
                        case 10:
                            s = s + "  f";
                            break;
                        default:
                            s = s + "  " + Gem.logicTable[i][j].getStatus();
                            break;
                    }
                }
            }
            Log.d("" + (j - 7), s);
        }
    }

    public void drawBackground(Canvas canvas) {
        // Cross-fade after a level-up: the new background gains 8 alpha per frame while the old
        // one in tempBitmap loses the same, about 32 frames in all. Setting the alpha to 256 when
        // Textures.isScale is true ends the fade on its first frame. Once past 255, tempBitmap is
        // recycled and cleared.
        if (backgroundSlowChaged) {
            if (!Textures.isScale) {
                paint.setAlpha(backgroundSlowChangeAlpha);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_static, 0f, 0f, paint);
                paint.setAlpha(255 - backgroundSlowChangeAlpha);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.tempBitmap, 0f, 0f, paint);
                backgroundSlowChangeAlpha = backgroundSlowChangeAlpha + 8;
            } else {
                backgroundSlowChangeAlpha = 256;
            }
            if (backgroundSlowChangeAlpha > 255) {
                backgroundSlowChaged = false;
                backgroundSlowChangeAlpha = 0;
                ((Jewelry) context).texture.tempBitmap.recycle();
                ((Jewelry) context).texture.tempBitmap = null;
            }
        } else {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.bg_static, 0f, 0f, null);
        }
        if (GameView.hintButtonTouched) {
            GameView.drawButtonText(canvas, ((Jewelry) context).texture.hintTouched, ((Jewelry) context).texture.button2_touched,
                    Textures.width * 129 / 480, Gem.off_hint, null);
        }
        // Gold cells are drawn one cell apart, offset down by the board top off_y, with board cell
        // (1,1) at (0, off_y).
        if (GameView.playMode == GameView.alchemyMode) {
            for (int i = 1; i < 9; i++) {
                for (int j = 1; j < 9; j++) {
                    if (goldenMatrix[i][j]) {
                        Textures.drawBitmap(canvas, ((Jewelry) context).texture.golden, (i - 1) * screenWidth, (j - 1)
                                * screenWidth + Gem.off_y, null);
                    }
                }
            }
        }
        if (GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.timeMode) {
            if (GameView.paused) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.pauseTouched,
                        Textures.width * 30 / 480, Gem.off_hint + Textures.height * 10 / 800, null);
            } else {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.pause, Textures.width * 30 / 480,
                        Gem.off_hint + Textures.height * 10 / 800, null);
            }
        }
    }

    /**
     * Draws the background, then the board unless a level-up or game over is showing, then the
     * level and either score and time or stratamax steps and clears. The last layer is one of the
     * level-up animation, the lose animation, or the stars and the hint arrow.
     */
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        if (Gem.GameOver) {
        } else if (levelupFlag) {
        } else { // here is the gem draw area
            Gem gem;
            for (int i = 1; i < 9; i++) {
                for (int j = 0; j < 16; j++) {
                    gem = Gem.logicTable[i][j];
                    // First pass draws every gem except CHARGING ones. A selected gem keeps its
                    // highlight only while NORMAL; once it starts moving, it is drawn plainly and
                    // the selection is dropped.
                    if (gem != null && gem.getStatus() != Gem.STATUS_CHARGING) {
                        if (!isTargeted(i, j)) {
                            gem.onDraw(canvas);
                        } else {
                            if (gem.getStatus() == Gem.STATUS_NORMAL && !Gem.GameOver) {
                                gem.drawTargeted(canvas);
                            } else {
                                gem.onDraw(canvas);
                                setTarget(0, 0);
                            }
                        }
                    }
                }
            }
            // CHARGING gems get their own later pass so they paint over the other gems.
            for (int i = 1; i < 9; i++) {
                for (int j = 0; j < 16; j++) {
                    gem = Gem.logicTable[i][j];
                    if (gem != null) {
                        if (gem.getStatus() == Gem.STATUS_CHARGING) {
                            gem.onDraw(canvas);
                        }
                    }
                }
            }
            // Score effects come last so their text sits above every gem.
            for (int i = 1; i < 9; i++) {
                for (int j = 0; j < 16; j++) {
                    gem = Gem.logicTable[i][j];
                    if (gem != null) {
                        gem.ScoreEffect(canvas);
                    }
                }
            }
            // Each overlay lasts 40 frames, after which its flag turns off; setting it again in
            // update restarts it at frame 0.
            if (drawComboOn) {
                drawComboCount++;
                if (drawComboCount > 40) {
                    drawComboCount = 0;
                    drawComboOn = false;
                } else {
                    drawCombo(canvas, drawComboCount);
                }
            } else {
                drawComboCount = 0;
            }
            if (drawCharacterOn) {
                drawCharacterCount++;
                if (drawCharacterCount > 40) {
                    drawCharacterCount = 0;
                    drawCharacterOn = false;
                } else {
                    drawCharacter(canvas, drawCharacterCount);
                }
            } else {
                drawCharacterCount = 0;
            }
        }
        drawLevel(canvas);
        if (GameView.playMode != GameView.stratamaxMode) {
            drawScores(canvas);
            drawTimeBar(canvas);
        } else {
            drawStratamaxStepAndGem(canvas);
        }
        if (levelupFlag && !Gem.GameOver) {
            drawLevelUp(canvas);
        } else if (Gem.GameOver) {
            switch (gameOverType) {
                case 0:
                    if (drawPreLose1(canvas)) {
                        drawLose(canvas);
                    }
                    break;
                case 1:
                    if (drawPreLose2(canvas)) {
                        drawLose(canvas);
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (GameView.playMode != GameView.alchemyMode) {
                for (int i = 0; i < 63; i++) {
                    Gem.stars[i].onDraw(canvas);
                }
            }
            // Thirteen seconds without a match raise the hint arrow, and the clock restarts so the
            // next automatic hint needs another 13 seconds. A hint raised during the intro is
            // cancelled.
            if (SystemClock.uptimeMillis() - timeForAutoHint > 13000) {
                drawHintArrow = true;
                timeForAutoHint = SystemClock.uptimeMillis();
            }
            if (drawHintArrow && !preBegin) {
                drawHintArrow(canvas);
            } else if (drawHintArrow && preBegin) {
                drawHintArrow = false;
                timeForAutoHint = SystemClock.uptimeMillis();
            }
        }
    }

    private void setUnChar() {
        drawComboCount = 0;
        drawComboOn = false;
        drawCharacterCount = 0;
        drawCharacterOn = false;
    }

    /**
     * The praise word fades by 5 alpha per frame from 200 and reaches 0 at frame 40. Combo 4, 5
     * and 6 pick their own images, and anything above 6 uses the last one.
     */
    private void drawCharacter(Canvas canvas, int drawCharacterCountArgument) {
        charPaint.reset();
        int alpha = 200 - drawCharacterCountArgument * 5;
        if (alpha > 0) {
            charPaint.setAlpha(alpha);
        } else {
            charPaint.setAlpha(0);
        }
        switch (chrarcterMode) {
            case 4:
                drawScaleCharacter(((Jewelry) context).texture.good, charPaint, drawCharacterCountArgument, canvas);
                break;
            case 5:
                drawScaleCharacter(((Jewelry) context).texture.excellent, charPaint, drawCharacterCountArgument, canvas);
                break;
            case 6:
                drawScaleCharacter(((Jewelry) context).texture.perfect, charPaint, drawCharacterCountArgument, canvas);
                break;
            default:
                if (chrarcterMode > 6) {
                    drawScaleCharacter(((Jewelry) context).texture.unbelievable, charPaint, drawCharacterCountArgument, canvas);
                }
                break;
        }
    }

    /**
     * Scales the image from 1x to 3x over 40 frames around the board center, half the width across
     * and four cells below off_y. Example: frame 20 gives a ratio of 1, which doubles the size.
     */
    private void drawScaleCharacter(Bitmap drawCharacter, Paint drawPaint, int drawCharacterCountArgument, Canvas canvas) {
        float ratio = 100 / 50f * drawCharacterCountArgument / 40;
        charRect.set(Textures.width * 240 / 480 - (1 + ratio) * drawCharacter.getWidth() / 2, Gem.off_y + screenWidth * 4
                - (1 + ratio) * drawCharacter.getHeight() / 2,
                Textures.width * 240 / 480 + (1 + ratio) * drawCharacter.getWidth() / 2, Gem.off_y + screenWidth * 4 + (1 + ratio)
                        * drawCharacter.getHeight() / 2);
        canvas.drawBitmap(drawCharacter, null, charRect, drawPaint);
    }

    /**
     * A 28-frame hint cycle. Frames 1–6 draw the ball in images 0, 0, 1, 1, 2, 2, and frame 1
     * plays the hint sound. The arrows bob by +1, 0, -1, 0 design pixels in 3-frame steps. After
     * frame 27 the counter resets and the hint turns off.
     */
    private void drawHintArrow(Canvas canvas) {
        if (hintArrowCount <= 6) {
            switch (hintArrowCount) {
                case 1:
                    Gem.registerSound(SoundConstants.sound_hint);
                    drawBall(canvas, 0);
                    break;
                case 2:
                    drawBall(canvas, 0);
                    break;
                case 3:
                    drawBall(canvas, 1);
                    break;
                case 4:
                    drawBall(canvas, 1);
                    break;
                case 5:
                    drawBall(canvas, 2);
                    break;
                case 6:
                    drawBall(canvas, 2);
                    break;
                default:
                    break;
            }
        }
        if (hintArrowCount <= 3) {
            drawArrow(canvas, 1);
        } else if (hintArrowCount <= 6) {
            drawArrow(canvas, 0);
        } else if (hintArrowCount <= 9) {
            drawArrow(canvas, -1);
        } else if (hintArrowCount <= 12) {
            drawArrow(canvas, 0);
        } else if (hintArrowCount <= 15) {
            drawArrow(canvas, 1);
        } else if (hintArrowCount <= 18) {
            drawArrow(canvas, 0);
        } else if (hintArrowCount <= 21) {
            drawArrow(canvas, -1);
        } else if (hintArrowCount <= 24) {
            drawArrow(canvas, 0);
        } else if (hintArrowCount <= 27) {
            drawArrow(canvas, 1);
        }
        if (hintArrowCount > 27) {
            hintArrowCount = 0;
            drawHintArrow = false;
        }
        hintArrowCount++;
    }

    /**
     * The ball's top left is placed 64/60 of a cell above and left of the hint cell's center.
     */
    private void drawBall(Canvas canvas, int frame) {
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.hintBall[frame], Gem.hintX * screenWidth
                - screenWidth / 2 - screenWidth * 64 / 60, Gem.off_y + Gem.hintY * screenWidth - screenWidth / 2
                - screenWidth * 64 / 60, null);
    }

    /**
     * Draws four copies of one arrow image around the hint cell's center: unrotated above it, then
     * rotated 90, 180 and -90 degrees for right, below and left. frame moves each copy by one
     * design pixel. Gem.matrix is shared, so it is reset before each use.
     */
    private void drawArrow(Canvas canvas, int frame) {
        Gem.matrix.reset();
        int left = Gem.hintX * screenWidth - screenWidth / 2;
        int top = Gem.off_y + Gem.hintY * screenWidth - screenWidth / 2;
        canvas.drawBitmap(((Jewelry) context).texture.hintArrow, left - Textures.width * 16.5f / 480, top - screenWidth / 2 - Textures.width
                * 14f / 480f - Textures.width * frame / 480f, null);
        Gem.matrix.setRotate(90);
        Gem.matrix.postTranslate(screenWidth / 2 + left + Textures.width * 14f / 480f + Textures.width * frame / 480f, top - Textures.width * 16.5f
                / 480);
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.hintArrow, Gem.matrix, null);
        Gem.matrix.reset();
        Gem.matrix.setTranslate(left - Textures.width * 16.5f / 480, screenWidth / 2 + top - Textures.width * 14f / 480f + Textures.width
                * frame / 480f);
        Gem.matrix.postRotate(180, left, screenWidth / 2 + top + Textures.width * frame / 480f);
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.hintArrow, Gem.matrix, null);
        Gem.matrix.reset();
        Gem.matrix.setRotate(-90);
        Gem.matrix.postTranslate(left - screenWidth / 2 - Textures.width * 14f / 480f - Textures.width * frame / 480f, top + Textures.width * 16.5f
                / 480);
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.hintArrow, Gem.matrix, null);
    }

    /**
     * Selected cell in board coordinates; (0, 0) means none.
     */
    private int targetedX, targetedY;

    /**
     * j is a table row, so the board row of the selection is shifted by 7 to compare.
     */
    private boolean isTargeted(int i, int j) {
        return i == targetedX && j == targetedY + 7;
    }

    /**
     * A tap on a NORMAL gem selects it. Tapping it again deselects. Tapping an adjacent cell swaps
     * the two gems, and tapping any other cell only clears the selection.
     */
    public void oneTouch(int ValidX, int ValidY) {
        if (Gem.simpleTable(ValidX, ValidY) == null) {
            return;
        } else if (Gem.simpleTable(ValidX, ValidY).getStatus() != Gem.STATUS_NORMAL) {
            return;
        } else {
            if (getTarget().x == 0 && getTarget().y == 0) {
                setTarget(ValidX, ValidY);
            } else {
                if (getTarget().x == ValidX && getTarget().y == ValidY) {
                    setTarget(0, 0);
                } else {
                    Gem tgem1, tgem2;
                    int direction = isNear(getTarget().x, getTarget().y, ValidX, ValidY);
                    if (direction != 0) {
                        tgem1 = Gem.simpleTable(getTarget().x, getTarget().y);
                        tgem2 = Gem.simpleTable(ValidX, ValidY);
                        // The selected gem is checked again because it may have started moving
                        // since it was chosen.
                        if (tgem1 == null || tgem1.getStatus() != Gem.STATUS_NORMAL)
                            return;
                        tgem1.setRotate(direction, tgem2, false);
                        // Direction codes pair so that 5 - d is the opposite move: 1 and 4 are up
                        // and down, 2 and 3 are left and right. Example: if the second gem is to
                        // the right (3), the first moves 3 and the second moves 2.
                        tgem2.setRotate(5 - direction, tgem1, true);
                        // Recording both cells in board rows lets update handle them last and lets
                        // alchemySpreadUpdate start gold spreading from them.
                        Gem.justRotated4ConnectX1 = tgem1.getChannel();
                        Gem.justRotated4ConnectY1 = tgem1.loginY - 7;
                        Gem.justRotated4ConnectX2 = tgem2.getChannel();
                        Gem.justRotated4ConnectY2 = tgem2.loginY - 7;
                    }
                    setTarget(0, 0);
                }
            }
        }
    }

    /**
     * In twist mode, a drag rotates the 2x2 block next to it clockwise; otherwise it swaps the two
     * touched gems as oneTouch would.
     */
    public void twoTouch(int firstX, int firstY, int secondX, int secondY) {
        if (GameView.playMode == GameView.twistMode) {
            int direction = isNear(firstX, firstY, secondX, secondY);
            Gem gem1 = null, gem2 = null, gem3 = null, gem4 = null;
            // For a drag to the right, gem1 to gem4 are the top left, top right, bottom right and
            // bottom left of the block below the drag. The other three directions choose their
            // blocks so the same clockwise order holds.
            if (direction == 3) {
                if (firstY + 1 <= 8) {
                    gem1 = Gem.simpleTable(firstX, firstY);
                    gem2 = Gem.simpleTable(secondX, secondY);
                    gem3 = Gem.simpleTable(secondX, firstY + 1);
                    gem4 = Gem.simpleTable(firstX, secondY + 1);
                }
            } else if (direction == 2) {
                if (firstY - 1 >= 0) {
                    gem1 = Gem.simpleTable(secondX, secondY - 1);
                    gem2 = Gem.simpleTable(firstX, firstY - 1);
                    gem3 = Gem.simpleTable(firstX, firstY);
                    gem4 = Gem.simpleTable(secondX, secondY);
                }
            } else if (direction == 1) {
                if (firstX + 1 <= 8) {
                    gem1 = Gem.simpleTable(secondX, secondY);
                    gem2 = Gem.simpleTable(secondX + 1, secondY);
                    gem3 = Gem.simpleTable(firstX + 1, firstY);
                    gem4 = Gem.simpleTable(firstX, firstY);
                }
            } else if (direction == 4) {
                if (firstX - 1 >= 0) {
                    gem1 = Gem.simpleTable(firstX - 1, firstY);
                    gem2 = Gem.simpleTable(firstX, firstY);
                    gem3 = Gem.simpleTable(secondX, secondY);
                    gem4 = Gem.simpleTable(secondX - 1, secondY);
                }
            }
            // The twist starts only when all four cells exist and are NORMAL.
            if (gem1 != null && gem2 != null && gem3 != null && gem4 != null) {
                if (gem1.getStatus() == Gem.STATUS_NORMAL && gem2.getStatus() == Gem.STATUS_NORMAL
                        && gem3.getStatus() == Gem.STATUS_NORMAL && gem4.getStatus() == Gem.STATUS_NORMAL) {
                    gem1.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_EAST;
                    gem2.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_SOUTH;
                    gem3.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_WEST;
                    gem4.setStatus(Gem.STATUS_TWIST).TWIST_DIRECTION = Gem.TWIST_NORTH;
                    // Each gem takes the color and power of the gem moving into its place. For
                    // example, gem1 at top left gets gem4's from the bottom left, which moves
                    // north.
                    gem1.twist2Color = gem4.getType();
                    gem1.twist2Super = gem4.getPowerType();
                    gem2.twist2Color = gem1.getType();
                    gem2.twist2Super = gem1.getPowerType();
                    gem3.twist2Color = gem2.getType();
                    gem3.twist2Super = gem2.getPowerType();
                    gem4.twist2Color = gem3.getType();
                    gem4.twist2Super = gem3.getPowerType();
                }
            }
        } else {
            // Reads the table directly with the +7 row shift and requires both gems to be NORMAL
            // before swapping.
            int direction = isNear(firstX, firstY, secondX, secondY);
            Gem tgem1 = Gem.logicTable[firstX][firstY + 7];
            Gem tgem2 = Gem.logicTable[secondX][secondY + 7];
            if (direction != 0 && tgem1 != null && tgem2 != null) {
                if (tgem1.getStatus() == Gem.STATUS_NORMAL) {
                    if (tgem2.getStatus() == Gem.STATUS_NORMAL) {
                        setTarget(0, 0);
                        tgem1.setRotate(direction, tgem2, false);
                        tgem2.setRotate(5 - direction, tgem1, true);
                        Gem.justRotated4ConnectX1 = tgem1.getChannel();
                        Gem.justRotated4ConnectY1 = tgem1.loginY - 7;
                        Gem.justRotated4ConnectX2 = tgem2.getChannel();
                        Gem.justRotated4ConnectY2 = tgem2.loginY - 7;
                    }
                }
            }
        }
    }

    /**
     * Returns where the second cell lies relative to the first, with y growing downward: 1 above,
     * 2 left, 3 right, 4 below, and 0 when not adjacent. Diagonals and the same cell give 0.
     */
    private int isNear(int x1, int y1, int x2, int y2) {
        if (x1 == x2 && y1 == y2 + 1) {
            return 1;
        } else if (x1 == x2 - 1 && y1 == y2) {
            return 3;
        } else if (x1 == x2 && y1 == y2 - 1) {
            return 4;
        } else if (x1 == x2 + 1 && y1 == y2) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Fills each column from row 8 up to row 1 and rerolls a color until it makes no line of three
     * with the two cells to its left or the two below it, which are already filled in this order.
     */
    public static void RandomIni() {
        for (int i = 1; i < 9; i++) {
            for (int j = 8; j > 0; j--) {
                iniTable[i][j] = Gem.RNG.nextInt(7) + 1;
                while (checkLeftAndDown(i, j)) {
                    iniTable[i][j] = Gem.RNG.nextInt(7) + 1;
                }
            }
        }
    }

    /**
     * True when the color matches both cells to the left (only from column 3 on) or both cells
     * below (only up to row 6). Example: column 3 row 5 with color 4 is rerolled if columns 1 and
     * 2 of row 5 both hold 4.
     */
    private static boolean checkLeftAndDown(int m, int n) {
        int temp = iniTable[m][n];
        if ((m > 2 && (temp == iniTable[m - 1][n] && temp == iniTable[m - 2][n]))
                || (n < 7 && (temp == iniTable[m][n + 1] && temp == iniTable[m][n + 2]))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Debug dump of iniTable, one log line per row 1–8.
     */
    public static void showIniTable() {
        Log.d("    ", "-------------------SHOW Ini Table--------------------------");
        String s;
        for (int j = 1; j <= 8; j++) {
            s = new String();
            for (int i = 1; i < 9; i++) {
                s = s + "  " + iniTable[i][j];
            }
            Log.d("" + j, s);
        }
    }

    /**
     * Debug dump of gem colors, one log line per column 1–8 over table rows 0–7, the staging rows
     * that ini fills.
     */
    public static void showIniTable2() {
        Log.d("    ", "-------------------SHOW Ini Table--------------------------");
        String s;
        for (int j = 1; j <= 8; j++) {
            s = new String();
            for (int i = 1; i < 9; i++) {
                s = s + "  " + Gem.logicTable[j][i - 1].getType();
            }
            Log.d("" + j, s);
        }
    }

    /**
     * Debug dump of each gem's loginY per table row, with 0 for empty cells.
     */
    public static void showLoginY() {
        Log.d("    ", "-------------------SHOW LoginY--------------------------");
        String s;
        for (int j = 0; j <= 15; j++) {
            s = new String();
            for (int i = 1; i <= 8; i++) {
                if (Gem.logicTable[i][j] == null) {
                    s = s + "  0";
                } else {
                    s = s + "  " + Gem.logicTable[i][j].loginY;
                }
            }
            Log.d("" + j, s);
        }
    }

    /**
     * Debug dump of each gem's y position per table row, with n for empty cells.
     */
    public static void showPY() {
        Log.d("    ", "-------------------SHOW pY--------------------------");
        String s;
        for (int j = 0; j <= 15; j++) {
            s = new String();
            for (int i = 1; i <= 8; i++) {
                if (Gem.logicTable[i][j] == null) {
                    s = s + "  n";
                } else {
                    s = s + "  " + Gem.logicTable[i][j].getPositionY();
                }
            }
            Log.d("" + j, s);
        }
    }

    /**
     * Debug dump of the match codes from the last checkLogicTable, one line per board row.
     */
    public static void showChecktable() {
        Log.d("    ", "-------------------SHOW checkTable--------------------------");
        String s;
        for (int j = 1; j <= 8; j++) {
            s = new String();
            for (int i = 1; i <= 8; i++) {
                if (Gem.checkTable[i][j] == 0) {
                    s = s + "  0";
                } else {
                    s = s + "  " + Gem.checkTable[i][j];
                }
            }
            Log.d("" + j, s);
        }
    }

    public void drawScores(Canvas canvas) {
        if (adding) {
            drawScoresS(canvas);
        } else {
            drawScoresS(canvas);
        }
    }

    /**
     * Draws the shown score digit by digit. f starts at 10^(length - 1) and each pass peels off
     * the leading digit. For example, 1234 with length 4 gives 1, 2, 3, 4.
     */
    private void drawScoresS(Canvas canvas) {
        long score = Gem.scoreD;
        int length = Gem.getIntLength(score);
        int f = 1;
        int i, g;
        for (i = 0; i < length - 1; i++) {
            f *= 10;
        }
        // The number is centered near 410/60 of a cell from the left, based on 13/60 of a cell per
        // digit, while each digit advances 15/60 of a cell.
        float startX = screenWidth * 410 / 60 - screenWidth * length * 13 / 60 / 2;
        int startY = 0;
        // An unmatched screen type leaves startY at 0, the screen's top edge.
        switch (Textures.ScreenType) {
            case Textures.L_SCREEN:
                startY = Gem.off_score + screenWidth * 14 / 60;
                break;
            case Textures.M_SCREEN:
                startY = Gem.off_score + screenWidth * 12 / 60;
                break;
            case Textures.S_SCREEN:
                startY = Gem.off_score + screenWidth * 10 / 60;
                break;
            default:
                break;
        }
        for (i = 0; i < length; i++) {
            g = (int) (score / f);
            score = score % f;
            f = f / 10;
            drawDstRect
                    .set(startX, startY, startX + screenWidth * 15 / 60, startY + screenWidth * 22 / 60);
            if (g <= 9 && g >= 0) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.number[g], null, drawDstRect, null);
            }
            startX += screenWidth * 15 / 60;
        }
    }

    /**
     * Draws Gem.level with the same digit peeling, starting 5/3 of a cell from the left and
     * advancing 13/60 of a cell per digit.
     */
    public void drawLevel(Canvas canvas) {
        int score = Gem.level;
        int length = Gem.getIntLength(score);
        int f = 1;
        int i, g;
        for (i = 0; i < length - 1; i++) {
            f *= 10;
        }
        float startX = screenWidth * 5 / 3;
        int startY = 0;
        switch (Textures.ScreenType) {
            case Textures.L_SCREEN:
                startY = Gem.off_score + screenWidth * 14 / 60;
                break;
            case Textures.M_SCREEN:
                startY = Gem.off_score + screenWidth * 12 / 60;
                break;
            case Textures.S_SCREEN:
                startY = Gem.off_score + screenWidth * 10 / 60;
                break;
            default:
                break;
        }
        for (i = 0; i < length; i++) {
            g = score / f;
            score = score % f;
            f = f / 10;
            drawDstRect
                    .set(startX, startY, startX + screenWidth * 15 / 60, startY + screenWidth * 22 / 60);
            if (g <= 9 && g >= 0) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.number[g], null, drawDstRect, null);
            }
            startX += screenWidth * 13 / 60;
        }
    }

    /**
     * The bar fills timeRest / fullTime of its length, capped at full. The bitmap is cropped to
     * that fraction rather than stretched.
     */
    private void drawTimeBar(Canvas canvas) {
        float x = Gem.timeRest;
        float y = Gem.fullTime;
        float ratio = 1.0f;
        if (x <= y) {
            ratio = x / y;
        }
        timeBarSrcRect.set(0, 0, (int) (screenWidth * ratio * 450f / 60), screenWidth * 30 / 60);
        drawDstRect.set(screenWidth * 15 / 60f, Gem.off_bar, screenWidth * 15 / 60f + screenWidth * ratio * 448
                / 60, Gem.off_bar + Textures.height * 30 / 800);
        float H = Gem.off_bar - 7.5f * Textures.height / 800;
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.timebar, timeBarSrcRect, drawDstRect, null);
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.timebar_b, screenHeight * 6 / 800, H, null);
        int fac = 0;
        if (BigTimeBarStatu) {
            fac = 1;
        }
        drawDstRect
                .set(screenWidth * 15 / 60f + screenWidth * ratio * 448 / 60 - screenWidth * 21 / 60 - screenWidth * 3 / 60, H
                        - 7.5f * Textures.height / 800, screenWidth * 15 / 60f + screenWidth
                        * ratio * 448 / 60 + screenWidth * 21 / 60 - screenWidth * 3 / 60, H - 7.5f * Textures.height / 800
                        + Textures.height * 60 / 800);
        // The glow at the bar's end is drawn only once the fill passes 12/60 of a cell, which
        // means a ratio above 12/448, about 2.7%.
        if (screenWidth * 15 / 60f + screenWidth * ratio * 448 / 60 - screenWidth * 21 / 60 - screenWidth * 3 / 60 > screenWidth * 15 / 60f
                - screenWidth * 21 / 60 - screenWidth * 3 / 60 + screenWidth * 12 / 60f) {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.glimmer[fac], null, drawDstRect, null);
        }
        timercount++;
    }

    /**
     * scoreD is set along with score, so a restored score appears at once without counting up.
     */
    public void iniLevelScoreComboAndTime(int level, int score, int combo) {
        GemTable.combo = combo;
        Gem.level = level;
        Gem.score = score;
        Gem.scoreD = score;
    }

    public static void setBigTimeBar(boolean b) {
        BigTimeBarStatu = b;
    }

    /**
     * Combo overlay for one frame count. The label fades over 15 frames. The plain number shows on
     * frames 1 to 19. A growing, fading copy of the number shows on frames 0 to 29.
     */
    private void drawCombo(Canvas canvas, int count) {
        if (drawComboNumber < 2) {
            return;
        }
        float startX;
        int i, g;
        int score = drawComboNumber;
        int length = Gem.getIntLength(score);
        int f = 1;
        for (i = 0; i < length - 1; i++) {
            f *= 10;
        }
        if (count < 15) {
            comboPaint.reset();
            comboPaint.setAlpha(244 - count * 16);
            if (244 - count * 16 > 0) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.combo, Textures.width * 100 / 480, Gem.off_y
                        + screenWidth, comboPaint);
            }
        }
        if (count > 0 && count < 20) {
            startX = Textures.width * 150 / 480 + Textures.width * 173 / 480;
            for (i = 0; i < length; i++) {
                g = (int) (score / f);
                score = score % f;
                f = f / 10;
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.combonumber[g], startX, Gem.off_y + screenWidth
                        - Textures.width * 10 / 480, null);
                startX += Textures.width * 55 / 480;
            }
        }
        // extend grows from 0 to just under 1 over 30 frames. Each digit box widens by 51 * extend
        // design units on both sides and grows taller by 69 * extend units above and below. Its
        // alpha falls from 244 to 12 at frame 29.
        float extend = 2 * count / 60f;
        if (count < 30) {
            score = drawComboNumber;
            length = Gem.getIntLength(score);
            f = 1;
            startX = Textures.width * 150 / 480 + Textures.width * 173 / 480;
            for (i = 0; i < length - 1; i++) {
                f *= 10;
            }
            for (i = 0; i < length; i++) {
                g = (int) (score / f);
                score = score % f;
                f = f / 10;
                comboPaint.reset();
                comboPaint.setAlpha(244 - count * 8);
                comboRect.set(startX - Textures.width * 51 / 480 * (extend), Gem.off_y + screenWidth - Textures.width * 10
                        / 480 - Textures.width * 69 / 480 * (extend), startX + Textures.width * 51 / 480 * (1 + extend), Gem.off_y
                        + screenWidth - Textures.width * 10 / 480 + Textures.width * 69 / 480 * (1 + extend));

                Textures.drawBitmap(canvas, ((Jewelry) context).texture.combonumber[g], null, comboRect, comboPaint);
                startX += Textures.width * 55 / 480;
            }
        }
    }

    /**
     * Starts a level-up. It picks a motion style of 0 or 1 and an intro style from 0 to 5, arms
     * the intro, plays the sound, and starts the background cross-fade.
     */
    public void setLevelUp() {
        levelupFlag = true;
        levelupType = Gem.RNG.nextInt(2);
        preMethod = Gem.RNG.nextInt(6);
        preBegin = true;
        preBeginCount = 0;
        backgroundChaged = false;
        if (!backgroundChaged) {
            Gem.registerSound(SoundConstants.sound_levelup);
            ((Jewelry) context).texture.changeBackground();
            backgroundChaged = true;
            backgroundSlowChaged = true;
        }
        // The level rises before doLevelUp runs, so its level-10 check and setFulltime see the new
        // level.
        Gem.level++;
    }

    /**
     * Swirl step: each gem's offset from the point (210, 210)/480 of the width is scaled by ratio
     * and pushed sideways by 6 design units, or 3 near the center. This moves gems in a shrinking
     * spiral. Returns true while any gem's top left lies outside the 202 to 218 box around that
     * point.
     */
    private boolean levelupLogic1() {
        boolean result = false; // no one waiting to disappear
        ratio = ratio - 0.0023f;
        for (int i = 1; i < 9; i++) {
            for (int j = 0; j < 16; j++) {
                Gem tgem = Gem.logicTable[i][j];
                float x, y;
                double R, sin, cos;
                if (tgem != null) {
                    x = tgem.Px - Textures.width * 210 / 480;
                    y = tgem.Py - Textures.width * 210 / 480;
                    R = Math.sqrt(x * x + y * y);
                    sin = y / R;
                    cos = x / R;
                    if (tgem.Px < Textures.width * 230 / 480 && tgem.Px > Textures.width * 190 / 480
                            && tgem.Py < Textures.width * 230 / 480 && tgem.Py > Textures.width * 190 / 480) {
                        tgem.Px = (int) ((int) (x * ratio + Textures.width * 3 * sin / 480)) + Textures.width * 210 / 480;
                        tgem.Py = (int) ((int) (y * ratio - Textures.width * 3 * cos / 480)) + Textures.width * 210 / 480;
                    } else {
                        tgem.Px = (int) ((int) (x * ratio + Textures.width * 6 * sin / 480)) + Textures.width * 210 / 480;
                        tgem.Py = (int) ((int) (y * ratio - Textures.width * 6 * cos / 480)) + Textures.width * 210 / 480;
                    }
                }
                if (tgem != null && (tgem.Px >= Textures.width * 218 / 480 || tgem.Px <= Textures.width * 202 / 480
                        || tgem.Py >= Textures.width * 218 / 480 || tgem.Py <= Textures.width * 202 / 480)) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Gravity step: each gem moves by its velocity, and its vertical speed grows by one design
     * unit per frame. Returns true while any gem's y is still below Textures.width, the height of
     * the square board.
     */
    private boolean levelupLogic2() { // Gravity
        Gem tgem;
        boolean result = false; // no one waiting to disappear
        for (int i = 1; i < 9; i++) {
            for (int j = 0; j < 16; j++) {
                tgem = Gem.logicTable[i][j];
                if (tgem != null) {
                    tgem.Px += tgem.Vx;
                    tgem.Py += tgem.Vy;
                    tgem.Vy += Textures.width / 480;
                }
                if (tgem != null && tgem.Py < Textures.width) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Completes a level-up. It unlocks a mode on reaching level 10, clears overlays and combo, and
     * rebuilds the board with ini. Each power that sat on a settled gem is carried to a random new
     * gem. Time and alchemy state are reset for the new level.
     */
    private void doLevelUp() {
        if (Gem.level == 10) {
            if (GameView.playMode == GameView.classicMode) {
                if (GamePreference.stratamaxLocked) {
                    ((Jewelry) context).sendGameLockMessage(5);
                }
                GamePreference.unlockStratamax();
            } else if (GameView.playMode == GameView.timeMode) {
                if (GamePreference.alchemyLocked) {
                    ((Jewelry) context).sendGameLockMessage(4);
                }
                GamePreference.unlockAlchemy();
            }
        }
        setStarsOver();
        drawCharacterOn = false;
        drawComboOn = false;
        combo = comboSound = 0;
        Gem gem;
        // Only NORMAL board gems are counted, so powers on moving or vanishing gems are not
        // carried over.
        for (int i = 1; i < 9; i++) {
            for (int j = 1; j < 9; j++) {
                gem = Gem.simpleTable(i, j);
                if (gem != null) {
                    if (gem.getStatus() == Gem.STATUS_NORMAL) {
                        if (gem.getPowerType() == Gem.POWER_FIRING) {
                            fireGemForNextLevel++;
                        }
                        if (gem.getPowerType() == Gem.POWER_LIGHTENING) {
                            LightGemForNextLevel++;
                        }
                        if (gem.getPowerType() == Gem.POWER_SUPER) {
                            MagicGemForNextLevel++;
                        }
                    }
                }
            }
        }
        ini();
        int i = 0, j = 0;
        // The y arguments run from -7 to 0 here. Under the +7 row shift used by the direct table
        // reads in this class, that means table rows 0–7, where ini just put the dropping gems.
        // Picks repeat until a gem without a power is found.
        for (int k = 0; k < fireGemForNextLevel; k++) {
            i = Gem.RNG.nextInt(8) + 1;
            j = Gem.RNG.nextInt(8);
            gem = Gem.simpleTable(i, j - 7);
            while (gem.getPowerType() != Gem.POWER_NULL) {
                i = Gem.RNG.nextInt(8) + 1;
                gem = Gem.simpleTable(i, Gem.RNG.nextInt(8) - 7);
            }
            gem.setPower(Gem.POWER_FIRING);
        }
        fireGemForNextLevel = 0;
        for (int k = 0; k < LightGemForNextLevel; k++) {
            i = Gem.RNG.nextInt(8) + 1;
            j = Gem.RNG.nextInt(8);
            gem = Gem.simpleTable(i, j - 7);
            while (gem.getPowerType() != Gem.POWER_NULL) {
                i = Gem.RNG.nextInt(8) + 1;
                gem = Gem.simpleTable(i, Gem.RNG.nextInt(8) - 7);
            }
            gem.setPower(Gem.POWER_LIGHTENING);
        }
        LightGemForNextLevel = 0;
        for (int k = 0; k < MagicGemForNextLevel; k++) {
            i = Gem.RNG.nextInt(8) + 1;
            j = Gem.RNG.nextInt(8);
            gem = Gem.simpleTable(i, j - 7);
            while (gem.getPowerType() != Gem.POWER_NULL) {
                i = Gem.RNG.nextInt(8) + 1;
                gem = Gem.simpleTable(i, Gem.RNG.nextInt(8) - 7);
            }
            gem.setPower(Gem.POWER_SUPER);
            gem.setType(Gem.TYPE_SUPER);
        }
        MagicGemForNextLevel = 0;
        setFulltime();
        resetTimeOrient();
        if (GameView.playMode == GameView.alchemyMode) {
            for (int k = 1; k < 9; k++) {
                for (int k1 = 1; k1 < 9; k1++) {
                    goldenMatrix[k][k1] = false;
                    alchemySpreadTime[k][k1] = 0;
                }
            }
        }
        setStarsOver();
    }

    /**
     * Sets the time scale and base score for the level. Example: classic at level 3 gets (3750 +
     * 1250) * 3 = 15000 and base 150. Time or alchemy at level 1 gets 2000 * 2 = 4000 and base
     * 100. Modes without a case keep 2000 and their base score.
     */
    public void setFulltime() {
        Gem.fullTime = 2000;
        switch (GameView.playMode) {
            case GameView.classicMode:
                Gem.fullTime = (Gem.level * 2500 / 2 + 1250) * Gem.level;
                Gem.BASIC_SCORE = 50 * Gem.level;
                break;
            case GameView.timeMode:
                Gem.fullTime = (Gem.level * 2000 / 2 + 1000) * (Gem.level + 1);
                Gem.BASIC_SCORE = 50 * (Gem.level + 1);
                break;
            case GameView.alchemyMode:
                Gem.fullTime = (Gem.level * 2000 / 2 + 1000) * (Gem.level + 1);
                Gem.BASIC_SCORE = 50 * (Gem.level + 1);
                break;
            case GameView.endlessMode:
                Gem.fullTime = (Gem.level * 2500 / 2 + 1250) * Gem.level;
                Gem.BASIC_SCORE = 50;
                break;
            default:
                break;
        }
    }

    /**
     * Alchemy shows half a bar rising to full, classic and endless start the target at 1 and need
     * it filled, and the other modes start level at half.
     */
    public void resetTimeOrient() {
        if (GameView.playMode == GameView.alchemyMode) {
            Gem.timeOrient = Gem.fullTime;
            Gem.timeRest = Gem.fullTime / 2;
        } else if (GameView.playMode == GameView.classicMode || GameView.playMode == GameView.endlessMode) {
            Gem.timeOrient = 1;
            Gem.timeRest = Gem.timeOrient;
        } else {
            Gem.timeOrient = Gem.fullTime / 2;
            Gem.timeRest = Gem.timeOrient;
        }
    }

    public void setStarsOver() {
        for (int i = 0; i < 63; i++) {
            Gem.stars[i].setOver();
        }
    }

    /**
     * Draws the level-up frame: style 0 lets each gem draw itself shrunk by shrinkRate, which
     * falls 0.02 per frame; the other styles draw only gems still above the board's bottom.
     */
    private void drawLevelUp(Canvas canvas) {
        shrinkRate = (float) (shrinkRate - 0.02);
        Gem gem;
        for (int i = 1; i < 9; i++) {
            for (int j = 0; j < 16; j++) {
                gem = Gem.logicTable[i][j];
                if (gem != null) {
                    switch (levelupType) {
                        case 0:
                            gem.onDrawLevelUp(canvas, shrinkRate);
                            break;
                        case 1:
                            if (gem.Py < Textures.width) {
                                gem.onDraw(canvas);
                            }
                            break;
                        case 2:
                            if (gem.Py < Textures.width) {
                                gem.onDraw(canvas);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        drawLevelUpCharacter(canvas);
    }

    /**
     * The level-up text drifts in, slows, and leaves. At 1 unit of slowdown per frame it passes x
     * = 128 on frame 21 with speed 6 left, and the acceleration then flips to +1 so it speeds off
     * to the right.
     */
    private void drawLevelUpCharacter(Canvas canvas) {
        if (Alpha > 255) {
            Alpha -= 5;
        } else {
            Alpha -= 10;
        }
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.levelup, levelupX * Textures.width / 480, Gem.off_y
                + Textures.width / 2 - Textures.width * 38 / 480, null);
        levelupX += levelupVX;
        levelupVX += levelupAX;
        if (levelupX > 128) {
            levelupAX = 1;
        }
    }

    /**
     * Ends the game and chooses the lose animation: time and alchemy make gems tumble, while
     * classic and stratamax gray them out. Endless sets no type here and keeps the previous value.
     */
    public void setLose() {
        Log.d("setlose", "setlose");
        Gem.GameOver = true;
        Gem.registerSound(SoundConstants.sound_lose);
        setStarsOver();
        drawCharacterOn = false;
        drawCharacterCount = 0;
        drawComboOn = false;
        drawComboCount = 0;
        if (GameView.playMode == GameView.alchemyMode || GameView.playMode == GameView.timeMode) {
            gameOverType = 1;
        } else if (GameView.playMode == GameView.classicMode || GameView.playMode == GameView.stratamaxMode) {
            gameOverType = 0;
        }
        if (1 == gameOverType) {
            for (int i = 1; i < 9; i++) {
                for (int j = 1; j < 9; j++) {
                    if (Gem.simpleTable(i, j) != null) {
                        // Each board gem gets a random velocity of -2 to 2 design units on each
                        // axis, which drawPreLose2 then moves under gravity.
                        Gem.simpleTable(i, j).setVelocity(
                                (Gem.RNG.nextInt(5) - 2) * Textures.width / 480,
                                (Gem.RNG.nextInt(5) - 2) * Textures.width / 480);
                    }
                }
            }
        }
    }

    /**
     * Records the final score in the mode's top-ten list and returns the rank it reached, 1 to 10,
     * or 11 when it did not place. Stratamax scores 10000 per level reached, and level 1 scores
     * 10000 only if any gem was cleared.
     */
    public int updateScore() {
        final Date currentTime = new Date();
        int year = currentTime.getYear();
        int month = currentTime.getMonth() + 1;
        int date = currentTime.getDate();
        long score = 0;
        if (GameView.playMode != GameView.stratamaxMode) {
            score = Gem.scoreD;
        } else {
            if (Gem.level == 1 && GemClearNum > 0){
                score = 10000;
            }else if (Gem.level > 1){
                score = 10000 * Gem.level;
            }else{
                score = 0;
            }
        }
        // Packs the day as year * 10000 + month * 100 + day, with the year counted from 1900 as
        // Date.getYear returns it.
        long time = year * 10000 + month * 100 + date;
        int i = 11;
        // Walks up from slot 10 while the stored score is no higher than the new one. Example:
        // beating slots 10, 9 and 8 but not 7 leaves i = 8.
        for (int j = 10; j > 0 && GamePreference.score[GameView.getPlayMode()][j] <= score; j--) {
            i--;
        }
        if (i != 11) {
            GamePreference.insertRank(i, time, score, GameView.getPlayMode());
        }
        return i;
    }

    public void resetLoseLogoY() {
        loseLogoY = -40;
        loseLogoVY = 23;
        loseAlpha = 50;
    }

    /**
     * Grays gems one table row every 2 frames from row 0 down, drawing the rest normally. Once the
     * counter passes 32, all 16 rows are gray and it returns true on every later frame.
     */
    private boolean drawPreLose1(Canvas canvas) {
        boolean result = false;
        Gem gem;
        for (int i = 1; i < 9; i++) {
            for (int j = 0; j < loseCount / 2; j++) {
                gem = Gem.logicTable[i][j];
                if (gem != null) {
                    drawDstRect.set(gem.Px, Gem.off_y + gem.Py, gem.Px + Textures.width / 8, Gem.off_y + gem.Py + Textures.width / 8);
                    canvas.drawBitmap(((Jewelry) context).texture.grayGem[gem.getType()], null, drawDstRect, null);
                }
            }
            for (int j = loseCount / 2; j < 16; j++) {
                gem = Gem.logicTable[i][j];
                if (gem != null) {
                    gem.onDraw(canvas);
                }
            }
        }
        loseCount++;
        if (loseCount > 8 * 4) {
            loseCount = 8 * 4;
            result = true;
        }
        return result;
    }

    /**
     * Drops every board gem under gravity and returns true once none is left above the board's
     * bottom. The step A is at least 1 so the fall always speeds up.
     */
    private boolean drawPreLose2(Canvas canvas) {
        Gem gem;
        boolean result = true;
        for (int i = 1; i < 9; i++) {
            for (int j = 1; j < 9; j++) {
                gem = Gem.simpleTable(i, j);
                if (gem != null) {
                    if (gem.Py < Textures.width) {
                        int A = (int) (Textures.width / 480);
                        if (A == 0) {
                            A = 1;
                        }
                        gem.onDraw(canvas);
                        gem.Px += gem.Vx;
                        gem.Py += gem.Vy;
                        gem.Vy += A;
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Eases the logo into place. Example: it falls 23 per frame from -40 to 282, then springs back
     * to 259 and sends message 8 once, since the speed is then still 23. It rises and falls around
     * 280 with speed 15, then 10, then 6, and snaps to 280 when within 2.
     */
    private void drawLose(Canvas canvas) {
        if (loseLogoY < loseLogoStickY + 2 && loseLogoY > loseLogoStickY - 2) {
            loseLogoY = loseLogoStickY;
        } else if (loseLogoY < loseLogoStickY) {
            loseLogoY += loseLogoVY;
        } else if (loseLogoY > loseLogoStickY) {
            if (loseLogoVY == 23)
                ((Jewelry) context).sendGameLockMessage(8);
            loseLogoY -= loseLogoVY;
            loseLogoVY = loseLogoVY * 2 / 3;
        }
        if (GameView.playMode == GameView.timeMode || GameView.playMode == GameView.alchemyMode) {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.time_out, Textures.width * 124 / 480,
                    loseLogoY * Textures.height / 800, null);
        } else if (GameView.playMode == GameView.classicMode || GameView.playMode == GameView.stratamaxMode) {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.no_more_move, Textures.width * 54 / 480,
                    loseLogoY * Textures.height / 800, null);
        }
        if (againButtonTouched) {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.button_lose_again_touched, Textures.width * 29 / 480,
                    (loseLogoY + 100) * Textures.height / 800, null);
        } else {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.button_lose_again, Textures.width * 29 / 480,
                    (loseLogoY + 100) * Textures.height / 800, null);
        }
        if (menuButtonTouched) {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.button_lose_menu_touched, Textures.width * 240 / 480,
                    (loseLogoY + 100) * Textures.height / 800, null);
        } else {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.button_lose_menu, Textures.width * 240 / 480,
                    (loseLogoY + 100) * Textures.height / 800, null);
        }
    }

    /**
     * Turns on gold spreading from the two cells of the last swap. A swapped cell that is FORMING
     * or VANISHING with a FORMING or VANISHING neighbor beside it is marked for row spreading. One
     * with such a neighbor above or below is marked for column spreading. Both at once give mark
     * 3.
     */
    private void alchemySpreadUpdate() {
        int x1 = Gem.justRotated4ConnectX1;
        int x2 = Gem.justRotated4ConnectX2;
        int y1 = Gem.justRotated4ConnectY1;
        int y2 = Gem.justRotated4ConnectY2;
        if (Gem.simpleTable(x1, y1) != null) {
            if (Gem.simpleTable(x1, y1).getStatus() == Gem.STATUS_FORMING
                    || Gem.simpleTable(x1, y1).getStatus() == Gem.STATUS_VANISHING) {
                // Row neighbors in the other swapped cell's column are skipped, and column
                // neighbors in the other cell's row are skipped, so the swap partner alone does
                // not mark a cell.
                if (!Gem.out2(x1 - 1, y1) && Gem.simpleTable(x1 - 1, y1) != null && x1 - 1 != x2
                        && (Gem.simpleTable(x1 - 1, y1).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x1 - 1, y1).getStatus() == Gem.STATUS_VANISHING)) {
                    alchemyTable[x1][y1] = 1;
                } else if (!Gem.out2(x1 + 1, y1) && Gem.simpleTable(x1 + 1, y1) != null && x1 + 1 != x2
                        && (Gem.simpleTable(x1 + 1, y1).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x1 + 1, y1).getStatus() == Gem.STATUS_VANISHING)) {
                    alchemyTable[x1][y1] = 1;
                }
                if (!Gem.out2(x1, y1 - 1) && Gem.simpleTable(x1, y1 - 1) != null && y1 - 1 != y2
                        && (Gem.simpleTable(x1, y1 - 1).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x1, y1 - 1).getStatus() == Gem.STATUS_VANISHING)) {
                    if (alchemyTable[x1][y1] != 1) {
                        alchemyTable[x1][y1] = 2;
                    } else {
                        alchemyTable[x1][y1] = 3;
                    }
                } else if (!Gem.out2(x1, y1 + 1) && Gem.simpleTable(x1, y1 + 1) != null && y1 + 1 != y2
                        && (Gem.simpleTable(x1, y1 + 1).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x1, y1 + 1).getStatus() == Gem.STATUS_VANISHING)) {
                    if (alchemyTable[x1][y1] != 1) {
                        alchemyTable[x1][y1] = 2;
                    } else {
                        alchemyTable[x1][y1] = 3;
                    }
                }
            }
        }
        if (Gem.simpleTable(x2, y2) != null) {
            if (Gem.simpleTable(x2, y2).getStatus() == Gem.STATUS_FORMING
                    || Gem.simpleTable(x2, y2).getStatus() == Gem.STATUS_VANISHING) {
                if (!Gem.out2(x2 - 1, y2) && Gem.simpleTable(x2 - 1, y2) != null && x2 - 1 != x1
                        && (Gem.simpleTable(x2 - 1, y2).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x2 - 1, y2).getStatus() == Gem.STATUS_VANISHING)) {
                    alchemyTable[x2][y2] = 1;
                } else if (!Gem.out2(x2 + 1, y2) && Gem.simpleTable(x2 + 1, y2) != null && x2 + 1 != x1
                        && (Gem.simpleTable(x2 + 1, y2).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x2 + 1, y2).getStatus() == Gem.STATUS_VANISHING)) {
                    alchemyTable[x2][y2] = 1;
                }
                if (!Gem.out2(x2, y2 - 1) && Gem.simpleTable(x2, y2 - 1) != null && y2 - 1 != y1
                        && (Gem.simpleTable(x2, y2 - 1).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x2, y2 - 1).getStatus() == Gem.STATUS_VANISHING)) {
                    if (alchemyTable[x2][y2] != 1) {
                        alchemyTable[x2][y2] = 2;
                    } else {
                        alchemyTable[x2][y2] = 3;
                    }
                } else if (!Gem.out2(x2, y2 + 1) && Gem.simpleTable(x2, y2 + 1) != null && y2 + 1 != y1
                        && (Gem.simpleTable(x2, y2 + 1).getStatus() == Gem.STATUS_FORMING
                        || Gem.simpleTable(x2, y2 + 1).getStatus() == Gem.STATUS_VANISHING)) {
                    if (alchemyTable[x2][y2] != 1) {
                        alchemyTable[x2][y2] = 2;
                    } else {
                        alchemyTable[x2][y2] = 3;
                    }
                }
            }
        }
        // Each marked cell turns gold the cells at distance alchemySpreadTime along its row or
        // column, one step further each frame. Example: cell (4,5) with mark 1 golds (4,5), then
        // (3,5) and (5,5), and so on. After 8 steps the mark and time reset, by which point the
        // whole line is covered.
        for (int i = 1; i < 9; i++) {
            for (int j = 1; j < 9; j++) {
                boolean add = false;
                if (alchemyTable[i][j] == 1 || alchemyTable[i][j] == 3) {
                    if ((alchemySpreadTime[i][j] + i) < 9) {
                        goldenMatrix[alchemySpreadTime[i][j] + i][j] = true;
                    }
                    if ((i - alchemySpreadTime[i][j]) > 0) {
                        goldenMatrix[i - alchemySpreadTime[i][j]][j] = true;
                    }
                    add = true;
                }
                if (alchemyTable[i][j] == 2 || alchemyTable[i][j] == 3) {
                    if ((alchemySpreadTime[i][j] + j) < 9) {
                        goldenMatrix[i][alchemySpreadTime[i][j] + j] = true;
                    }
                    if ((j - alchemySpreadTime[i][j]) > 0) {
                        goldenMatrix[i][j - alchemySpreadTime[i][j]] = true;
                    }
                    add = true;
                }
                if (alchemySpreadTime[i][j] < 8 && add) {
                    alchemySpreadTime[i][j]++;
                } else {
                    alchemySpreadTime[i][j] = 0;
                    alchemyTable[i][j] = 0;
                }
            }
        }
    }
    private void drawStratamaxStepAndGem(Canvas canvas) {
        drawStratamaxStep(canvas);
        drawStratamaxGem(canvas);
    }
    /**
     * Draws the step bar at stepLeft / 20 of full length, with one divider for each remaining step
     * boundary. Example: 5 steps left give a quarter-length bar with 4 dividers.
     */
    public void drawStratamaxStep(Canvas canvas) {
        float ratio = (float) stepLeft / (float) MaxStep;
        timeBarSrcRect.set(0, 0, (int) (screenWidth * ratio * 450f / 60), screenWidth * 30 / 60);
        drawDstRect.set(screenWidth * 15 / 60f, Gem.off_bar, screenWidth * 15 / 60f + screenWidth * ratio * 448
                / 60, Gem.off_bar + Textures.height * 30 / 800);
        float H = Gem.off_bar - 7.5f * screenHeight / 800;
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.timebar, timeBarSrcRect, drawDstRect, null);

        for (int i = 1; i < stepLeft; i++) {
            Textures.drawBitmap(canvas, ((Jewelry) context).texture.timebar_divide, screenHeight * 15 / 800 + screenWidth * i
                    * 448 / 60 / MaxStep, screenHeight * 9 / 800 + H, null);
        }
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.timebar_b, screenHeight * 6 / 800, H, null);
    }
    /**
     * Draws "shown cleared count, mark, target", starting near 380/60 of a cell and shifted left
     * by half of 15/60 of a cell per digit of the shown count.
     */
    private void drawStratamaxGem(Canvas canvas) {
        int score = GemClearNumShow;
        int length = Gem.getIntLength(score);
        int f = 1;
        int i, g;
        for (i = 0; i < length - 1; i++) {
            f *= 10;
        }
        float startX = screenWidth * 380 / 60 - screenWidth * length * 15 / 60 / 2;
        int startY = 0;
        switch (Textures.ScreenType) {
            case Textures.L_SCREEN:
                startY = Gem.off_score + screenWidth * 14 / 60;
                break;
            case Textures.M_SCREEN:
                startY = Gem.off_score + screenWidth * 12 / 60;
                break;
            case Textures.S_SCREEN:
                startY = Gem.off_score + screenWidth * 10 / 60;
                break;
            default:
                break;
        }
        for (i = 0; i < length; i++) {
            g = score / f;
            score = score % f;
            f = f / 10;
            drawDstRect
                    .set(startX, startY, startX + screenWidth * 15 / 60, startY + screenWidth * 22 / 60);
            if (g <= 9 && g >= 0) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.number[g], null, drawDstRect, null);
            }
            startX += screenWidth * 15 / 60;
        }
        drawDstRect
                .set(startX, startY, startX + screenWidth * 16 / 60, startY + screenWidth * 26 / 60);
        Textures.drawBitmap(canvas, ((Jewelry) context).texture.mark, null, drawDstRect, null);
        startX += screenWidth * 16 / 60;
        score = GemNeedTClearNum;
        length = Gem.getIntLength(score);
        f = 1;
        for (i = 0; i < length - 1; i++) {
            f *= 10;
        }
        for (i = 0; i < length; i++) {
            g = score / f;
            score = score % f;
            f = f / 10;
            drawDstRect
                    .set(startX, startY, startX + screenWidth * 15 / 60, startY + screenWidth * 22 / 60);
            if (g <= 9 && g >= 0) {
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.number[g], null, drawDstRect, null);
            }
            startX += screenWidth * 15 / 60;
        }
    }

    /**
     * Mutable pair used to return the selected cell from getTarget.
     */
    static class XandY {
        public int x;
        public int y;
    }
}
