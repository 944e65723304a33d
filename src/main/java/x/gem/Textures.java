/*
 * Decodes the game's drawable resources into RGB_565 bitmaps sized for the current screen, keeps
 * them in public fields and arrays that drawing code reads, and recycles them again in groups. The
 * constructor stores the display size in static fields and picks the isScale mode and a ScreenType
 * from the pixel count and the width-to-height ratio. Each load method decodes through the private
 * create overloads, which either resize one image or cut frames out of a sprite sheet, and most
 * load methods have a free counterpart that recycles the same group. Sizes are written as
 * fractions of a 480 by 800 reference; when isScale is on, bitmaps keep their decoded size and the
 * static drawBitmap methods scale them by width/480 at draw time. drawStaticBackgroung composes a
 * background from bitmaps that loadBitmaps creates, so it needs that load to have run.
 */
package x.gem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;

import x.JewelsDeluxe.R;
import x.activity.GameView;
import x.exten.XFont;

/**
 * Holds every loaded bitmap as a public field; the numbered fields J1..J8, R1..R7 and g1..g7 are
 * also gathered by loadPlayPictures into the arrays J, Rotate and g, which are read from index 1,
 * so index 0 of those arrays stays null.
 */
public class Textures {
    /**
     * Used only to reach Resources in the load methods and in drawStaticBackgroung.
     */
    private Context context;
    /**
     * tempBitmap receives the previous bg_static in changeBackground and is recycled by freeAll.
     */
    public Bitmap logo, tempBitmap;
    public Bitmap J1, J2, J3, J4, J5, J6, J7, J8,
            J9, J10, J11;
    public Bitmap V1_L1, V2_L1, V3_L1,
            V4_L1, V5_L1, V6_L1, V7_L1, V1_L2,
            V2_L2, V3_L2,
            V4_L2, V5_L2, V6_L2, V7_L2;
    public Bitmap R1, R2, R3, R4, R5, R6, R7;
    public Bitmap magiccube, power_magiccube, power_light;
    public Bitmap FeaturedButton, help_alchemy, help_stratamax, help_classic,
            help_endless, help_time, help_quest;
    public Bitmap button_cancel, button_continue, button_new,
            button_cancel_touched, button_continue_touched, button_new_touched,
            button1_touched, button2_touched;
    public Bitmap buttonTextHelp, buttonTextFeaturedGame, buttonTextClassic,
            buttonTextTime, buttonTextEndless, buttonTextAlchemy,
            buttonTextStratamax, buttonTextPlay, buttonTextScore,
            buttonTextQuest, buttonTextComing;
    public Bitmap buttonTextHelpTouched, buttonTextClassicTouched,
            buttonTextTimeTouched, buttonTextEndlessTouched,
            buttonTextAlchemyTouched, buttonTextStratamaxTouched,
            buttonTextPlayTouched, buttonTextScoreTouched,
            buttonTextQuestTouched;
    public Bitmap button_lose_menu, button_lose_again, button_lose_menu_touched,
            button_lose_again_touched;
    public Bitmap bg1, bg2, bg3, bg_loading, timebar, timebar_b, timebar_divide,
            bg_static;
    public Bitmap g1, g2, g3, g4, g5, g6, g7;
    public Bitmap no_more_move, time_out, golden, combo, good, excellent,
            perfect, unbelievable, pause, pauseWords, pauseTouched, lock;
    /**
     * help_character has 128 slots so a character's ASCII code indexes it directly; grayGem uses
     * slots 1 to 8, matching J1 to J8.
     */
    public Bitmap help_character[] = new Bitmap[128],
            grayGem[] = new Bitmap[9];
    /**
     * Shared glyph renderer, handed the help_character table and the glyph size in
     * loadHelpPictures.
     */
    public static XFont font = new XFont();
    /**
     * Scratch rectangles reused by the static drawBitmap methods; their contents are overwritten
     * on each call.
     */
    private static RectF rf = new RectF();
    private static Rect r = new Rect();
    /**
     * V[1] to V[7] each receive five frames cut from the v1..v7 sheets, one board cell (width / 8)
     * square; row 0 is never filled. number holds 12 digit frames and combonumber 10.
     */
    public Bitmap V[][] = new Bitmap[8][5],
            targeted[] = new Bitmap[2], button3, leader, sound, music,
            number[] = new Bitmap[12], combonumber[] = new Bitmap[10];
    /**
     * power_fire is filled only in row 6, with seven frames. scoreshow is filled column by column
     * from a 10-column, 7-row sheet, so scoreshow[i][7] is never filled. forming_magiccube gets
     * seven frames from one sheet and two more, at indices 7 and 8, from a second sheet.
     */
    public Bitmap power_fire[][] = new Bitmap[7][7], V_F[] = new Bitmap[6],
            forming_fire[] = new Bitmap[11], forming_magiccube[] = new Bitmap[9],
            vanishing_magiccube[] = new Bitmap[5], mark, forming_light[] = new Bitmap[5],
            V_L1[] = new Bitmap[8], power_light_star[] = new Bitmap[4],
            power_light_star1[] = new Bitmap[3],
            scoreshow[][] = new Bitmap[10][8],
            hintArrow, hintBall[] = new Bitmap[3], stars1, stars2, stars3,
            check, hint, hintTouched, button1, button2, glimmer[] = new Bitmap[2],
            score_b, level_b, level, levelup, stars_shining,rate1,rate2;
    /**
     * J and Rotate are allocated in loadPlayPictures. The two lose-button arrays hold the normal
     * frame at 0 and the touched frame at 1, and the matching single fields point at those same
     * objects.
     */
    public Bitmap J[], Rotate[], button_lose_again_[] = new Bitmap[2],
            button_lose_menu_[] = new Bitmap[2];
    /**
     * isScale chooses the sizing mode for every create call and is switched off briefly around
     * loads that must come out at exact screen size; isScale2 and isScaleShow copy its starting
     * value, and drawBitmap scales when isScale or isScaleShow is set.
     */
    public static boolean isScale = false, isScale2 = false, isScaleShow = false;
    /**
     * Written by the constructor and shared by all instances and the static draw helpers; bgNum
     * counts background changes and picks the next one.
     */
    public static int width , height, ScreenType, bgNum;
    public static final int L_SCREEN = 0, M_SCREEN = 1, S_SCREEN = 2;
    /**
     * Each flag turns true right after its star bitmap is created in loadBitmaps and back to false
     * in freeStars, so a flag tells whether that star bitmap has been made since the last
     * freeStars.
     */
    public boolean preStar1 = false,preStar2 = false,preStar3 = false;
    /**
     * Scratch canvas, paint and color matrix reused by the gray-gem pass at the end of
     * loadPlayPictures.
     */
    private static Canvas canvas4PL = new Canvas();
    private static Paint paint4PL = new Paint();
    private static ColorMatrix colorMatrix4PL = new ColorMatrix();
    /**
     * Set to this in the constructor; several methods, such as the gray-gem pass and
     * drawStaticBackgroung, reach bitmaps through it.
     */
    public Textures _singleInstance=null;
    /**
     * Stores the display size, chooses isScale from the screen area relative to 480 by 800 and
     * ScreenType from width over height; nothing is decoded here, so a load method must run before
     * any bitmap field is read.
     */
    public Textures(Context context,DisplayMetrics dm){
        _singleInstance = this;
        this.context = context;
        
        height = dm.heightPixels;
        width = dm.widthPixels;
        Log.w("x y 2", " h = " + dm.heightPixels + " w = " + dm.widthPixels);
        // size is an int, so the divisions truncate and the test below holds only when the area is
        // at least twice 480 by 800: 720x1280 gives 921600 / 800 / 480 = 2, so isScale turns on,
        // while 480x800 gives 1 and leaves it off.
        int size = height * width / 800 / 480;
        if (size > 1.65) {
            isScale = true;
        }
        isScale2 = isScale;
        isScaleShow = isScale;
        float ratio = (float) width / (float) height;
        // Wider screens get the higher type: 768x1024 gives 0.75, S_SCREEN; 800x1280 gives 0.625,
        // M_SCREEN; 480x800 gives 0.6 and 1080x1920 about 0.56, both L_SCREEN.
        if (ratio > 0.7) {
            ScreenType = S_SCREEN;
        } else if (ratio > 0.62) {
            ScreenType = M_SCREEN;
        } else {
            ScreenType = L_SCREEN;
        }
        Log.d("screen", "ratio = " + ratio + " width = " + width
                + " height + " + height);
    }
    /**
     * The constructor has already pointed _singleInstance at this object, so on an existing object
     * this returns that object; a new Textures is built only when the field is null and context is
     * non-null, and any other call logs a warning.
     */
    public Textures getInstance(Context context,DisplayMetrics dm){
        if(_singleInstance==null&&context!=null){
            _singleInstance = new Textures(context,dm);
        }else{
            Log.w(" texlog "," getInstance ");
        }
        return _singleInstance;
    }
    /**
     * Lowers the preStar flags before recycling, so no flag reports a star bitmap that is already
     * recycled; the loading background made by loadLoadings is recycled here as well.
     */
    public void freeStars(){
    	preStar1 = false;
    	preStar2 = false;
    	preStar3 = false;
    	free(bg_loading);
    	free(stars1);
    	free(stars2);
    	free(stars3);
    }
    /**
     * Recycles every group the load methods create and then sets many arrays to null, including
     * help_character, grayGem, V, number, scoreshow and the frame arrays, so the load methods that
     * write into those arrays must not run again on this object. It ends with a System.gc()
     * request, which the VM may act on later.
     */
    public void freeAll() {
        free(tempBitmap);
        free(pauseWords);
        free(help_alchemy);
        free(help_stratamax);
        free(help_classic);
        free(help_endless);
        free(help_time);
        free(help_quest);
        // Slots of help_character that were never filled are null, and free skips null.
        for(int i=0;i<128;i++){
            free(help_character[i]);
        }
        help_character = null;
        for(int i=0;i<9;i++){
            free(grayGem[i]);
        }
        grayGem = null;
        free(stars1);
        free(stars2);
        free(stars3);
        free(logo);
        free(lock);
        free(score_rank);
        free(score_mode);
        free(leader);
        free(sound);
        free(music);
        free(shell);
        free(g1);
        free(g2);
        free(g3);
        free(g4);
        free(g5);
        free(g6);
        free(g7);
        free(J11);
        free(J1);
        free(J2);
        free(J3);
        free(J4);
        free(J5);
        free(J6);
        free(J7);
        free(J8);
        free(J9);
        free(J10);
        // Only rows 1 to 7 of V were filled, so row 0 is skipped.
        for (int i = 1; i < 8; i++)
            for (int j = 0; j < 5; j++) {
                free(V[i][j]);
                free(V[i][j]);
                free(V[i][j]);
                free(V[i][j]);
                free(V[i][j]);
                free(V[i][j]);
                free(V[i][j]);
            }
        V = (Bitmap[][]) null;
        free(combo);
        for (int j = 0; j < 10; j++)
            free(combonumber[j]);
        combonumber = null;
        free(good);
        free(excellent);
        free(perfect);
        free(unbelievable);
        free(golden);

        free(R1);
        free(R2);
        free(R3);
        free(R4);
        free(R5);
        free(R6);
        free(R7);
        free(targeted[1]);
        free(targeted[0]);
        targeted = null;
        for (int j = 0; j < 12; j++)
            free(number[j]);
        number = null;
        free(timebar_divide);
        // Only row 6 of power_fire was filled, so only that row is recycled before the whole array
        // is dropped.
        for (int j = 0; j < 7; j++)
            free(power_fire[6][j]);
        power_fire = (Bitmap[][]) null;
        for (int i = 0; i < 6; i++)
            free(V_F[i]);
        V_F = null;
        for (int j = 0; j < 11; j++)
            free(forming_fire[j]);
        forming_fire = null;
        for (int k = 0; k < 5; k++)
            free(forming_light[k]);
        forming_light = null;
        free(V1_L1);
        free(V1_L2);
        free(V2_L1);
        free(V2_L2);
        free(V3_L1);
        free(V3_L2);
        free(V4_L1);
        free(V4_L2);
        free(V5_L1);
        free(V5_L2);
        free(V6_L1);
        free(V6_L2);
        free(V7_L1);
        free(V7_L2);
        free(V_L1[1]);
        V_L1 = null;
        free(power_light);
        for (int i = 0; i < 4; i++)
            free(power_light_star[i]);
        power_light_star = null;
        for (int i = 0; i < 3; i++)
            free(power_light_star1[i]);
        power_light_star1 = null;
        free(magiccube);
        // Columns 0 to 9 and rows 0 to 6 match the 10 by 7 numbershow sheet split in
        // loadPlayPictures.
        for (int i = 0; i < 10; i++)
            for (int j = 0; j < 7; j++)
                free(scoreshow[i][j]);
        scoreshow = (Bitmap[][]) null;
        for (int i = 0; i < 9; i++)
            free(forming_magiccube[i]);
        forming_magiccube = null;
        free(power_magiccube);
        for (int i = 0; i < 5; i++)
            free(vanishing_magiccube[i]);
        vanishing_magiccube = null;

        free(hintArrow);
        for (int i = 0; i < 3; i++)
            free(hintBall[i]);
        hintBall = null;

        free(bg1);
        free(bg2);
        free(bg3);
        free(check);
        free(hint);
        free(pause);
        free(pauseTouched);
        free(hintTouched);
        free(level_b);
        free(score_b);
        free(timebar);
        free(timebar_b);
        for (int i = 0; i < 2; i++)
            free(glimmer[i]);
        glimmer = null;

        free(level);
        free(levelup);
        free(stars_shining);
        free(rate1);
        free(rate2);
        

        free(button1);
        free(button1_touched);
        free(button2);
        free(button2_touched);
        free(button3);
        free(button_cancel);
        free(button_new);
        free(button_continue);
        free(button_cancel_touched);
        free(button_new_touched);
        free(button_continue_touched);

        free(FeaturedButton);
        free(buttonTextFeaturedGame);
        free(buttonTextClassic);
        free(buttonTextClassicTouched);
        free(buttonTextTime);
        free(buttonTextTimeTouched);
        free(buttonTextEndless);
        free(buttonTextEndlessTouched);
        free(buttonTextAlchemy);
        free(buttonTextAlchemyTouched);
        free(buttonTextStratamax);
        free(buttonTextStratamaxTouched);
        free(buttonTextPlay);
        free(buttonTextPlayTouched);
        free(buttonTextScore);
        free(buttonTextScoreTouched);
        free(buttonTextHelp);
        free(buttonTextHelpTouched);
        free(buttonTextQuest);
        free(buttonTextQuestTouched);
        free(buttonTextComing);
        free(hint);
        free(hintTouched);
        free(pause);
        free(pauseTouched);
        free(mark);

        free(button_lose_again_[0]);
        free(button_lose_again_[1]);
        button_lose_again_ = null;
        free(button_lose_again);
        free(button_lose_again_touched);
        free(button_lose_menu_[0]);
        free(button_lose_menu_[1]);
        button_lose_menu_ = null;
        free(button_lose_menu);
        free(button_lose_menu_touched);
        free(no_more_move);
        free(time_out);

        free(helpText1);
        free(helpText2);
        free(helpText3);
        free(helpText4);
        free(helpText5);
        free(bg_static);
        System.gc();
    }

