package x.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

/**
 * The help drawing scales every position from Textures.width. The n/480 factors treat 480 as the
 * reference width, so a given n is n pixels at that width.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable,
        GestureDetector.OnGestureListener {

    /**
     * This must be a Jewelry instance. Every draw casts it, so any other Context fails with
     * ClassCastException on the first draw call.
     */
    private Context context;
    /**
     * Tick counter that picks the help frame. It must stay at -2 or above for every frame to draw;
     * the frame formula shows the range.
     */
    private int animationCount;

    /**
     * Vertical position of the help paper. Every row of the demo grid is placed relative to it, so
     * changing it moves the whole demo up or down together.
     */
    private int helpPaperY;

    private void drawHelpAnimation4(Canvas canvas) {
        // The frame number runs 1 to 14 and advances once every 3 values of animationCount, so one
        // loop lasts 42 values: 0 to 2 give frame 1, 39 to 41 give frame 14, and 42 wraps back to
        // frame 1. Java's / and % keep the sign of a negative dividend. So once animationCount is
        // -3 or lower, 13 of every 14 groups of three give a result of 0 or less, no case matches,
        // and nothing is drawn.
        switch (animationCount / 3 % 14 + 1) {
            case 1:
                // The demo board is a grid of 4 columns by 3 rows, each cell Textures.width/8
                // wide. Columns sit at 2 to 5 eighths of the width. Rows sit at helpPaperY +
                // width*1050/480, then one and two eighths of the width lower. At width 480 the
                // columns are x = 120, 180, 240, 300 and the rows are helpPaperY + 1050, 1110,
                // 1170. Multiplying before dividing keeps the row offset exact: at width 720 it is
                // 1575, whereas 720/480*1050 would give 1050. The columns divide first, so at
                // width 500 the cell is 62 and the columns are 124, 186, 248, 310. The slide and
                // overlay offsets use the same truncated width/8, so they stay aligned with the
                // cells.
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
                // The targeted marker is drawn last so it paints over the J1 in the top-left cell.
                // Frames 1 and 2 alternate between targeted[0] and targeted[1], each held for 3
                // ticks.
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
                // Frames 3 and 4 slide the top-left J1 and the J2 to its right toward each other.
                // They move by one third and then two thirds of a cell, which is 20 and 40 pixels
                // at width 480. Frame 5 then draws them fully swapped. J2 is drawn after J1, so J2
                // is the one that shows where the two overlap.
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
                // width/4/3 is two thirds of a cell (40 at width 480), the second step of the
                // three-step swap. The third step is the plain column position used in frame 5.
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
                // After the swap the top row reads J2, J1, J1, J1 and column 3 reads J1, J1, J1
                // from top to bottom. Five J1 cells therefore line up: three across the top from
                // column 3, and three down column 3 sharing the top cell. J1 and J2 here are drawn
                // at their swapped final places, so their draw order no longer matters.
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
                // Frames 6 to 10 replace four of those five J1 cells with V[1][0] through V[1][4],
                // one index per frame. The top cell of column 3 is not drawn, which leaves it to
                // the forming overlay.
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
                // The forming_magiccube overlay is anchored width*28/480 above and to the left of
                // the column 3 top cell, which is 28 pixels at width 480. It is drawn last, so it
                // paints over any neighbouring cells it reaches. Frames 6 to 10 step through its
                // indices 0, 2, 4, 5, 6.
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
                // Frames 11 to 14 show J1 back in the top cell of column 3. The other four cells
                // of the line stay empty. J1 and J2 keep the swapped places from frame 5.
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J1, Textures.width / 8 * 3, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J4, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J5, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J6, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/8, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J7, Textures.width / 8 * 2, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J3, Textures.width / 8 * 4, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                Textures.drawBitmap(canvas, ((Jewelry) context).texture.J2, Textures.width / 8 * 5, helpPaperY + Textures.width*1050/480 + Textures.width/4, null);
                // power_fire row 6 is stepped through every other index, 0, 2, 4, 6, across frames
                // 11 to 14. It is offset width*5/480 up and to the left of the column 3 top cell,
                // which is 5 pixels at width 480. It is drawn last so it lies over that J1.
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
        // The cast to T is erased, so it never fails at run time and the throwable is thrown
        // unchanged. At a call site T is inferred as RuntimeException, so the caller needs no
        // throws clause or catch. The method never returns normally. The RuntimeException return
        // type lets callers write throw rethrow$(e), so the compiler sees that path end. A null
        // argument makes the throw raise NullPointerException instead.
        throw (T) thrown;
    }

}
