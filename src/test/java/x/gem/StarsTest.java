/*
 * Tests of star logic that set static screen and game fields directly, with no host. One test
 * flies a star on a 1080x1920 layout and checks that it adds its value to timeOrient. The other
 * uses reflection to call the private nextStarsNum 131 times and checks that no two calls in a row
 * return the same slot.
 */
package x.gem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import x.activity.GameView;

@RunWith(RobolectricTestRunner.class)
public class StarsTest {

	@Test
	public void starReachesTheBarOnAWideScreen() {
		Textures.width = 1080;
		Textures.ScreenType = Textures.L_SCREEN;
		// Scales the 800-pixel layout to 1920: off_y = 288 and off_bar = 1536.
		Gem.off_y = 1920 * 120 / 800;
		Gem.off_bar = 1920 * 640 / 800;
		GameView.playMode = GameView.classicMode;
		Gem.timeOrient = 0;
		FlyingStar star = new FlyingStar(50, RuntimeEnvironment.getApplication()).setPosition(540, 600);
		star.setshow();
		// The 300-step cap makes a star that never arrives fail the test instead of looping
		// forever.
		for (int i = 0; i < 300 && !star.done; i++)
			star.update(null);
		assertTrue(star.done);
		assertEquals(50, Gem.timeOrient);
	}

	@Test
	public void starSlotsDoNotRepeatAtTheWrap() throws Exception {
		Method next = Gem.class.getDeclaredMethod("nextStarsNum");
		next.setAccessible(true);
		int previous = (Integer) next.invoke(null);
		for (int i = 0; i < 130; i++) {
			int slot = (Integer) next.invoke(null);
			assertNotEquals(previous, slot);
			previous = slot;
		}
	}
}
