/*
 * Tests of GemTable inside a classic game running on a 480x800 host. Before each test the host is
 * started, taken through the menu into a game and held, and only then is the table taken from it.
 * One test plants recording gems in logicTable to check the order in which update reaches them.
 * The other checks that drawing keeps the cell the player selected.
 */
package x.gem;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import x.activity.GameView;
import x.activity.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.Surface.class)
public class GemTableTest {
	private Host host;
	private GemTable table;
	/**
	 * An offscreen canvas the size of the host screen lets update and onDraw run without a window.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

	@Before
	public void startClassic() {
		host = new Host().start("480x800").toMainMenu().startGame(GameView.classicMode);
		host.hold();
		table = host.table();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void theTwoSwappedGemsAreUpdatedLast() {
		List<Gem> order = new ArrayList<>();
		// These static fields name the two swapped cells, here (2,3) and (3,3); being static, they
		// outlive this test.
		Gem.justRotated4ConnectX1 = 2;
		Gem.justRotated4ConnectY1 = 3;
		Gem.justRotated4ConnectX2 = 3;
		Gem.justRotated4ConnectY2 = 3;
		for (int x : new int[] { 2, 3, 8 }) {
			// Each planted gem records itself when updated. Its x-position is (x-1)*60, so the
			// gems at x = 2, 3 and 8 sit at 60, 120 and 420.
			Gem.logicTable[x][10] = new Gem(x, 2, 60, host.activity) {
				@Override
				public void update(Canvas c) {
					order.add(this);
					super.update(c);
				}
			}.setType(1).setloginY(10).setPosition((x - 1) * 60, 120);
		}
		table.update(canvas);
		// The gem at x=8 is not in the swapped pair, so it comes first, followed by the pair in
		// the order of the fields set above.
		assertEquals(Arrays.asList(Gem.logicTable[8][10], Gem.logicTable[2][10], Gem.logicTable[3][10]), order);
	}

	@Test
	public void aChargingGemKeepsThePlayersSelection() {
		table.oneTouch(1, 1);
		// The charging gem is placed well away from the selected cell (1,1).
		Gem.simpleTable(5, 5).setStatus(Gem.STATUS_CHARGING);
		table.onDraw(canvas);
		assertEquals(1, table.getTarget().x);
		assertEquals(1, table.getTarget().y);
	}
}