    /**
     * Recycles b unless it is null or already recycled. Assigning null reaches only the parameter,
     * so the caller's field still points at the recycled bitmap; reload code therefore has to test
     * isRecycled, as loadLoadings does.
     */
    private void free(Bitmap b) {
        if (b != null)
            if (!b.isRecycled()) {
                b.recycle();
                b = null;
            }
        // b is still non-null here only when it arrived already recycled, so the warning marks a
        // second free of the same bitmap.
        if (b != null)
            if (b.isRecycled()) {
                Log.w("texlog", "interesting!");
            }
    }

    /**
     * Loads the menu bitmaps and, part way through, the play bitmaps via loadPlayPictures. stars1,
     * stars2 and stars3 are created at the start, middle and end, and each preStar flag is raised
     * only after its bitmap exists, so the flags show how far loading has got.
     */
    public void loadBitmaps() {
        Resources r = context.getResources();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and no alpha. inScaled false stops density scaling
        // during decode, so only the w and h given to create decide the final size. inMutable
        // lets the stars and gray gems be drawn into.
        options.inDither = true;
        options.inScaled = false;
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Width scales by width/480 and height by height/800 here, so lock stretches with the
        // screen's aspect: on 720x1280 it is 54 by 76.
        lock = create(R.drawable.lock, width * 36 / 480, height * 48 / 800,
                options, r);

        // Both sides come from width, so these keep their shape on any aspect: on a 720-wide
        // screen they are 85 by 171.
        leader = create(R.drawable.leader, width * 57 / 480, width * 114 / 480,
                options, r);
        sound = create(R.drawable.sound, width * 57 / 480, width * 114 / 480,
                options, r);
        music = create(R.drawable.music, width * 57 / 480, width * 114 / 480,
                options, r);

        logo = create(R.drawable.logo, width * 455 / 480, height * 240 / 800,
                options, r);

        stars_shining = create(R.drawable.stars_shine, width * 30 / 480,
                width * 34 / 480, options, r);

        // Cuts the number sheet into 12 equal frames in one row; loadPlayPictures, called further
        // down, cuts the same sheet again at 16 by 26 reference units and replaces these entries.
        create(number, R.drawable.number, width * 15 / 480, width * 22 / 480,
                options, r, 12, 1);

        rate1 = create(R.drawable.rate1, width * 74 / 480, height * 70 / 800, options, r);
        rate2 = create(R.drawable.rate2, width * 74 / 480, height * 70 / 800, options, r);

        button1 = create(R.drawable.button1, width * 282 / 480,
                height * 104 / 800, options, r);
        button1_touched = create(R.drawable.button1_touched,
                width * 322 / 480, height * 104 / 800, options, r);

        button2 = create(R.drawable.button2, width * 223 / 480,
                height * 75 / 800, options, r);
        button2_touched = create(R.drawable.button2_touched,
                width * 223 / 480, height * 80 / 800, options, r);

        button3 = create(R.drawable.button3, width * 282 / 480,
                height * 104 / 800, options, r);

        FeaturedButton = create(R.drawable.featurebutton, width * 282 / 480,
                height * 104 / 800, options, r);

        // Full screen width and 223/480 of it tall: 1080 by 501 on a 1080-wide screen.
        stars1 = create(R.drawable.stars1, width, width * 223 / 480, options, r);
        preStar1 = true;
        
        // The play bitmaps decode with this same options object, which is mutable and RGB_565.
        loadPlayPictures(r, options);
        
        stars2 = create(R.drawable.stars2, width, width * 223 / 480, options, r);
        preStar2 = true;

        // The cancel, new and continue sheets hold two frames stacked in one column and two rows:
        // frame (0, 0) is the normal face and frame (0, 1) the touched face.
        button_cancel = create(R.drawable.cancel, width * 211 / 480,
                width * 64 / 480, options, r, 0, 0, 1, 2);
        button_cancel_touched = create(R.drawable.cancel, width * 211 / 480,
                width * 64 / 480, options, r, 0, 1, 1, 2);
        button_new = create(R.drawable.new1, width * 211 / 480,
                width * 64 / 480, options, r, 0, 0, 1, 2);
        button_new_touched = create(R.drawable.new1, width * 211 / 480,
                width * 64 / 480, options, r, 0, 1, 1, 2);
        button_continue = create(R.drawable.continue1, width * 211 / 480,
                width * 64 / 480, options, r, 0, 0, 1, 2);
        button_continue_touched = create(R.drawable.continue1,
                width * 211 / 480, width * 64 / 480, options, r, 0, 1, 1, 2);

        // hint and hintTouched are both the single frame of a 1 by 1 split, so they decode to the
        // same picture.
        hint = create(R.drawable.hint, width * 92 / 480, width * 32 / 480,
                options, r, 0, 0, 1, 1);
        hintTouched = create(R.drawable.hint, width * 92 / 480,
                width * 32 / 480, options, r, 0, 0, 1, 1);
        pause = create(R.drawable.pause, width * 54 / 480, width * 54 / 480,
                options, r, 0, 0, 1, 2);
        pauseTouched = create(R.drawable.pause, width * 54 / 480,
                width * 54 / 480, options, r, 0, 1, 1, 2);

        // A 1 by 1 split takes the whole image, as for buttonTextHelp and buttonTextComing.
        buttonTextFeaturedGame = create(R.drawable.featuredgame,
                width * 132 / 480, width * 44 / 480, options, r, 0, 0,1,1);
        buttonTextClassic = create(R.drawable.classic, width * 145 / 480,
                width * 30 / 480, options, r, 0, 0, 1, 2);
        buttonTextClassicTouched = create(R.drawable.classic,
                width * 145 / 480, width * 30 / 480, options, r, 0, 1, 1, 2);
        buttonTextTime = create(R.drawable.time, width * 93 / 480,
                width * 30 / 480, options, r, 0, 0, 1, 2);
        buttonTextTimeTouched = create(R.drawable.time, width * 93 / 480,
                width * 30 / 480, options, r, 0, 1, 1, 2);
        buttonTextEndless = create(R.drawable.endless, width * 160 / 480,
                width * 30 / 480, options, r, 0, 0, 1, 2);
        buttonTextEndlessTouched = create(R.drawable.endless,
                width * 160 / 480, width * 30 / 480, options, r, 0, 1, 1, 2);
        buttonTextAlchemy = create(R.drawable.alchemy,
                width * 159 / 480, width * 28 / 480, options, r, 0, 0, 1,2);
        buttonTextAlchemyTouched = create(R.drawable.alchemy,
                width * 159 / 480, width * 28 / 480, options, r, 0, 1, 1, 2);
        buttonTextStratamax = create(R.drawable.stratamax, width * 170 / 480,
                width * 28 / 480, options, r, 0, 0, 1, 2);
        buttonTextStratamaxTouched = create(R.drawable.stratamax,
                width * 170 / 480, width * 28 / 480, options, r, 0, 1, 1, 2);

        buttonTextPlay = create(R.drawable.play, width * 90 / 480,
                width * 30 / 480, options, r, 0, 0, 1, 2);
        buttonTextPlayTouched = create(R.drawable.play, width * 90 / 480,
                width * 30 / 480, options, r, 0, 1, 1, 2);
        buttonTextScore = create(R.drawable.score, width * 117 / 480,
                width * 30 / 480, options, r, 0, 0, 1, 2);
        buttonTextScoreTouched = create(R.drawable.score, width * 117 / 480,
                width * 30 / 480, options, r, 0, 1, 1, 2);
        buttonTextHelp = create(R.drawable.help, width * 101 / 480,
                width * 45 / 480, options, r, 0, 0, 1, 1);
        buttonTextQuest = create(R.drawable.quest, width * 123 / 480,
                width * 28 / 480, options, r, 0, 0, 1, 2);
        buttonTextQuestTouched = create(R.drawable.quest, width * 123 / 480,
                width * 28 / 480, options, r, 0, 1, 1, 2);
        buttonTextComing = create(R.drawable.coming, width * 170 / 480,
                width * 22 / 480, options, r, 0, 0, 1, 1);

        // width * 480 / 480 is just width, so stars3 spans the screen and is 339/480 of it tall.
        stars3 = create(R.drawable.stars3, width * 480 / 480, width * 339 / 480, options, r);
        preStar3 = true;
    }
    /**
     * Recycles the help bitmaps and the help_character entries but keeps the array, so
     * loadHelpPictures can fill it again.
     */
    public void freeHelpPictures(){
        free(helpText1);
        free(helpText2);
        free(helpText3);
        free(helpText4);
        free(helpText5);
        free(shell);
        free(help_alchemy);
        free(help_stratamax);
        free(help_classic);
        free(help_endless);
        free(help_time);
        free(help_quest);
        for(int i=0;i<128;i++){
            free(help_character[i]);
        }
    }

