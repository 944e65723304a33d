/*
 * Drives the main menu and the screens it opens through Host as a player would, with taps, swipes
 * and Back at screen points while host time runs. It then checks GameView's screen state,
 * GamePreference's tables, started intents, dialogs and SoundManager. Each test starts a fresh
 * 480x800 Host at the main menu and stops it afterwards, and some restart it in the same process
 * to check what is kept.
 */
package x.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.widget.TextView;

import com.doodlemobile.gamecenter.GameCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import x.JewelsDeluxe.R;
import x.gem.Gem;
import x.sound.SoundConstants;
import x.sound.SoundManager;

/**
 * Native graphics lets the tests read drawn pixels, and the Host.Surface shadow makes the game
 * view draw into Host.screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Host.Surface.class)
public class MenuTest {
	private Host host;

	@Before
	public void start() {
		host = new Host().start("480x800").toMainMenu();
	}

	@After
	public void stop() {
		host.stop();
	}

	private int screen() {
		return GameView.getGameStatue();
	}

	private AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void mainMenuButtonsOpenModeChoiceScoresAndHelp() {
		// (240, 310) is Play; after Back the test waits for statue_main before the next tap, since
		// Back passes through another screen first.
		host.tap(240, 310);
		assertEquals(GameView.statue_choose, screen());
		host.back();
		host.runUntil(() -> screen() == GameView.statue_main, 3000);
		host.tap(240, 420);
		assertEquals(GameView.statue_score, screen());
		host.back();
		host.runUntil(() -> screen() == GameView.statue_main, 3000);
		host.tap(78, 738);
		assertEquals(GameView.statue_help, screen());
	}

	@Test
	public void gameCenterButtonSubmitsAQuarterOfEachBestScore() {
		// The four best scores sum to 46000, and a quarter of that is the 11500 the shown profile
		// must end with.
		GamePreference.score[1][1] = 4000;
		GamePreference.score[2][1] = 800;
		GamePreference.score[3][1] = 40000;
		GamePreference.score[4][1] = 1200;
		host.tap(240, 530);
		// A ProgressDialog shows first and is gone within 200 ms of host time; a second press
		// starts the leaderboard page instead of the profile.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		host.run(200);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Intent profile = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(GameCenterActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("com.doodlemobile.gamecenter.ProfileActivity", profile.getStringExtra("classname"));
		GameCenterActivity shown = Robolectric.buildActivity(GameCenterActivity.class, profile).setup().get();
		TextView text = (TextView) ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().endsWith("score 11500"));

		host.tap(240, 530);
		host.run(200);
		assertEquals("com.doodlemobile.gamecenter.LeaderBoardActivity",
				shadowOf(host.activity).getNextStartedActivity().getStringExtra("classname"));
	}

	@Test
	public void rateAndFeaturedOpenTheStorePageOrToastWithoutAStore() {
		host.tap(155, 730);
		host.run(100);
		Intent rate = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=x.JewelsDeluxe", rate.getDataString());

		host.tap(240, 640);
		Intent featured = shadowOf(host.activity).getNextStartedActivity();
		assertEquals("market://details?id=x.JewelsDeluxe", featured.getDataString());
		assertTrue(ShadowLog.getLogsForTag("DoodleMobileAnaylise").stream()
				.anyMatch(l -> l.msg.startsWith("16 x.JewelsDeluxe Clicks FeatureButton")));

		// With activity checking on, startActivity throws when nothing resolves the intent, as on
		// a device without a store, so the rate button must fall back to a toast.
		shadowOf(host.activity.getApplication()).checkActivities(true);
		host.tap(155, 730);
		host.run(100);
		assertEquals("Open Android Market Failed ... ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundAndMusicTogglesActOnPressAreSavedAndKeptAfterARestart() {
		// A bare ACTION_DOWN on the sound toggle already turns sound off, so the toggle acts on
		// press, not on release.
		host.gameView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 328, 738, 0));
		assertFalse(GamePreference.sound);
		host.gameView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 328, 738, 0));
		host.tap(408, 738);
		assertFalse(GamePreference.music);
		// Music off shows as a volume of 0 on the background player.
		assertEquals(0f, shadowOf(SoundManager.bgm).getLeftVolume(), 0f);
		host.run(400);
		ShadowSoundPool sounds = shadowOf((SoundPool) Host.field(SoundManager.class, null, "soundPool"));
		// Cleared after the toggles so that only the score button's tap counts, and with sound off
		// that tap plays no touch sound.
		sounds.clearPlayed();
		host.tap(240, 420);
		host.run(400);
		assertFalse(sounds.wasResourcePlayed(R.raw.sound_touch));
		host.back();
		host.runUntil(() -> screen() == GameView.statue_main, 3000);
		assertFalse(host.activity.getSharedPreferences("Jewels_settings1", Context.MODE_PRIVATE).getBoolean("sound", true));

		// Both settings must still be off after the restart and come back on with a tap each.
		host = host.restart();
		assertFalse(GamePreference.sound);
		assertFalse(GamePreference.music);
		host.tap(328, 738);
		host.tap(408, 738);
		assertTrue(GamePreference.sound);
		assertEquals(1f, shadowOf(SoundManager.bgm).getLeftVolume(), 0f);
	}

	@Test
	public void modeChoiceStartsOrOffersTheSavedGameAndQuestLeadsToItsModes() {
		// Saved-game flags make these modes open the continue-or-new page, statue_chooose_3,
		// instead of a game.
		GamePreference.continueFlag[GameView.timeMode] = true;
		GamePreference.continueFlag[GameView.stratamaxMode] = true;
		host.tap(240, 310);
		// (240, 320) is time mode, as in Host.startGame, and sets playMode already; (240, 490) on
		// the next page steps back one level.
		host.tap(240, 320);
		assertEquals(GameView.statue_chooose_3, screen());
		assertEquals(GameView.timeMode, GameView.playMode);
		host.tap(240, 490);
		assertEquals(GameView.statue_choose, screen());

		host.tap(240, 560);
		assertEquals(GameView.statue_quest, screen());
		// The quest button at (240, 440) is locked and only raises an alert with the lock3 text.
		host.tap(240, 440);
		host.run(100);
		assertEquals(host.activity.getString(R.string.lock3), shadowOf(latestAlert()).getMessage().toString());
		latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.run(35); // the dialog goes
		// Stratamax has a saved flag and opens statue_quest_3; alchemy at (240, 200) has none and
		// starts a game at once.
		host.tap(240, 320);
		assertEquals(GameView.statue_quest_3, screen());
		assertEquals(GameView.stratamaxMode, GameView.playMode);
		host.tap(240, 490);
		assertEquals(GameView.statue_quest, screen());
		host.tap(240, 200);
		assertTrue(host.runUntil(host::boardAtRest, 10000));
		assertEquals(GameView.alchemyMode, GameView.playMode);
	}

	@Test
	public void newOnASavedGameAsksBeforeBeginningANewOne() {
		GamePreference.continueFlag[GameView.classicMode] = true;
		host.tap(240, 310);
		host.tap(240, 200);
		// (240, 400) on the continue-or-new page is New, which asks first because a classic game
		// is saved.
		host.tap(240, 400);
		host.run(100);
		AlertDialog ask = latestAlert();
		assertEquals(host.activity.getString(R.string.begin_a_new_game_message), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.run(35);
		assertFalse(ask.isShowing());
		assertEquals(GameView.statue_chooose_3, screen());
		// Pressing New again shows the same dialog object, so the declined one is reused.
		host.tap(240, 400);
		host.run(100);
		assertTrue(ask.isShowing());
		// Accepting starts a new game and clears classic's saved flag.
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(host.runUntil(host::boardAtRest, 10000));
		assertFalse(GamePreference.continueFlag[GameView.classicMode]);
	}

	@Test
	public void backStepsBackOneScreenAndQuitsFromTheMainMenu() {
		// Each pair is a screen and the screen Back must lead to; statue_premain then passes into
		// statue_main by itself.
		int[][] steps = { { GameView.statue_chooose_3, GameView.statue_choose }, { GameView.statue_quest_3, GameView.statue_quest },
				{ GameView.statue_quest, GameView.statue_choose }, { GameView.statue_score, GameView.statue_premain },
				{ GameView.statue_help, GameView.statue_premain }, { GameView.statue_choose, GameView.statue_premain } };
		for (int[] step : steps) {
			// The screen is set while the game thread is parked between frames.
			host.hold();
			host.gameView().setGameStatue(step[0]);
			host.release();
			host.back();
			assertEquals(step[1], screen());
		}
		assertTrue(host.runUntil(() -> screen() == GameView.statue_main, 3000));
		host.back();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void scoresArePagedByArrowsAndSwipesAndKeptAfterARestart() {
		GamePreference.insertRank(1, 1261217, 3000, 2);
		GamePreference.insertRank(2, 1261216, 1500, 2);
		GamePreference.insertBufferToScoreMenu();
		host.tap(240, 420);
		assertEquals(GameView.classicMode, GameView.playMode);
		// (415, 144) pages from classic to time, a left-to-right swipe pages on to stratamax, and
		// three taps at (200, 144) end on alchemy.
		host.tap(415, 144);
		assertEquals(GameView.timeMode, GameView.playMode);
		host.swipe(100, 400, 300, 400);
		assertEquals(GameView.stratamaxMode, GameView.playMode);
		host.tap(200, 144);
		host.tap(200, 144);
		host.tap(200, 144);
		assertEquals(GameView.alchemyMode, GameView.playMode);

		host = host.restart();
		assertEquals(3000, GamePreference.score[2][1]);
		assertEquals(1500, GamePreference.score[2][2]);
		assertEquals(1261216, GamePreference.date[2][2]);
	}

	@Test
	public void helpPageIsDraggedWithinItsBoundsAndWrittenInTheBitmapFont() {
		host.tap(78, 738);
		host.run(300);
		assertNotNull(host.activity.texture.help_character['S']);
		int white = 0;
		// More than 100 pure white pixels in this band show that the bitmap font drew the help
		// text.
		for (int x = 80; x < 460; x++)
			for (int y = 300; y < 330; y++)
				if (Host.screen.getPixel(x, y) == 0xffffffff)
					white++;
		assertTrue(white > 100);
		host.swipe(240, 600, 240, 300);
		assertEquals(-300, Host.field(GameView.class, host.gameView(), "helpPaperY"));
		// From -300, eight 600 px upward drags would pass -5000, but the page stops at -1700, its
		// lower bound.
		for (int i = 0; i < 8; i++)
			host.swipe(240, 700, 240, 100);
		assertEquals(-1700, Host.field(GameView.class, host.gameView(), "helpPaperY"));
		// From -1700 the third 600 px downward drag would reach +100, so the page stops at 0 and
		// the fourth drag leaves it there.
		host.swipe(240, 100, 240, 700);
		host.swipe(240, 100, 240, 700);
		host.swipe(240, 100, 240, 700);
		host.swipe(240, 100, 240, 700);
		assertEquals(0, Host.field(GameView.class, host.gameView(), "helpPaperY"));
	}

	@Test
	public void musicAndEffectsPlayWhileOnAndStopInTheBackground() {
		assertTrue(SoundManager.bgm.isPlaying());
		SoundPool pool = (SoundPool) Host.field(SoundManager.class, null, "soundPool");
		// Each sound number, registered with Gem, must have played the raw resource at the same
		// index of SOUND_PATH within 350 ms.
		for (int i = 0; i < SoundConstants.SOUND_IDS.length; i++) {
			Gem.registerSound(SoundConstants.SOUND_IDS[i]);
			host.run(350);
			assertTrue(shadowOf(pool).wasResourcePlayed(SoundConstants.SOUND_PATH[i]));
		}
		// Pausing the activity pauses the music; resuming starts it again, and it plays on into a
		// game.
		host.controller.pause();
		assertFalse(SoundManager.bgm.isPlaying());
		host.controller.resume();
		assertTrue(SoundManager.bgm.isPlaying());
		host.startGame(GameView.classicMode);
		assertTrue(SoundManager.bgm.isPlaying());
	}
}
