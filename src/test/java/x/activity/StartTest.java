/*
 * Robolectric tests that boot the game on a host with a given screen size and check that it
 * reaches a menu with its textures loaded, and on a larger screen that a classic game can be
 * started. Each test keeps its host in a field so the @After method can stop it after every test.
 * Progress is checked by polling game state, with a time limit, instead of by fixed waits.
 */
package x.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import x.gem.Textures;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.Surface.class)
public class StartTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void startReachesTheMainMenuWithTexturesLoaded() {
		host = new Host().start("480x800");
		assertEquals(0, GameView.getGameStatue());
		// runUntil polls for up to 15000 ms and returns false on timeout, which fails the assert
		// instead of hanging the test.
		assertTrue(host.runUntil(() -> GameView.getGameStatue() == 1, 15000));
		assertTrue(host.gameView().loaded);
		assertFalse(host.activity.texture.J1.isRecycled());
		// On a 480-pixel-wide screen the J1 bitmap is expected to be 60 pixels wide.
		assertEquals(60, host.activity.texture.J1.getWidth());
		assertTrue(host.activity.texture.preStar3);
		// the menu is on the screen: the play button's plate is drawn
		assertTrue(Host.screen.getPixel(120, 300) != Host.screen.getPixel(20, 780));
	}

	@Test
	public void largeScreenReachesTheMainMenuAndAGame() {
		host = new Host().start("720x1280").toMainMenu();
		host.tap(360, 465);
		host.tap(360, 300);
		// The two taps only take effect once the board settles, so this waits up to 10000 ms for
		// it before checking the mode.
		assertTrue(host.runUntil(host::boardAtRest, 10000));
		assertEquals(GameView.classicMode, GameView.playMode);
		Textures t = host.activity.texture;
		for (Bitmap b : new Bitmap[] { t.pauseWords, t.mark, t.button_lose_again, t.hintBall[0], t.no_more_move, t.combo, t.golden, t.J1 })
			assertFalse(b.isRecycled());
	}
}