    /**
     * Builds the mode labels for the help screen, the glyph table for the shared font and the
     * shell backdrop.
     */
    public void loadHelpPictures() {
        Resources r = context.getResources();

        // Unlike loadBitmaps, these options leave inMutable off; inScaled is off so the decode
        // keeps the resource's pixel size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        help_alchemy = create(R.drawable.help_alchemy, width * 91 / 480,
                width * 27 / 480, options, r);
        help_stratamax = create(R.drawable.help_stratamax, width * 110 / 480,
                width * 28 / 480, options, r);
        help_classic = create(R.drawable.help_classic, width * 218 / 480,
                width * 33 / 480, options, r);
        help_endless = create(R.drawable.help_endless, width * 222 / 480,
                width * 33 / 480, options, r);
        help_quest = create(R.drawable.help_quest, width * 192 / 480, width
                * 33 / 480, options, r);
        help_time = create(R.drawable.help_time, width * 168 / 480,
                width * 33 / 480, options, r);

        // characters are indexed by their ASCII code
        if (!isScale) {
            // The digit sheet has 10 frames in one row; digit i goes to slot i + 48, so '7' lands
            // in slot 55.
            for (int i = 0; i <= 9; i++)
                help_character[i + 48] = create(R.drawable.help_number, width
                        * 21 / 480, width * 28 / 480, options, r, i, 0, 10, 1);
            // Letters take frame i - 65 of a 26-frame row: 'C' (67) takes frame 2.
            for (int i = 65; i <= 90; i++)
                help_character[i] = create(R.drawable.help_character, width
                        * 21 / 480, width * 28 / 480, options, r, i - 65, 0, 26, 1);
            // The dot sheet holds two frames: frame 0 goes to '.' (46) and frame 1 to '!' (33).
            help_character[46] = create(R.drawable.dot, width * 12 / 480, width
                    * 26 / 480, options, r, 0, 0, 2, 1);
            help_character[33] = create(R.drawable.dot, width * 12 / 480, width
                    * 26 / 480, options, r, 1, 0, 2, 1);
        } else {
            // With isScale switched off, the glyphs are resized to w by h screen pixels even in
            // scale mode, and the flag is restored straight after; both branches make the same
            // calls, so only the mode differs.
            isScale = false;
            for (int i = 0; i <= 9; i++)
                help_character[i + 48] = create(R.drawable.help_number, width
                        * 21 / 480, width * 28 / 480, options, r, i, 0, 10, 1);
            for (int i = 65; i <= 90; i++)
                help_character[i] = create(R.drawable.help_character, width
                        * 21 / 480, width * 28 / 480, options, r, i - 65, 0, 26, 1);
            help_character[46] = create(R.drawable.dot, width * 12 / 480, width
                    * 26 / 480, options, r, 0, 0, 2, 1);
            help_character[33] = create(R.drawable.dot, width * 12 / 480, width
                    * 26 / 480, options, r, 1, 0, 2, 1);
            isScale = true;
        }
        // The glyph size handed to the font is the same 21 by 28 reference units, scaled by
        // width/480, that the glyphs above were made at.
        font.initialFont(width * 21 / 480, width * 28 / 480, help_character);

