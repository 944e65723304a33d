/*
 * Plays each game mode through Host and checks what follows a move: vanishing, scoring, power
 * gems, level-ups, game over, hints, pausing and saving. Most tests park the game thread with hold
 * and lay out Host.quietBoard with a few cells changed. They then either release the thread and
 * swipe as a player, or call twoTouch and step frames by hand with framesUntil. Cells are (x, y)
 * from 1 to 8, with y counted from the top row.
 */
package x.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.doodlemobile.gamecenter.PromoteDialog;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import x.JewelsDeluxe.R;

import x.gem.Gem;
import x.gem.GemTable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.Surface.class)
public class PlayTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	private Host game(int mode) {
		host = new Host().start("480x800").toMainMenu().startGame(mode);
		return host;
	}

	/** The quiet board with its one move, in the bottom right corner. */
	private static char[][] rows() {
		// Rows are indexed [y - 1][x - 1], so these set cells (7, 8) and (8, 7) to type 3.
		char[][] rows = Host.quietBoard();
		rows[7][6] = '3';
		rows[6][7] = '3';
		return rows;
	}

	/** That board with the given cells (x, y, type) changed, set while the game thread is held. */
	private void board(int... cells) {
		char[][] rows = rows();
		// Each triple x, y, type overwrites one cell of rows(); board() with no triples lays the
		// quiet board with its one move.
		for (int i = 0; i < cells.length; i += 3)
			rows[cells[i + 1] - 1][cells[i] - 1] = (char) ('0' + cells[i + 2]);
		host.setBoard(rows);
	}

	/** Sets a board where (3, 5) swapped with its right neighbour makes a line of three, and swipes it. */
	private void swipeALine() {
		host.hold();
		board(LINE);
		host.release();
		host.swipe(cx(3), cy(5), cx(3) + 70, cy(5));
	}

	/**
	 * Swapping (3, 5) with (4, 5) turns row 5 into types 1, 1, 1, 2 from the left, a line of
	 * three.
	 */
	private static final int[] LINE = { 1, 5, 1, 2, 5, 1, 3, 5, 2, 4, 5, 1, 3, 4, 2 };

	/** The screen point of a board cell. */
	private float cx(int x) {
		// Cells are 60 px wide from x 0, so cell 3's centre is 150 and a 70 px swipe ends at 220,
		// inside cell 4.
		return (x - 1) * 60 + 30;
	}

	private float cy(int y) {
		return Gem.off_y + (y - 1) * 60 + 30;
	}

	private Gem powerGem(int power) {
		for (int x = 1; x <= 8; x++)
			for (int y = 1; y <= 8; y++)
				if (Gem.simpleTable(x, y).getPowerType() == power)
					return Gem.simpleTable(x, y);
		return null;
	}

	/** Gives the gem at (x, y) a line of three with its right or left neighbours on the quiet board. */
	private void lineWith(int x, int y) {
		char[][] rows = rows();
		char t = rows[y - 1][x - 1];
		// Neighbours go right while x is at most 6 and left otherwise, so for x = 7 the line takes
		// cells 6 and 5; the whole board is laid again from rows().
		int d = x <= 6 ? 1 : -1;
		rows[y - 1][x - 1 + d] = t;
		rows[y - 1][x - 1 + 2 * d] = t;
		host.setBoard(rows);
	}

	@Test
	public void classicSwapVanishesALineScoresRefillsAndCountsTheCascade() {
		game(GameView.classicMode);
		host.hold();
		// After the swap, row 5 reads 1, 1, 1, 2, 2, 1, 2, 3; the test waits for combo to reach 2,
		// then for rest, and wants at least 100 points.
		board(1, 5, 1, 2, 5, 1, 3, 5, 2, 4, 5, 1, 5, 5, 2, 6, 5, 1, 7, 5, 2, 8, 5, 3);
		host.release();
		host.swipe(cx(3), cy(5), cx(3) + 70, cy(5));
		assertTrue(host.runUntil(() -> GemTable.combo >= 2, 5000));
		assertTrue(host.runUntil(host::boardAtRest, 5000));
		assertTrue(Gem.score >= 100);
	}

	@Test
	public void aSwapThatMakesNoLineSwapsBack() {
		game(GameView.classicMode);
		host.hold();
		// On the quiet board, swapping (4, 4) with (5, 4) makes no line: the gem is still rotating
		// after 100 ms, then comes back with both types and the score unchanged.
		board();
		host.release();
		host.swipe(cx(4), cy(4), cx(4) + 70, cy(4));
		host.run(100);
		assertEquals(Gem.STATUS_ROTATING, Gem.simpleTable(4, 4).getStatus());
		assertTrue(host.runUntil(() -> Gem.simpleTable(4, 4).getStatus() == 0, 3000));
		assertEquals(rows()[3][3] - '0', Gem.simpleTable(4, 4).getType());
		assertEquals(rows()[3][4] - '0', Gem.simpleTable(5, 4).getType());
		assertEquals(0, Gem.score);
	}

	@Test
	public void fourInALineMakeAPowerGemThatBurnsItsNeighbours() {
		game(GameView.classicMode);
		host.hold();
		// Row 5 reads 1, 1, 2, 1 and (3, 4) is 1, so the vertical swap of (3, 4) and (3, 5) gives
		// four 1s in row 5; frames are stepped by hand while the thread is held.
		board(1, 5, 1, 2, 5, 1, 3, 5, 2, 4, 5, 1, 3, 4, 1);
		host.gameView().table.twoTouch(3, 4, 3, 5);
		assertTrue(host.framesUntil(host::boardAtRest, 300));
		Gem power = Gem.simpleTable(3, 5);
		assertEquals(Gem.POWER_LIGHTENING, power.getPowerType());
		lineWith(3, 5);
		Gem neighbour = Gem.simpleTable(2, 4);
		assertTrue(host.framesUntil(() -> neighbour.getStatus() == Gem.STATUS_BURNING, 100));
	}

	@Test
	public void anLMatchMakesALightningGemThatChargesItsRowAndColumn() {
		game(GameView.classicMode);
		host.hold();
		// After the swap, (3, 5) is 1, with two 1s to its left and two below it at (3, 6) and (3,
		// 7), an L.
		board(1, 5, 1, 2, 5, 1, 3, 5, 2, 3, 6, 1, 3, 7, 1, 3, 4, 1);
		host.gameView().table.twoTouch(3, 4, 3, 5);
		assertTrue(host.framesUntil(() -> host.boardAtRest() && powerGem(Gem.POWER_FIRING) != null, 300));
		Gem power = powerGem(Gem.POWER_FIRING);
		// The firing gem's cell is read from getChannel and loginY minus 7; a gem at the far end
		// of its column, row 8 or row 1, is watched for charging.
		int x = power.getChannel(), y = power.loginY - 7;
		lineWith(x, y);
		Gem sameColumn = Gem.simpleTable(x, y <= 4 ? 8 : 1);
		assertTrue(host.framesUntil(() -> sameColumn.getStatus() == Gem.STATUS_CHARGING, 100));
	}

	@Test
	public void fiveInALineMakeAHypergemThatClearsEveryGemOfTheSwappedColour() {
		game(GameView.classicMode);
		host.hold();
		// The swap gives five 1s from x 1 to 5 in row 5, which leaves a TYPE_SUPER gem at (3, 5).
		board(1, 5, 1, 2, 5, 1, 3, 5, 2, 4, 5, 1, 5, 5, 1, 6, 5, 5, 3, 4, 1);
		host.gameView().table.twoTouch(3, 4, 3, 5);
		assertTrue(host.framesUntil(host::boardAtRest, 300));
		assertEquals(Gem.TYPE_SUPER, Gem.simpleTable(3, 5).getType());
		// The board is laid again with the hypergem at (3, 5), so every colour is known from
		// rows(); after the swap (4, 5) holds the hypergem, so it is left out of the check.
		board(3, 5, Gem.TYPE_SUPER);
		int colour = Gem.simpleTable(4, 5).getType();
		host.gameView().table.twoTouch(3, 5, 4, 5);
		assertTrue(host.framesUntil(() -> Gem.simpleTable(1, 6).getStatus() == Gem.STATUS_VANISHING, 100));
		for (int x = 1; x <= 8; x++)
			for (int y = 1; y <= 8; y++)
				if (rows()[y - 1][x - 1] - '0' == colour && !(x == 4 && y == 5))
					assertEquals(Gem.STATUS_VANISHING, Gem.simpleTable(x, y).getStatus());
	}

	@Test
	public void aFullBarIsALevelUpWithANewBackground() {
		game(GameView.classicMode);
		host.hold();
		board(LINE);
		// Ten units short of fullTime, so the one line fills the bar; the background must be
		// another bitmap object after the level-up.
		Gem.timeOrient = Gem.timeRest = Gem.fullTime - 10;
		Bitmap background = host.activity.texture.bg_static;
		host.release();
		host.swipe(cx(3), cy(5), cx(3) + 70, cy(5));
		assertTrue(host.runUntil(() -> Gem.level == 2, 10000));
		assertTrue(host.activity.texture.bg_static != background);
		assertTrue(host.runUntil(host::boardAtRest, 10000));
	}

	@Test
	public void noMoveLeftEndsTheGameAndMenuShowsTheNewRankAfterThePromotion() {
		game(GameView.classicMode);
		host.hold();
		board(8, 7, 6);
		Gem.logicTable[8][16].setType(6); // the gem kept below the board would line up with (8, 6) and (8, 7)
		Gem.score = Gem.scoreD = 1234;
		host.release();
		assertTrue(host.runUntil(() -> Gem.GameOver, 3000));
		// The test waits for loseLogoY to reach 280 before it checks the promotion dialog and the
		// ad view.
		assertTrue(host.runUntil(() -> host.table().loseLogoY == 280, 5000));
		assertTrue(ShadowDialog.getLatestDialog() instanceof PromoteDialog);
		assertEquals(View.VISIBLE, host.activity.adview.getVisibility());
		host.back(); // the promotion goes
		// (360, 420) after game over opens the score screen for classic, with rank 1 highlighted.
		host.tap(360, 420);
		assertEquals(GameView.statue_score, GameView.getGameStatue());
		assertEquals(GameView.classicMode, GameView.playMode);
		assertEquals(1, host.gameView().highlightedRank);
		assertEquals(1234, GamePreference.score[1][1]);
		Date today = new Date();
		// getYear counts from 1900 and getMonth from 0, so the stored value is years since 1900
		// times 10000, plus month times 100, plus day.
		assertEquals(today.getYear() * 10000 + (today.getMonth() + 1) * 100 + today.getDate(), GamePreference.date[1][1]);
	}

	@Test
	public void timeRunsOutAndAgainStartsTheSameModeAnewWithTheScoreRanked() {
		game(GameView.timeMode);
		int start = Gem.timeOrient;
		host.run(1000);
		assertTrue(Gem.timeOrient < start);
		host.hold();
		Gem.score = Gem.scoreD = 777;
		// With 20 units left the time runs out within 5 s; (120, 420) after game over starts time
		// mode again at score 0, with 777 ranked in table 2.
		Gem.timeOrient = Gem.timeRest = 20;
		host.release();
		assertTrue(host.runUntil(() -> Gem.GameOver, 5000));
		assertTrue(host.runUntil(() -> host.table().loseLogoY == 280, 5000));
		host.back(); // the promotion goes
		host.tap(120, 420);
		assertFalse(Gem.GameOver);
		assertEquals(GameView.statue_playing, GameView.getGameStatue());
		assertEquals(GameView.timeMode, GameView.playMode);
		assertEquals(0, Gem.score);
		assertEquals(777, GamePreference.score[2][1]);
	}

	@Test
	public void timeModeMatchesAddTimeAndThePauseButtonPausesAndResumes() {
		game(GameView.timeMode);
		host.hold();
		board(LINE);
		int before = Gem.timeOrient;
		host.release();
		host.swipe(cx(3), cy(5), cx(3) + 70, cy(5));
		assertTrue(host.runUntil(() -> Gem.timeOrient > before + 50, 5000));
		assertTrue(host.runUntil(host::boardAtRest, 5000));
		host.run(3000); // the match's stars reach the bar

		// (58, 738) pauses: time stands still for a second, a tap on the board resumes it, and the
		// same button also resumes.
		host.tap(58, 738);
		assertTrue(GameView.paused);
		int paused = Gem.timeOrient;
		host.run(1000);
		assertEquals(paused, Gem.timeOrient);
		host.tap(240, 300);
		assertFalse(GameView.paused);
		host.run(1000);
		assertTrue(Gem.timeOrient < paused);
		host.tap(58, 738);
		assertTrue(GameView.paused);
		host.tap(58, 738);
		assertFalse(GameView.paused);
	}

	@Test
	public void hintShowsTheArrowForItsPriceInPointsAndInTimeModesTime() {
		game(GameView.timeMode);
		host.hold();
		Gem.score = Gem.scoreD = 20000;
		int time = Gem.timeOrient;
		host.release();
		host.run(100);
		// The lapse over 100 ms is measured first, so the hint can be required to cost fullTime /
		// 30 beyond normal running; 200 points are taken from 20000.
		int lapse = time - Gem.timeOrient;
		host.tap(260, 740);
		assertEquals(19800, Gem.score);
		assertTrue(host.table().drawHintArrow);
		assertTrue(time - Gem.timeOrient >= lapse + Gem.fullTime / 30);
	}

	@Test
	public void hintInClassicCostsAtLeastAHundredPointsAndNoTime() {
		game(GameView.classicMode);
		host.hold();
		Gem.score = Gem.scoreD = 500;
		host.release();
		int time = Gem.timeOrient;
		host.tap(260, 740);
		assertEquals(400, Gem.score);
		assertEquals(time, Gem.timeOrient);
	}

	@Test
	public void endlessPlaysOnWhenNoMoveIsLeft() {
		game(GameView.endlessMode);
		host.hold();
		board(8, 7, 6);
		// Steps exactly five frames; with no move left, endless does not end but puts a hypergem
		// in row 1.
		host.framesUntil(() -> false, 5);
		assertFalse(Gem.GameOver);
		boolean hypergem = false;
		for (int x = 1; x <= 8; x++)
			hypergem |= Gem.simpleTable(x, 1).getPowerType() == Gem.POWER_SUPER;
		assertTrue(hypergem);
	}

	@Test
	public void stratamaxCountsMovesAndClearedGemsAndLevelsUpWithFreshMoves() {
		game(GameView.stratamaxMode);
		// Stratamax starts at 20 moves and a swiped line takes one; reaching the needed clear
		// count levels up with 20 moves again.
		assertEquals(20, GemTable.stepLeft);
		swipeALine();
		assertTrue(host.runUntil(host::boardAtRest, 5000));
		assertEquals(19, GemTable.stepLeft);
		assertTrue(GemTable.GemClearNum >= 3);
		host.hold();
		GemTable.GemClearNum = GemTable.GemNeedTClearNum;
		host.release();
		assertTrue(host.runUntil(() -> Gem.level == 2, 5000));
		assertEquals(20, GemTable.stepLeft);
	}

	@Test
	public void alchemyTurnsMatchedCellsGoldenAndLevelsUpWhenAllAreGolden() {
		game(GameView.alchemyMode);
		swipeALine();
		assertTrue(host.runUntil(host::boardAtRest, 5000));
		// goldenMatrix is indexed [x][y]: the three matched cells of row 5 are golden, and an
		// untouched corner is not.
		assertTrue(GemTable.goldenMatrix[1][5] && GemTable.goldenMatrix[2][5] && GemTable.goldenMatrix[3][5]);
		assertFalse(GemTable.goldenMatrix[8][1]);
		host.hold();
		for (int x = 1; x <= 8; x++)
			for (int y = 1; y <= 8; y++)
				GemTable.goldenMatrix[x][y] = true;
		host.release();
		assertTrue(host.runUntil(() -> Gem.level == 2, 5000));
	}

	@Test
	public void backOpensThePauseDialogWhoseMenuSavesTheGameForContinueAfterARestart() {
		game(GameView.stratamaxMode);
		swipeALine();
		assertTrue(host.runUntil(host::boardAtRest, 5000));
		host.back();
		Dialog pause = ShadowDialog.getLatestDialog();
		assertTrue(pause instanceof PauseGameDialog && pause.isShowing());
		pause.findViewById(R.id.pause_resume).performClick();
		assertFalse(pause.isShowing());
		assertEquals(GameView.statue_playing, GameView.getGameStatue());

		host.run(3000); // the match's stars reach the bar
		host.hold();
		// Level 3 is set by hand so that the restored level cannot come from play; board, score,
		// clears and time are recorded for comparison.
		Gem.level = 3;
		int[][] types = new int[9][9];
		for (int x = 1; x <= 8; x++)
			for (int y = 1; y <= 8; y++)
				types[x][y] = Gem.simpleTable(x, y).getType();
		long score = Gem.score;
		int cleared = GemTable.GemClearNum, time = Gem.timeOrient;
		host.release();
		host.back();
		// The menu button leaves for the main menu; after the restart, Play, Quest and stratamax
		// open statue_quest_3, and (240, 312) continues the saved game.
		pause.findViewById(R.id.pause_menu).performClick();
		assertEquals(GameView.statue_main, GameView.getGameStatue());

		host = host.restart();
		host.tap(240, 310);
		host.tap(240, 560);
		host.tap(240, 320);
		assertEquals(GameView.statue_quest_3, GameView.getGameStatue());
		host.tap(240, 312);
		assertTrue(host.runUntil(host::boardAtRest, 5000));
		assertEquals(score, Gem.score);
		assertEquals(3, Gem.level);
		assertEquals(time, Gem.timeOrient);
		assertEquals(19, GemTable.stepLeft);
		assertEquals(cleared, GemTable.GemClearNum);
		for (int x = 1; x <= 8; x++)
			for (int y = 1; y <= 8; y++)
				assertEquals(types[x][y], Gem.simpleTable(x, y).getType());

		// the continued game plays on: its stars fly and are drawn
		host.hold();
		board(LINE);
		host.table().twoTouch(3, 5, 4, 5);
		assertTrue(host.framesUntil(() -> GemTable.stepLeft == 18 && host.boardAtRest(), 300));
		assertTrue(Gem.score > score);
	}

	@Test
	public void levelFifteenAsksForARatingOnce() {
		game(GameView.classicMode);
		host.hold();
		// Reaching level 15 raises the rating alert; accepting opens the store page and clears
		// GamePreference.rate, and the alert is gone afterwards.
		Gem.level = 15;
		host.release();
		assertTrue(host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing(), 3000));
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(" Please rate us, if you like it !", shadowOf(rate).getMessage().toString());
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.run(300);
		Intent store = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=x.JewelsDeluxe", store.getDataString());
		assertFalse(GamePreference.rate);
		host.run(500);
		assertFalse(rate.isShowing());
	}
}
