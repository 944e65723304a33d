package x.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

/**
 * Surface-backed view that is also its own surface callback, runnable and gesture listener, as the
 * implemented interfaces require.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable, GestureDetector.OnGestureListener {
    /**
     * Frame clock for the help animation. drawHelpAnimation2 only reads it and never advances it,
     * so the caller must step it between draws.
     */
    private int animationCount;
    /**
     * Vertical origin of the help paper. Every tile in the help animation is placed relative to
     * it, so changing it moves the whole demo board together.
     */
    private int helpPaperY;
    /**
     * Must hold a Jewelry instance, because drawHelpAnimation2 casts it to reach the textures. Any
     * other Context makes every draw call throw ClassCastException.
     */
    private Context context;

    // Help animation: 14 frames, each shown for 3 ticks of animationCount.
    private void drawHelpAnimation2(Canvas canvas) {
        // The frame number is 1 to 14 for any non-negative animationCount, and one full cycle
        // takes 42 ticks. For example, a count of 20 gives 20 / 3 = 6, then 6 % 14 = 6, plus 1 is
        // frame 7. A negative count gives 0 or less for most values, falls to default and draws
        // nothing.
        switch (animationCount / 3 % 14 + 1) {
            // Frames 1 to 4 show a still board of 4 columns by 2 rows. Columns sit at width/8
            // times 2 to 5, and the bottom row is one cell (width/8) below the top row. At a width
            // of 480 the columns are at x = 120, 180, 240 and 300, and the rows are at helpPaperY
            // + 450 and helpPaperY + 510. Because width/8 is divided before it is multiplied,
            // positions round down per cell. A width of 500 gives 62 * 3 = 186 for column 3, not
            // 187.
            case 1:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                // The selection overlay is drawn after the J1 in column 3 of the bottom row so it
                // covers that tile. Frames 1 to 4 alternate targeted[0] and targeted[1], which
                // needs that array to hold at least two entries.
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
            // Frames 5 and 6 swap the two column-3 tiles in thirds of a cell. J2 moves down from
            // the top row as J1 moves up from the bottom row, and the selection overlay is no
            // longer drawn.
            case 5:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                // One third of a cell, so width 480 gives 20 pixels.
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
                // Two thirds of a cell, computed as width * 2 / 8 / 3. This rounds on its own
                // rather than doubling the frame-5 offset. Width 480 gives 40 pixels, but width
                // 500 gives 41 against 2 * 20.
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width * 2 / 8 / 3, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                break;
            // Frames 7 to 11 show the finished swap. J2 now sits in column 3 of the bottom row,
            // and J1 is in column 3 of the top row. This makes the top row four matching tiles, so
            // columns 2, 4 and 5 of that row play the V[1] frames 0 to 4 in place of their J1.
            case 7:
                // The V[1] row must hold at least five frames, indices 0 to 4, one for each of
                // frames 7 to 11.
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.V[1][0], Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480, null);
                // Adding and then subtracting one cell leaves this tile on the top row. The
                // expression mirrors the bottom-row position that J1 started from.
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                // The forming_light overlay is shifted width*21/480 up and left of the column-3
                // top cell, which is 21 pixels at a width of 480, so it starts outside that cell.
                // It is drawn after the J1 and J4 calls so it lies over them. The J5 and J6 calls
                // come after it, so they paint over any part that reaches into their cells. It
                // steps through indices 0 to 4 across frames 7 to 11.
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
            // Frames 12 to 14 draw nothing in columns 2, 4 and 5 of the top row, so those cells
            // show only what lies beneath. The column-3 J1 remains there with a star overlay. The
            // bottom row keeps the post-swap layout.
            case 12:
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8 - Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width * 450 / 480 + Textures.width / 8, null);
                // The star overlay is offset width*6/480 right and down from the column-3 top
                // cell, which is 6 pixels at a width of 480. Frames 12 to 14 use power_light_star
                // indices 1 to 3, never 0, so the array needs at least four entries.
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
            // Only reached for the zero or negative frame numbers that a negative animationCount
            // can produce. For those, the frame is left empty.
            default:
                break;
        }
    }
}