        if (!isScale)
            shell = create(R.drawable.shell, width, height * 227 / 800, options, r);
        else {
            // shell is likewise built at full width by 227/800 of the height whatever the mode,
            // then isScale is restored.
            isScale = false;
            shell = create(R.drawable.shell, width, height * 227 / 800, options, r);
            isScale = true;
        }
    }
    public void freeScorePictures(){
        free(score_rank);
        free(score_mode);
    }

    /**
     * Decodes the two ranking-screen images at widths of 419/480 of the screen; freeScorePictures
     * recycles them.
     */
    public void loadScorePictures() {

        Resources r = context.getResources();

        Log.w("w", " r = " + r);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        score_rank = create(R.drawable.score_rank,
                width * 419 / 480, width * 463 / 480,
                options, r);
        score_mode = create(R.drawable.score_mode,
                width * 419 / 480, width * 88 / 480,
                options, r);
    }
    /**
     * Recycles the play group built by loadPlayPicturesPre, loadPlayPicturesRear and
     * loadPlayPictures but keeps the arrays allocated, so they can be filled again. The
     * lose-button fields point at the entries of button_lose_menu_ and button_lose_again_, so
     * freeing the fields recycles those entries too.
     */
    public void freePlayPictures(){
        free(pauseWords);
        free(mark);
        for(int i=0;i<9;i++){
            free(grayGem[i]);
        }
        free(button_lose_menu);
        free(button_lose_menu_touched);
        free(button_lose_again);
        free(button_lose_again_touched);
        for (int i = 0; i < 10; i++)
            for (int j = 0; j < 7; j++)
                free(scoreshow[i][j]);
        
        free(button2);
        free(button2_touched);
        free(hintArrow);
        for (int i = 0; i < 3; i++)
            free(hintBall[i]);
        free(no_more_move);
        free(time_out);
        free(golden);
        free(V1_L1);
        free(combo);
        for (int j = 0; j < 10; j++)
            free(combonumber[j]);
        free(good);
        free(excellent);
        free(perfect);
        free(unbelievable);

        free(g1);
        free(g2);
        free(g3);
        free(g4);
        free(g5);
        free(g6);
        free(g7);

        free(V_L1[1]);
        free(timebar_divide);
        free(power_magiccube);
        for (int i = 0; i < 5; i++)
            free(vanishing_magiccube[i]);
        // Frames 0 to 6 came from the first magic-cube sheet and 7 to 8 from the second.
        for (int i = 0; i < 7; i++) free(forming_magiccube[i]);
        for (int i = 7; i < 9; i++) free(forming_magiccube[i]);

        for (int i = 0; i < 6; i++)
            free(V_F[i]);
        for (int j = 0; j < 11; j++)
            free(forming_fire[j]);
        for (int k = 0; k < 5; k++)
            free(forming_light[k]);
        // Only rows 1 to 7 of V hold bitmaps.
        for (int i = 1; i < 8; i++)
            for (int j = 0; j < 5; j++) {
                switch (i) {
                case 1:
                    free(V[i][j]);
                    break;
                case 2:
                    free(V[i][j]);
                    break;
                case 3:
                    free(V[i][j]);
                    break;
                case 4:
                    free(V[i][j]);
                    break;
                case 5:
                    free(V[i][j]);
                    break;
                case 6:
                    free(V[i][j]);
                    break;
                case 7:
                    free(V[i][j]);
                    break;
                default:
                    break;
                }
            }
        free(R1);
        free(R2);
        free(R3);
        free(R4);
        free(R5);
        free(R6);
        free(R7);
        free(targeted[0]);
        free(targeted[1]);
        free(J1);
        free(J2);
        free(J3);
        free(J4);
        free(J5);
        free(J6);
        free(J7);
        free(J8);
        // Only row 6 of power_fire is filled.
        for (int j = 0; j < 7; j++)
            free(power_fire[6][j]);
        for (int i = 0; i < 4; i++)
            free(power_light_star[i]);
        for (int i = 0; i < 3; i++)
            free(power_light_star1[i]);

        free(bg1);
        free(bg2);
        free(bg3);
        free(check);
        free(level_b);
        free(level);
        free(levelup);
        free(score_b);
        free(timebar);
        free(timebar_b);

        free(glimmer[1]);
        free(glimmer[0]);

        free(bg_static);
    }
    /**
     * Loads what the play screen needs first: the pause text, mark, the two lose buttons and
     * button2. Each lose sheet is split 1 by 2 into its array, and then slot 0 becomes the normal
     * field and slot 1 the touched field.
     */
    public void loadPlayPicturesPre(){
        Resources r = context.getResources();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        pauseWords = create(R.drawable.pausewords, width * 313 / 480, width * 69 / 480,
                options, r);
        mark = create(R.drawable.mark, width * 16 / 480, width * 26 / 480,
                options, r);

        create(button_lose_menu_, R.drawable.button_lose_menu, width * 211 / 480,
                width * 62 / 480, options, r, 1, 2);
        button_lose_menu = button_lose_menu_[0];
        button_lose_menu_touched = button_lose_menu_[1];
        create(button_lose_again_, R.drawable.button_lose_again, width * 211 / 480,
                width * 62 / 480, options, r, 1, 2);
        button_lose_again = button_lose_again_[0];
        button_lose_again_touched = button_lose_again_[1];
        // button2 is built again here at 80/800 of the height, where loadBitmaps used 75/800, and
        // this call replaces that reference.
        button2 = create(R.drawable.button2, width * 223 / 480,
                height * 80 / 800, options, r);
        button2_touched = create(R.drawable.button2_touched,
                width * 223 / 480, height * 80 / 800, options, r);


    }
    /**
     * Loads the second play group; freePlayPicturesRear recycles exactly the bitmaps created here.
     */
    public void loadPlayPicturesRear(){
        Resources r = context.getResources();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        create(hintBall, R.drawable.hintball, width * 128 / 480, width * 128 / 480,
                options, r, 3, 1);
        no_more_move = create(R.drawable.nomoremove, width * 372 / 480,
                height * 78 / 800, options, r);
        time_out = create(R.drawable.timeout, width * 232 / 480,
                height * 78 / 800, options, r);
        // width / 8 is one board cell, so this is 12 cells wide and a full width tall: 720 by 480
        // on a 480-wide screen.
        V1_L1 = create(R.drawable.vanishing_light7, width / 8 * 12,
                width, options, r);
        combo = create(R.drawable.combo, width * 173 / 480, width * 49 / 480,
                options, r);
        create(combonumber, R.drawable.combonumber, width * 51 / 480,
                width * 69 / 480, options, r, 10, 1);
        good = create(R.drawable.good, width * 163 / 480, width * 63 / 480,
                options, r);
        excellent = create(R.drawable.excellent, width * 357 / 480,
                width * 63 / 480, options, r);
        perfect = create(R.drawable.perfect, width * 290 / 480, width * 65 / 480,
                options, r);
        unbelievable = create(R.drawable.unbelievable, width * 432 / 480,
                width * 58 / 480, options, r);

    }
    public void freePlayPicturesRear(){
        for (int i = 0; i < 3; i++)
            free(hintBall[i]);
        free(no_more_move);
        free(time_out);
        free(V1_L1);
        free(combo);
        for (int j = 0; j < 10; j++)
            free(combonumber[j]);
        free(good);
        free(excellent);
        free(perfect);
        free(unbelievable);
    }
    /**
     * Builds the board bitmaps: score digits, gems J1..J8 and their gray copies, the frame sheets
     * behind V, Rotate and the power and forming arrays, and the board frame and panels. J must be
     * filled before the gray pass because that pass reads J[i] for i from 1 to 8. loadBitmaps
     * passes its mutable RGB_565 options.
     */
    public void loadPlayPictures(Resources r, BitmapFactory.Options options) {

        // numbershow is 10 columns by 7 rows; the 2D create stores column i, row j at
        // scoreshow[i][j].
        create(scoreshow, R.drawable.numbershow, width * 27 / 480,
                width * 28 / 480, options, r, 10, 7);

        if (!isScale)
            hintArrow = create(R.drawable.hintarrow, width * 33 / 480, width * 28 / 480, options, r);
        else {
            isScale = false;
            hintArrow = create(R.drawable.hintarrow, width * 33 / 480, width * 28 / 480, options, r);
            isScale = true;
        }
        timebar_divide = create(R.drawable.divide, width * 4 / 480,
                width * 26 / 480, options, r);

        create(glimmer, R.drawable.glimmer, width * 42 / 480, height * 60 / 800,
                options, r, 2, 1);
        golden = create(R.drawable.golden, width * 60 / 480, width * 60 / 480,
                options, r);
        // Replaces the number frames made in loadBitmaps with ones of 16 by 26 reference units.
        create(number, R.drawable.number, width * 16 / 480, width * 26 / 480,
                options, r, 12, 1);

        // g is read from index 1 to 7; g[0] stays null.
        g = new Bitmap[8];
        
        g1 = create(R.drawable.g1, width/8, width/8, options, r);
        g2 = create(R.drawable.g2, width/8, width/8, options, r);
        g3 = create(R.drawable.g3, width/8, width/8, options, r);
        g4 = create(R.drawable.g4, width/8, width/8, options, r);
        g5 = create(R.drawable.g5, width/8, width/8, options, r);
        g6 = create(R.drawable.g6, width/8, width/8, options, r);
        g7 = create(R.drawable.g7, width/8, width/8, options, r);
        
        g[1] = g1;
        g[2] = g2;
        g[3] = g3;
        g[4] = g4;
        g[5] = g5;
        g[6] = g6;
        g[7] = g7;
        
        power_magiccube = create(R.drawable.power_magiccube, width * 97 / 480,
                width * 97 / 480, options, r);

        create(vanishing_magiccube, R.drawable.vanishing_magiccube,
                width * 90 / 480, width * 90 / 480, options, r, 5, 1);
        // The first call fills forming_magiccube[0..6]; the second passes stride 7, so its two
        // frames land in slots 7 and 8 of the nine.
        create(forming_magiccube, R.drawable.forming_magiccube1,
                width * 116 / 480, width * 116 / 480, options, r, 7, 1);
        create(forming_magiccube, R.drawable.forming_magiccube2,
                width * 370 / 480, width * 21 / 480, options, r, 2, 1, 7);
        
        create(V_F, R.drawable.vanishing_fire, width * 300 / 480,
                width * 300 / 480, options, r, 6, 1);
        create(forming_light, R.drawable.forming_light, width * 102 / 480,
                width * 102 / 480, options, r, 5, 1);

        // Each gem type i from 1 to 7 gets its five-frame sheet cut into V[i], one cell (width /
        // 8) square.
        for (int i = 1; i < 8; i++) {
            switch (i) {

            case 1:
                create(V[i], R.drawable.v1, width / 8, width / 8,
                        options, r, 5, 1);
                break;
            case 2:
                create(V[i], R.drawable.v2, width / 8, width / 8,
                        options, r, 5, 1);
                break;
            case 3:
                create(V[i], R.drawable.v3, width / 8, width / 8,
                        options, r, 5, 1);
                break;
            case 4:
                create(V[i], R.drawable.v4, width / 8, width / 8,
                        options, r, 5, 1);
                break;
            case 5:
                create(V[i], R.drawable.v5, width / 8, width / 8,
                        options, r, 5, 1);
                break;
            case 6:
                create(V[i], R.drawable.v6, width / 8, width / 8,
                        options, r, 5, 1);
                break;
            case 7:
                create(V[i], R.drawable.v7, width / 8, width / 8,
                        options, r, 5, 1);
                break;
            default:
                break;
            }
        }
        // R4 is six cells wide and the others four, all one cell tall: on a 480-wide screen, 360
        // by 60 and 240 by 60.
        R1 = create(R.drawable.r1, width / 8 * 4, width / 8,
                options, r);
        R2 = create(R.drawable.r2, width / 8 * 4, width / 8,
                options, r);
        R3 = create(R.drawable.r3, width / 8 * 4, width / 8,
                options, r);
        R4 = create(R.drawable.r4, width / 8 * 6, width / 8,
                options, r);
        R5 = create(R.drawable.r5, width / 8 * 4, width / 8,
                options, r);
        R6 = create(R.drawable.r6, width / 8 * 4, width / 8,
                options, r);
        R7 = create(R.drawable.r7, width / 8 * 4, width / 8,
                options, r);
        
        create(targeted, R.drawable.targeted, width / 8, width / 8, options, r, 2, 1);

        // Rotate holds R1 to R7 at indices 1 to 7.
        Rotate = new Bitmap[8];
        Rotate[1] = R1;
        Rotate[2] = R2;
        Rotate[3] = R3;
        Rotate[4] = R4;
        Rotate[5] = R5;
        Rotate[6] = R6;
        Rotate[7] = R7;

            J1 = create(R.drawable.j1, width / 8,
                    width / 8, options, r);
            J2 = create(R.drawable.j2, width / 8, 
                    width / 8, options, r);
            J3 = create(R.drawable.j3, width / 8,
                    width / 8, options, r);
            J4 = create(R.drawable.j4, width / 8,
                    width / 8, options, r);
            J5 = create(R.drawable.j5, width / 8,
                    width / 8, options, r);
            J6 = create(R.drawable.j6, width / 8,
                    width / 8, options, r);
            J7 = create(R.drawable.j7, width / 8,
                    width / 8, options, r);

            // In scale mode the magic cube is made at a fixed 60 by 60, which is width / 8 on the
            // 480-wide reference, so drawBitmap's width/480 scaling draws it at one cell.
            if (!isScale)
            J8 = create(R.drawable.magiccube, width / 8,
            		width / 8, options, r);
            else {
            	isScale = false;
            J8 = create(R.drawable.magiccube, 60,
            		60, options, r);
                isScale = true;
            }

        // Each fire frame is 7/6 of a cell, in integer steps: 480 / 8 = 60, times 7 = 420, over 6
        // = 70, so 70 by 70 on a 480-wide screen.
        create(power_fire[6], R.drawable.power_fire, width / 8 * 7 / 6,
                width / 8 * 7 / 6, options, r, 7, 1);
        create(power_light_star, R.drawable.power_light_star2,
                width * 36 / 480, width * 36 / 480, options, r, 4, 1);
        create(power_light_star1, R.drawable.power_light_star,
                width * 36 / 480, width * 36 / 480, options, r, 3, 1);

        // J holds J1 to J8 at indices 1 to 8; slots 9 to 11 take whatever the fields J9, J10 and
        // J11 hold.
        J = new Bitmap[12];
        J[1] = J1;
        J[2] = J2;
        J[3] = J3;
        J[4] = J4;
        J[5] = J5;
        J[6] = J6;
        J[7] = J7;
        J[8] = J8;
        J[9] = J9;
        J[10] = J10;
        J[11] = J11;
        
        // Each gray slot is made from its gem with Bitmap.createBitmap, so it starts with the
        // gem's size before being drawn over.
        grayGem[1] = Bitmap.createBitmap(J1);
        grayGem[2] = Bitmap.createBitmap(J2);
        grayGem[3] = Bitmap.createBitmap(J3);
        grayGem[4] = Bitmap.createBitmap(J4);
        grayGem[5] = Bitmap.createBitmap(J5);
        grayGem[6] = Bitmap.createBitmap(J6);
        grayGem[7] = Bitmap.createBitmap(J7);
        grayGem[8] = Bitmap.createBitmap(J8);
        // redraw each gem desaturated into its gray copy
        for(int i=1;i<9;i++){
            // The copy is cleared first so that none of its colored pixels remain under the gray
            // drawing.
            _singleInstance.grayGem[i].eraseColor(Color.TRANSPARENT);  
            // Saturation 0 turns each pixel into its luminance, so J[i] is drawn as a gray version
            // of itself.
            colorMatrix4PL.setSaturation(0);
            ColorMatrixColorFilter colorMatrixFilter4PL = new ColorMatrixColorFilter(colorMatrix4PL);
            canvas4PL.setBitmap(_singleInstance.grayGem[i]);
            paint4PL.setColorFilter(colorMatrixFilter4PL);
            canvas4PL.drawBitmap(_singleInstance.J[i], 0, 0, paint4PL); 
        }
        // check is full width and 496/480 of it tall, so it stays slightly taller than wide on any
        // aspect.
        check = create(R.drawable.check, width, width * 496 / 480,
                options, r);
        level_b = create(R.drawable.left, width * 148 / 480,
                height * 50 / 800, options, r);
        level = create(R.drawable.level, width * 85 / 480, width * 21 / 480,
                options, r);
        levelup = create(R.drawable.levelup, width * 223 / 480,
                height * 76 / 800, options, r);
        score_b = create(R.drawable.right, width * 148 / 480,
                height * 50 / 800, options, r);
        timebar = create(R.drawable.timer, width * 450 / 480,
                height * 30 / 800, options, r);
        timebar_b = create(R.drawable.timebackground, width * 468 / 480,
                height * 45 / 800, options, r);
    }

    // ranking
    public Bitmap score_rank, score_mode;

    // play
    public Bitmap g[];

    // loading
    public Bitmap loading1, loading2;

    // help
    public Bitmap helpText1, helpText2, helpText3, helpText4, helpText5, shell;

    /**
     * Forwards with stride 0, so the frames fill b from index 0.
     */
    private void create(Bitmap[] b, int id, int w, int h,
            BitmapFactory.Options options, Resources r, int nx, int ny) {
        create(b, id, w, h, options, r, nx, ny, 0);

    }

    // splits a sheet of nx by ny frames into b, starting at index stride
    private void create(Bitmap[] b, int id, int w, int h,
            BitmapFactory.Options options, Resources r, int nx, int ny,
            int stride) {
        int i = 0;
        // The whole sheet is decoded once and every frame is cut from it.
        Bitmap tempBmp = BitmapFactory.decodeResource(r, id, options);
        Bitmap tempBmp4Split = null;
        for (i = 0; i < nx * ny; i++) {
            // The previous frame is recycled only after its scaled copy has been stored, and only
            // when that copy is not the frame itself.
            if (tempBmp4Split != null && tempBmp4Split != b[i - 1 + stride])
                if (!tempBmp4Split.isRecycled()) {
                    tempBmp4Split.recycle();
                }
            // Frame i sits in column i % nx and row i / nx: with nx = 12 and ny = 1, frame 5
            // starts at x = 5 * W / 12, y = 0; sizes use integer division, so leftover pixels at
            // the right or bottom edge are left out.
            tempBmp4Split = Bitmap.createBitmap(tempBmp, (i % nx)
                    * tempBmp.getWidth() / nx, (i / nx) * tempBmp.getHeight()
                    / ny, tempBmp.getWidth() / nx, tempBmp.getHeight() / ny);
            // In scale mode the frame is copied at its own size and w and h are ignored; otherwise
            // it is resized to w by h.
            if (isScale) {
                b[i+stride] = Bitmap.createScaledBitmap(tempBmp4Split,
                        tempBmp4Split.getWidth(), tempBmp4Split.getHeight(),
                        true);
            } else
                b[i+stride] = Bitmap.createScaledBitmap(tempBmp4Split, w, h, true);
        }
        // After the loop only the last cut frame is left to release, again unless it is the stored
        // entry itself.
        if (tempBmp4Split != null && tempBmp4Split != b[nx * ny - 1 + stride])
            if (!tempBmp4Split.isRecycled()) {
                tempBmp4Split.recycle();
            }
        // Finally the decoded sheet is recycled.
        if (tempBmp != null)
            if (!tempBmp.isRecycled()) {
                tempBmp.recycle();
            }

    }

    /**
     * Forwards with stride 0.
     */
    private void create(Bitmap[][] b, int id, int w, int h,
            BitmapFactory.Options options, Resources r, int nx, int ny) {
        create(b, id, w, h, options, r, nx, ny, 0);
    }

    /**
     * Walks columns i and then rows j so that b[i][j] is the frame at column i, row j of an nx by
     * ny sheet; b needs at least nx rows of ny entries.
     */
    private void create(Bitmap[][] b, int id, int w, int h,
            BitmapFactory.Options options, Resources r, int nx, int ny,
            int stride) {
        int i = 0, j = 0;
        Bitmap tempBmp = BitmapFactory.decodeResource(r, id, options);
        Bitmap tempBmp4Split = null;
        for (i = 0; i < nx; i++) {
            for (j = 0; j < ny; j++) {
                // The frame stored just before is b[i][j - 1], or at the start of a new column b[i
                // - 1][ny - 1]; at i = 0, j = 0 tempBmp4Split is still null, so the i - 1 index is
                // never evaluated.
                if (tempBmp4Split != null && tempBmp4Split != (j > 0 ? b[i][j - 1] : b[i - 1][ny - 1]))
                    if (!tempBmp4Split.isRecycled()) {
                        tempBmp4Split.recycle();
                    }
                tempBmp4Split = Bitmap.createBitmap(tempBmp, i
                        * tempBmp.getWidth() / nx, j * tempBmp.getHeight() / ny,
                        tempBmp.getWidth() / nx, tempBmp.getHeight() / ny);
                if (isScale) {
                    b[i][j] = Bitmap.createScaledBitmap(tempBmp4Split,
                            tempBmp4Split.getWidth(), tempBmp4Split.getHeight(),
                            true);
                } else
                    b[i][j] = Bitmap.createScaledBitmap(tempBmp4Split, w, h,
                            true);
            }
        }
        // Releases the last cut frame unless it is the stored b[nx - 1][ny - 1], then the decoded
        // sheet below.
        if (tempBmp4Split != null && tempBmp4Split != b[nx - 1][ny - 1])
            if (!tempBmp4Split.isRecycled()) {
                tempBmp4Split.recycle();
            }
        if (tempBmp != null)
            if (!tempBmp.isRecycled()) {
                tempBmp.recycle();
            }

    }

    /**
     * Decodes one resource and returns it at w by h, or at its decoded size when isScale is on.
     * The decoded original is recycled unless it is the bitmap returned.
     */
    private Bitmap create(int id, int w, int h, BitmapFactory.Options options,
            Resources r) {
        Bitmap b;
        Bitmap tempBmp = BitmapFactory.decodeResource(r, id, options);
        if (isScale) {
            b = Bitmap.createScaledBitmap(tempBmp, tempBmp.getWidth(),
                    tempBmp.getHeight(), true);
        } else
            b = Bitmap.createScaledBitmap(tempBmp, w, h, true);
        if (tempBmp != null && tempBmp != b)
            if (!tempBmp.isRecycled()) {
                tempBmp.recycle();
            }
        return b;
    }

    // cuts frame (i, j) out of a sheet of Ni by Nj frames
    private Bitmap create(int id, int w, int h, BitmapFactory.Options options,
            Resources r, int i, int j, int Ni, int Nj) {
        Bitmap b;
        Bitmap tempBmp = BitmapFactory.decodeResource(r, id, options);
        // For the cancel sheet with Ni = 1 and Nj = 2, frame (0, 1) starts at y = H / 2 and is H /
        // 2 tall.
        Bitmap tempBmp4Split = Bitmap.createBitmap(tempBmp, i
                * tempBmp.getWidth() / Ni, j * tempBmp.getHeight() / Nj,
                tempBmp.getWidth() / Ni, tempBmp.getHeight() / Nj);
        if (isScale) {
            b = Bitmap.createScaledBitmap(tempBmp4Split, tempBmp4Split.getWidth(),
                    tempBmp4Split.getHeight(), true);
        } else
            b = Bitmap.createScaledBitmap(tempBmp4Split, w, h, true);
        // Both the decoded sheet and the cut frame are recycled, each only when it is not the
        // returned bitmap.
        if (tempBmp != null && tempBmp != b)
            if (!tempBmp.isRecycled()) {
                tempBmp.recycle();
            }
        if (tempBmp4Split != null && tempBmp4Split != b)
            if (!tempBmp4Split.isRecycled()) {
                tempBmp4Split.recycle();
            }
        return b;
    }

    /**
     * With scaling off, the bitmap is drawn at its own size at (x1, y1). Otherwise both sides are
     * multiplied by width/480, which keeps its aspect: a 60 by 60 bitmap on a 1080-wide screen
     * fills 135 by 135 from (x1, y1). The shared rf holds that rectangle only for this call.
     */
    public static void drawBitmap(Canvas c, Bitmap b, float x1, float y1,
            Paint p) {
        if (!(isScale || isScaleShow))
            c.drawBitmap(b, x1, y1, p);
        else {
            rf.set(x1, y1, b.getWidth() * width / 480 + x1, b.getHeight()
                    * width / 480 + y1);
            drawBitmap(c, b, null, rf, p);

        }
    }

    /**
     * In scale mode the source rectangle r1 is given in screen units and is turned back into
     * bitmap units by 480/width: on a 1080-wide screen a right edge of 135 becomes 60. A null r1
     * draws the whole bitmap into rf.
     */
    public static void drawBitmap(Canvas c, Bitmap b, Rect r1, RectF rf,
            Paint p) {
        if (!(isScale || isScaleShow))
            c.drawBitmap(b, r1, rf, p);
        else {
            if (r1 != null) {
                r.set((r1.left * 480) / width, (r1.top * 480) / width,
                        (r1.right * 480) / width, (r1.bottom * 480) / width);
                c.drawBitmap(b, r, rf, p);
            } else {
                c.drawBitmap(b, null, rf, p);
            }
        }
    }

    /**
     * Draws through the matrix unchanged in either mode, so the caller's matrix must already hold
     * any width/480 scaling.
     */
    public static void drawBitmap(Canvas c, Bitmap b, Matrix m, Paint p) {
        c.drawBitmap(b, m, p);
    }

   

    /**
     * Creates the loading background and the two loading images only when each is missing or
     * recycled, so repeated calls reuse whatever is still valid; bg_loading is also the one
     * freeStars recycles.
     */
    public void loadLoadings() {
        Resources r = context.getResources();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inScaled = false;
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        if (bg_loading == null || bg_loading.isRecycled()) {
            bg_loading = null;
            bg_loading = create(R.drawable.bg_loading, width, height, options, r);
        }

        if (loading1 == null || loading1.isRecycled()) {
            loading1 = null;
            loading1 = create(R.drawable.loading1, width * 479 / 480,
                    width * 37 / 480, options, r);
        }
        if (loading2 == null || loading2.isRecycled()) {
            loading2 = null;
            loading2 = create(R.drawable.loading2, width * 479 / 480,
                    width * 37 / 480, options, r);
        }
    }
    public Canvas c;
    /**
     * Keeps the old bg_static in tempBitmap instead of recycling it here and stores the next
     * composed background; freeAll recycles tempBitmap later.
     */
    public void changeBackground(){
        tempBitmap = bg_static;
        bg_static = drawStaticBackgroung();
    }
    /**
     * Picks the next of ten backgrounds at full screen size, then draws the board frame (check),
     * the score and level panels, the level label and the hint button onto it through field c. It
     * reads check, score_b, level_b, level, hint and button2, all created by loadBitmaps, so that
     * must have run first.
     */
    public Bitmap drawStaticBackgroung() {
        Resources r = context.getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inScaled = false;
        options.inMutable = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap b = bg_static;
        // bgNum is increased before use, so from 0 the first call loads bg1, and after 9 it wraps
        // to 0, which loads bg10.
        bgNum++;
        bgNum = bgNum % 10;
        switch (bgNum) {
        case 0:
            b = create(R.drawable.bg10, width, height, options, r);
            break;
        case 1:
            b = create(R.drawable.bg1, width, height, options, r);
            break;
        case 2:
            b = create(R.drawable.bg2, width, height, options, r);
            break;
        case 3:
            b = create(R.drawable.bg3, width, height, options, r);
            break;
        case 4:
            b = create(R.drawable.bg4, width, height, options, r);
            break;
        case 5:
            b = create(R.drawable.bg5, width, height, options, r);
            break;
        case 6:
            b = create(R.drawable.bg6, width, height, options, r);
            break;
        case 7:
            b = create(R.drawable.bg7, width, height, options, r);
            break;
        case 8:
            b = create(R.drawable.bg8, width, height, options, r);
            break;
        case 9:
            b = create(R.drawable.bg9, width, height, options, r);
            break;
        case 10:
            b = create(R.drawable.bg10, width, height, options, r);
            break;
        }

        // The canvas draws straight into b, which is why these options ask for a mutable decode.
        c = new Canvas(b);
        // In scale mode b and the panels keep their decoded sizes, so positions are in 480-wide
        // units: Gem offsets are converted with * 480 / width (off_y of 270 on a 1080-wide screen
        // gives 120), and x positions such as 332 are used as written.
        if (isScale)
            switch (ScreenType) {
            case L_SCREEN:
                c.drawBitmap(b, 0, 0, null);
                // The board frame sits 8 units above the converted off_y.
                c.drawBitmap(_singleInstance.check, 0, Gem.off_y * 480 / width - 8,
                        null);
                c.drawBitmap(_singleInstance.score_b, 332, Gem.off_score * 480 / width, null);
                c.drawBitmap(_singleInstance.level_b, 0, Gem.off_score * 480 / width, null);
                // Only the level label's offset changes between screen types: 14, 15 or 10 units
                // below the panel top in scale mode.
                c.drawBitmap(_singleInstance.level, 10, Gem.off_score * 480 / width + 14, null);
                GameView.drawButtonText2(c, hint, button2, 129,
                        Gem.off_hint * 480 / width, null);
                break;
            case M_SCREEN:
                c.drawBitmap(b, 0, 0, null);
                c.drawBitmap(_singleInstance.check, 0, Gem.off_y * 480 / width - 8,
                        null);
                c.drawBitmap(_singleInstance.score_b, 332, Gem.off_score * 480 / width, null);
                c.drawBitmap(_singleInstance.level_b, 0, Gem.off_score * 480 / width, null);
                c.drawBitmap(_singleInstance.level, 9, Gem.off_score * 480 / width + 15, null);
                GameView.drawButtonText2(c, hint, button2, 129,
                        Gem.off_hint * 480 / width, null);
                break;
            case S_SCREEN:
                c.drawBitmap(b, 0, 0, null);
                c.drawBitmap(_singleInstance.check, 0, Gem.off_y * 480 / width - 8,
                        null);
                c.drawBitmap(_singleInstance.score_b, 332, Gem.off_score * 480 / width, null);
                c.drawBitmap(_singleInstance.level_b, 0, Gem.off_score * 480 / width, null);
                c.drawBitmap(_singleInstance.level, 9, Gem.off_score * 480 / width + 10, null);
                GameView.drawButtonText2(c, hint, button2, 129,
                        Gem.off_hint * 480 / width, null);
                break;
            }
        else
            switch (ScreenType) {
            // Without scale mode the bitmaps were built at screen size, so each reference position
            // is scaled by width/480 (score_b's x of 332 becomes 498 on a 720-wide screen) and Gem
            // offsets are used directly.
            case L_SCREEN:
                c.drawBitmap(b, 0, 0, null);
                c.drawBitmap(_singleInstance.check, 0, Gem.off_y - width * 8 / 480,
                        null);
                c.drawBitmap(_singleInstance.score_b, width * 332 / 480,
                        Gem.off_score, null);
                c.drawBitmap(_singleInstance.level_b, 0, Gem.off_score, null);
                // Here the level label sits 14, 12 or 10 reference units below the panel top for
                // L, M and S screens.
                c.drawBitmap(_singleInstance.level, width * 10 / 480,
                        Gem.off_score + width * 14 / 480, null);
                GameView.drawButtonText(c, hint, button2, width * 129 / 480,
                        Gem.off_hint, null);
                break;
            case M_SCREEN:
                c.drawBitmap(b, 0, 0, null);
                c.drawBitmap(_singleInstance.check, 0, Gem.off_y - width * 8 / 480,
                        null);
                c.drawBitmap(_singleInstance.score_b, width * 332 / 480,
                        Gem.off_score, null);
                c.drawBitmap(_singleInstance.level_b, 0, Gem.off_score, null);
                c.drawBitmap(_singleInstance.level, width * 9 / 480,
                        Gem.off_score + width * 12 / 480, null);
                GameView.drawButtonText(c, hint, button2, width * 129 / 480,
                        Gem.off_hint, null);
                break;
            case S_SCREEN:
                c.drawBitmap(b, 0, 0, null);
                c.drawBitmap(_singleInstance.check, 0, Gem.off_y - width * 8 / 480,
                        null);
                c.drawBitmap(_singleInstance.score_b, width * 332 / 480,
                        Gem.off_score, null);
                c.drawBitmap(_singleInstance.level_b, 0, Gem.off_score, null);
                c.drawBitmap(_singleInstance.level, width * 9 / 480,
                        Gem.off_score + width * 10 / 480, null);
                GameView.drawButtonText(c, hint, button2, width * 129 / 480,
                        Gem.off_hint, null);
                break;

            }
        return b;
    }
}
