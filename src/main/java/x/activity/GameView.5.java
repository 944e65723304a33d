package x.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import x.gem.Gem;
import x.gem.Textures;

/**
 * 游戏主类
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {

	public static int playMode;

	private int helpPaperY;
	private int animationCount;
	private int scoreMenuX1;
	private static int scoreOffY;

	private Context context;

	private SurfaceHolder mSurfaceHolder;

	int jcount;

	private void drawScoreMenuContent(Canvas c) {
		switch (playMode) {
		case 1:
			// Positions are laid out on a 480x800 reference screen and scaled to the real size;
			// multiplying before dividing limits integer rounding, for example 285 * 720 / 480 =
			// 427. Each case differs only in the half width of the label around x = 285.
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
		case 2:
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
		case 3:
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
		case 4:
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
		drawScoreRankDateByPreferences(canvas);
	}

	private RectF r2f = new RectF();

	private Canvas canvas;

	private int distanceY;

	private int scoreMenuX2;

	int j;

	/**
	 * Only values 1..10 match a row and make it blink; any other value highlights nothing.
	 */
	public void setScoreShow(int c) {
		j = c;
	}

	private void drawScoreRankDateByPreferences(Canvas c) {
		for (int i = 1; i < 11; i++) {
			// the highlighted rank blinks
			if (j == i) {
				// The highlighted rank is hidden while jcount % 10 is 5..9, so it shows for half
				// of every ten-frame cycle.
				if (jcount % 10 > 4) {
					continue;
				}
			}
			drawScoreAndRank(c, i);
		}
	}

	private void drawScoreAndRank(Canvas c, int i) {
		// The current page and both neighbours are drawn so that the adjacent mode's table is
		// already in place when the menu slides.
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

	private void drawRank(Canvas c, int i, int page) {
		// number[] holds single-digit glyphs, so rank 10 is built from "1" and "0"; their x
		// offsets of 44 and 56 centre the pair where a single digit sits at 50.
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
		// Dates are packed as (year - 1900) * 10000 + month * 100 + day, so m1 / 10000 is the year
		// offset, the hundreds give the month and the last two digits the day.
		y = (int) (m1 / 10000 + 1900);
		year = (int) (y - 1900);
		month = (int) ((m1 - year * 10000) / 100);
		d = (int) (m1 % 100);
		Log.d("date ", "y = " + y + " m= " + month + " d = " + d);
		// A zero day marks an empty slot, and no date is drawn for it.
		if (d != 0) {
			// draw year
			int number;
			long num = y;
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

	public boolean drawScore(Canvas c, int i, int pos) {
		int offY, count = 1, number, k;
		int offX = 0;

		// Maps a page offset to a mode in the wrap-around range 1..4: pos -1 selects the next mode
		// and pos 1 the previous one, wrapping from 4 back to 1 and from 1 to 4.
		int mode = playMode - pos;
		if (mode < 1) {
			mode = 4;
		}
		if (mode > 4) {
			mode = 1;
		}
		long num = GamePreference.score[mode][i];
		// Zero means no score was saved for this rank, and the false return also stops the caller
		// from drawing its rank and date.
		if (num == 0) {
			return false;
		}
		k = getIntLength(num);

		// count becomes 10^(k-1), so the loop below emits the digits from most significant down;
		// for 305 it yields 3, 0, 5.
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

			// Each page is shifted by 480 reference units, one full screen width, so neighbouring
			// pages sit just off screen on either side.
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
	 * Counts the decimal digits of l, for example 305 gives 3; zero gives 1 so that a single "0"
	 * glyph is still drawn.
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
			// lockCanvas can return null when the surface is not ready; the canvas is unlocked
			// only when it was obtained, and unlocking in finally posts it even if drawing throws.
			if (canvas != null)
				mSurfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	private void drawHelpPaper(Canvas c) {
		// Advanced once per frame before the four help animations read it.
		animationCount++;
		drawHelpAnimation1(c);
		drawHelpAnimation2(c);
		drawHelpAnimation3(c);
		drawHelpAnimation4(c);
		// Every item is offset by helpPaperY, so changing that one value scrolls the whole help
		// page.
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

		// The shell is drawn once at the bottom and once rotated 180 degrees about its own centre
		// at the origin, which caps the top edge with the same bitmap.
		Gem.matrix.reset();
		Gem.matrix.postRotate(180f,
				((Jewelry) context).texture.shell.getWidth() / 2,
				((Jewelry) context).texture.shell.getHeight() / 2);
		Gem.matrix.postTranslate(0f, 0f);
		Textures.drawBitmap(c,
				((Jewelry) context).texture.shell, Gem.matrix, null);
	}
}
