package x.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import x.gem.Gem;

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

	@Test
	public void levelFifteenAsksForARatingOnce() {
		game(GameView.classicMode);
		host.hold();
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
