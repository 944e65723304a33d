package x.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

/**
 * The view is its own SurfaceHolder callback, Runnable and gesture listener, so one object gets
 * the surface lifecycle events, serves as a thread body and receives touch gestures.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
        Runnable, GestureDetector.OnGestureListener {
    /**
     * Every draw call casts this to Jewelry to reach its texture set, so the view must be built
     * with a Jewelry context. Any other Context throws ClassCastException on the first help frame
     * drawn.
     */
    private Context context;

    /**
     * Top edge of the help page. Every y in the help animation is offset from it, so moving it
     * moves the whole demo board as one piece.
     */
    private int helpPaperY;
    /**
     * Tick counter that drives the help animation. It must stay non-negative for the frame formula
     * below to land in 1 to 14.
     */
    private int animationCount;

    // Help page animation: a 14-frame loop, each frame shown for 3 ticks.
    private void drawHelpAnimation3(Canvas g) {
        // Frame number in 1..14, with a full loop of 14 * 3 = 42 ticks. For example,
        // animationCount 40 gives 40 / 3 = 13, 13 % 14 = 13, plus 1 = frame 14. Java's % keeps the
        // sign of the left side, so animationCount -3 gives -1 % 14 + 1 = 0. From -3 downward,
        // including an int that has wrapped past its maximum, the switch falls to default and
        // nothing is drawn. Values -1 and -2 still divide to 0 and show frame 1.
        switch (animationCount / 3 % 14 + 1) {
            // Frames 1 to 4 show a still two-row board while the selection marker on the lower
            // middle cell alternates between targeted[0] and targeted[1]. The gems sit in columns
            // 2 to 6 of a grid one eighth of the width wide. With width 480: cell 60, half cell
            // 30, x = 90, 150, 210, 270, 330.
            case 1:
                // The upper row starts at width * 750 / 480 below helpPaperY, which is 750 for
                // width 480 and 1125 for width 720. The multiply comes before the divide, so only
                // one truncation is lost.
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                // The lower row is one cell (width / 8) below the upper row: 810 for width 480.
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                // The marker is drawn after the J1 in the same cell so that it lies on top of the
                // gem. Moving this call above that J1 would hide it.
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
                // Odd and even frames pick entries 0 and 1, so targeted must hold at least two
                // bitmaps.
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
            // Frames 5 and 6 animate the swap of the upper middle J2 and the lower middle J1. Each
            // moves toward the other by one third and then two thirds of a cell, and the marker is
            // no longer drawn.
            case 5:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                // J2 moves down by width / 8 / 3: 60 / 3 = 20 for width 480.
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                // J1 moves up by the same amount that J2 moved down, so the two meet in the middle
                // of the swap.
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            case 6:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                // Two thirds of a cell is computed as width * 2 / 8 / 3 rather than twice the
                // one-third step. With truncation these can differ: for width 500 one third is 62
                // / 3 = 20, while two thirds is 1000 / 8 / 3 = 41, not 40.
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J1, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                break;
            // From frame 7 the swap is finished: J2 is in the lower middle cell and the J1 is
            // gone. The four other upper gems are replaced by frames of V[1], and J8 appears in
            // the upper middle cell.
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
                // Wide overlay shifted left by 140/480 of the width and down by 20/480: 140 and 20
                // for width 480, 210 and 30 for width 720. It is drawn before J8, so J8 covers it
                // where they overlap.
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[7], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 140 / 480, helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                // Overlay shifted 28/480 of the width up and to the left of the J8 cell (28 px at
                // width 480, 42 at 720). It is drawn after J8 so it sits on top.
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[0], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 28 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
                break;
            case 8:
                // Frame 8 steps the upper-row replacement to V[1][1].
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][1], Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                // Second step of the wide overlay, with the same offsets as in frame 7.
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[8], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 140 / 480, helpPaperY + Textures.width * 750 / 480 + Textures.width * 20 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                // Same small-overlay offsets as in frame 7, now with entry 2.
                Textures.drawBitmap(g, ((Jewelry) context).texture.forming_magiccube[2], Textures.width / 8 * 4 - Textures.width / 16 - Textures.width * 28 / 480, helpPaperY + Textures.width * 750 / 480 - Textures.width * 28 / 480, null);
                break;
            // Frames 9 to 11 step V[1] through entries 2, 3 and 4 and the small overlay through 4,
            // 5 and 6, with no wide overlay. Across the loop V[1] needs at least 5 entries and
            // forming_magiccube at least 9, since index 8 is used.
            case 9:
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.V[1][2], Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);

                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                // Drawn after J8 and the two left lower gems so it sits over them. J6 and J7 are
                // drawn after it.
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
            // Frames 12 to 14 are identical, so the final state holds for 9 ticks before the loop
            // restarts at frame 1. The four upper neighbours are no longer drawn, leaving J8 alone
            // in the upper row.
            case 12:
                Textures.drawBitmap(g, ((Jewelry) context).texture.J2, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J4, Textures.width / 8 * 2 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J3, Textures.width / 8 * 3 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J8, Textures.width / 8 * 4 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J6, Textures.width / 8 * 5 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(g, ((Jewelry) context).texture.J7, Textures.width / 8 * 6 - Textures.width / 16, helpPaperY + Textures.width * 750 / 480 + Textures.width / 8, null);
                // The finished overlay is shifted 18/480 of the width up and left of the J8 cell:
                // 18 px at width 480, 27 at 720. It is drawn last so nothing covers it.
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
            // Reached only for a negative frame value; see the formula above.
            default:
                break;
        }
    }

}
