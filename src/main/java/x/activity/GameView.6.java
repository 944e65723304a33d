package x.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Textures;

/**
 * Game surface that also acts as its own surface callback, render loop body and gesture listener,
 * so the drawing code and the input handling share these fields.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable, GestureDetector.OnGestureListener {
	
	/**
	 * Every draw call casts this to Jewelry to reach its texture set, so the view must be created
	 * with a Jewelry context or each call throws ClassCastException.
	 */
	private Context context;
	
	/**
	 * Vertical origin of the help sheet; every row of the demo is offset from it, so moving the
	 * sheet moves the whole animation with it.
	 */
	private int helpPaperY;

	/**
	 * Tick counter driving the help animation; only its value divided by 3, modulo 12, matters
	 * here.
	 */
	private int animationCount;

	/**
	 * Draws one frame of a 12-frame demo of a swap that completes a row of three. The grid is four
	 * columns (2 to 5) by two rows of cells width/8 wide, with the top row at helpPaperY +
	 * width*150/480. For width 480, cells are 60 px, columns sit at x = 120, 180, 240, 300 and the
	 * rows at helpPaperY+150 and helpPaperY+210.
	 */
	private void drawHelpAnimation1(Canvas canvas) {
		// Each frame is held for 3 ticks, giving a 36-tick cycle: a count of 40 gives 40/3 = 13,
		// 13 % 12 = 1, so frame 2. Java's remainder keeps the sign, so a count of -3 or lower can
		// give 0 or less, which matches no case and draws nothing.
		switch(animationCount/3%12+1) {
		case 1:
			// Frames 1-4 show the starting grid: top row J1 J2 J1 J3, bottom row J4 J1 J5 J6. The
			// width*150 is multiplied before dividing so the offset is not truncated to a multiple
			// of 480.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			// The marker is drawn last so it sits on top of the bottom J1 in column 3; frames 1-4
			// alternate targeted[0] and [1] to make it blink.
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
		// Frames 5 and 6 slide the two column-3 pieces past each other by thirds of a cell, with
		// J2 moving down and J1 moving up, so by frame 7 they have swapped.
		case 5:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			// One third of a cell: 480/8/3 = 20 px for width 480.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			// This has to mirror the J2 offset exactly, or the two pieces would not meet halfway.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 6:
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			// Two thirds of a cell. Multiplying by 2 before dividing gives 40 px for width 480;
			// the result can differ by a pixel from doubling the one-third step on other widths.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width*2/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J1, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8-Textures.width*2/8/3, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		case 7:
			// Frames 7-11 show the swap done: J2 sits in the bottom row, and columns 2-4 of the
			// top row hold the matched row, drawn with the V[1][0] to V[1][4] frames in turn.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width/8*2, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.V[1][0], Textures.width/8*4, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			// width/8 - width/8 is zero, so this piece lands exactly on the top row in line with
			// columns 2 and 4. The expression is kept in the same form as the sliding frames.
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
			// Frame 12 leaves the three matched cells empty and draws only the remaining pieces.
			// The next frame wraps to 1 and restores the full starting grid.
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J2, Textures.width/8*3, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J3, Textures.width/8*5, helpPaperY+Textures.width*150/480, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J4, Textures.width/8*2, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J5, Textures.width/8*4, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			Textures.drawBitmap(canvas, ((Jewelry)context).texture.J6, Textures.width/8*5, helpPaperY+Textures.width*150/480+Textures.width/8, null);
			break;
		}
	}
	
}
