package x.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.featuregames.DoodlemobileFeatureGame;
import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;
import x.sound.SoundConstants;
import x.sound.SoundManager;

// Game surface: touch handling for the menu, mode choice, game-over and playing screens,
// plus the button hit tests and new-game helpers.
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable, GestureDetector.OnGestureListener {

	private int w;
	private Context context;

	private boolean leaderTouched, rateTouched;

	// touch status
	private boolean classicButtonTouched, timeButtonTouched,
			endlessButtonTouched, questButtonTouched;

	private boolean continueButtonTouched, newButtonTouched,
			cancelButtonTouched;

	private static int GameStatue;

	private boolean playButtonTouched, scoreButtonTouched;
	public boolean helpButtonTouched;
	private boolean featureButtonTouched;

	private float stickY2;

	private int helpPaperY;

	public boolean loaded = false;
	public static boolean paused = false;
	private static boolean pauseGame = false;


	GestureDetector gestureDector;
	GemTable table;
	public static int playMode;

	int j;

	public static boolean hintButtonTouched = false;


	
	private DoodlemobileFeatureGame featuregame;


	private void touchChooseReaction(MotionEvent event) {
		if (classicButtonTouched(event)) {
			// Every button follows the same rule. DOWN on the button arms its flag, and UP on the
			// same button with the flag armed fires the action. UP anywhere else, or any other
			// event off the buttons, disarms all flags. getAction() is compared unmasked, so
			// secondary-pointer events match neither DOWN nor UP.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				classicButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& classicButtonTouched) {
				classicButtonTouched = false;
				playMode = 1;
				{

					// When a saved game exists for this mode, state 9 offers continue or new.
					// Otherwise a fresh game starts. continueFlag is indexed by playMode, here 1,
					// 2 and 5.
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(9);
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (timeButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				timeButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& timeButtonTouched) {
				timeButtonTouched = false;
				playMode = 2;
				{
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(9);
					}

				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}
		} else if (endlessButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				endlessButtonTouched = true;
				Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& endlessButtonTouched) {
				endlessButtonTouched = false;
				playMode = 5;
				{
					if (!GamePreference.continueFlag[playMode]) {
						playNewGame();
					} else {
						setGameStatue(9);
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}

		} else if (questButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				questButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& questButtonTouched) {
				questButtonTouched = false;
				setGameStatue(7);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}

		} else {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			} else {
				classicButtonTouched = false;
				timeButtonTouched = false;
				endlessButtonTouched = false;
				questButtonTouched = false;
			}
		}

	}

	private void touchMainReaction(MotionEvent event) {

		if (leaderButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				leaderTouched = true;
			} else if (leaderTouched && event.getAction() == MotionEvent.ACTION_UP) {
			    Gem.registerSound(SoundConstants.sound_touch);
				leaderTouched = false;
				// The help page opens scrolled to the top.
				helpPaperY = 0;
				stickY2 = 0;
				setGameStatue(8);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (featureButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				featureButtonTouched = true;
			} else if (featureButtonTouched && event.getAction() == MotionEvent.ACTION_UP) {
				Gem.registerSound(SoundConstants.sound_touch);
				try {
					Uri magUri = null;
					String pkgName = null;
					if(featuregame != null && featuregame.mMarketUri != null
							&& featuregame.mMarketUri.length()> 0) {
						magUri = Uri.parse(featuregame.mMarketUri);
						pkgName = featuregame.mGameName;
					} else {
						// This fixed store link is used when no feature-game link was loaded or it
						// is empty.
						magUri = Uri.parse("market://details?id=x.JewelsDeluxe");
						pkgName = "x.JewelsDeluxe";
					}
					Intent intent = new Intent(Intent.ACTION_VIEW , magUri);
					DoodleMobileAnaylise.logEvent(16, pkgName,
								"Clicks", "FeatureButton", false);
					Log.w("jsmith ", " " + "  " + pkgName );
					getJewelryActivity().startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(getJewelryActivity(), "Open Android Market Failed ... "  , Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (rateButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				rateTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && rateTouched) {
				rateTouched = false;
				((Jewelry)(context)).sendGameRateMessage();
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (playButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				playButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && playButtonTouched) {
				playButtonTouched = false;
				setGameStatue(6);
				((Jewelry)(Jewelry)context).adsHandler.sendEmptyMessage(20);
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (scoreButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				scoreButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && scoreButtonTouched) {
				scoreButtonTouched = false;
				setGameStatue(3);

			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		}else if (helpButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				helpButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && helpButtonTouched) {
				helpButtonTouched = false;
				((Jewelry) context).submitScoreAndOpenLeaderBoards(GamePreference.score[1][1]/4L
						+ GamePreference.score[2][1]/4L
						+ GamePreference.score[3][1]/4L
						+ GamePreference.score[4][1]/4L);
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
				playButtonTouched = false;
				scoreButtonTouched = false;
				helpButtonTouched = false;
				leaderTouched = false;
				rateTouched = false;
				featureButtonTouched = false;
		} else {
			playButtonTouched = false;
			scoreButtonTouched = false;
			helpButtonTouched = false;
			leaderTouched = false;
			rateTouched = false;
			featureButtonTouched = false;
		}

		// The sound and music toggles fire on press, not release. They are checked apart from the
		// button chain above, so a press there also clears the other buttons' flags.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (soundButtonTouched(event)) {
		        Gem.registerSound(SoundConstants.sound_touch);
				GamePreference.sound = !GamePreference.sound;
				// commit() writes the setting synchronously so it survives an immediate exit.
				GamePreference.editor.putBoolean("sound", GamePreference.sound)
						.commit();
				SoundManager.setSoundOn(GamePreference.sound);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (musicButtonTouched(event)) {
		        Gem.registerSound(SoundConstants.sound_touch);
				GamePreference.music = !GamePreference.music;
				GamePreference.editor.putBoolean("music", GamePreference.music)
						.commit();
				if (GamePreference.music){
					SoundManager.setMusicVolume(1.0F);
				}else{
					SoundManager.setMusicVolume(0);
				}
				((Jewelry) context).setMainMusic();
			}
		}
	}

	private void setoffFeatureView() {
		((Jewelry)(Jewelry)context).sendGameLockMessage(9);

	}

	private void touchGameOverReaction(MotionEvent event) {
		if (againButtonTouched(event)) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
		        Gem.registerSound(SoundConstants.sound_touch);
				table.againButtonTouched = true;
			} else if (event.getAction() == MotionEvent.ACTION_UP && table.againButtonTouched) {
				table.againButtonTouched = false;
		    	 
		    	 setoffFeatureView();
				// The continue flag is cleared so the abandoned saved game is not offered again.
				// updateScore runs before ini and the level reset so the finished score is
				// recorded first.
				GamePreference.continueFlag[playMode] = false;
				table.updateScore();
				table.ini();

				table.iniLevelScoreComboAndTime(1, 0, 0);
				if (playMode == 3){
					table.stratamaxInitialization();
				}
				table.setFulltime();
				table.resetTimeOrient();
				table.loseCount = 0;
				// bgNum derives from Gem.level, so it must be set after the level is reset to 1.
				// That makes it 0 here.
				Textures.bgNum = Gem.level - 1;
				((Jewelry)context).texture.changeBackground();
				// The auto-hint timer restarts from now, so no hint pops up at once on the new
				// board.
				table.timeForAutoHint = SystemClock.uptimeMillis();

				Gem.GameOver = false;
				table.resetLoseLogoY();
			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
		} else if (menuButtonTouched(event)){
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				table.menuButtonTouched = true;
		        Gem.registerSound(SoundConstants.sound_touch);
			} else if (event.getAction() == MotionEvent.ACTION_UP && table.menuButtonTouched) {
				table.menuButtonTouched = false;
				GamePreference.continueFlag[playMode] = false;
				// The value returned by updateScore is passed to the score screen before the score
				// is reset.
				int temp = table.updateScore();
				setScoreShow(temp);
				table.iniLevelScoreComboAndTime(1, 0, 0);
				table.loseCount = 0;
				setGameStatue(3);
				Gem.GameOver = false;
				table.resetLoseLogoY();

			}  else if (event.getAction() == MotionEvent.ACTION_UP) {
				table.againButtonTouched = false;
				table.menuButtonTouched = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			table.againButtonTouched = false;
			table.menuButtonTouched = false;
		} else {
			table.againButtonTouched = false;
			table.menuButtonTouched = false;
		}
	}

	private boolean pauseTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > w * 30 / 60 && x < w * 30 / 60 + w * 56 / 60
				&& y > Gem.off_hint + Textures.height * 10 / 800
				&& y < Gem.off_hint + Textures.height * 10 / 800 + w * 56 / 60) {
			return true;
		}
		return false;
	}

	private boolean pauseTouched2(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > 0 && x < Textures.width
				&& y > Gem.off_y
				&& y < Gem.off_y + Textures.width) {
			return true;
		}
		return false;
	}

	private boolean touchPlayingReaction(MotionEvent event) {
		GemTable.littleMoveConut = 0;
		GemTable.shiningTime  = 0;
		// While paused, any touch inside the square board area resumes the game. The area is the
		// full width across and width tall from off_y down. The pause button is not needed for
		// this.
		if (paused && pauseTouched2(event)) {
			paused = false;
			resumeGame();
            ((Jewelry) context).adsHandler.sendEmptyMessage(21);
		} else {
			// Only modes 2 and 4 have a pause button. The toggle happens on ACTION_DOWN.
			if (playMode == 2 || playMode == 4) {
				if (pauseTouched(event)) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						// pausing is only allowed while every gem is at rest
						boolean r = false;
						// Pausing is refused if any cell in rows and columns 1 to 8 is null or has
						// a status other than 0. The inner break leaves only the inner loop, so
						// the flag also stops the outer loop.
						for(int i = 1; i < 9; i++) {
							for(int j = 1; j < 9; j++) {
								if (Gem.simpleTable(i, j) == null || Gem.simpleTable(i, j).getStatus() != 0) {
									r = true;
									break;
								}
							}

							if(r) {
								break;
							}
						}

						if(! r) {
							paused = !paused;
							if (paused) {
                                ((Jewelry) context).adsHandler.sendEmptyMessage(20);
								pauseGame();
							} else {
                                ((Jewelry) context).adsHandler.sendEmptyMessage(21);
								resumeGame();
							}
						}

					}
				}
			}

			if (! paused) {
				if (event.getAction() == MotionEvent.ACTION_DOWN && hintTouched(event)) {
					hintButtonTouched = true;
					// hintX and hintY both 0 means there is no hint. The arrow and the penalty
					// apply only when the hinted gem exists and has status 0.
					if (!(Gem.hintX == 0 && Gem.hintY == 0)
							&& Gem.logicTable[Gem.hintX][Gem.hintY+7] != null
							&& Gem.logicTable[Gem.hintX][Gem.hintY+7].getStatus() == 0) {
						// if it is normal state and not animating
						int n;
						// The hint costs the larger of 100 and one hundredth of the score. A score
						// of 25,000 costs 250 and a score of 5,000 costs 100. The score is never
						// driven below zero: if the cost would reach or pass it, the score and
						// scoreD both drop to 0.
						if (Gem.score / 100 < 100)
							n = 100;
						else
							n = (int) (Gem.score / 100);
						table.drawHintArrow = true;
						if (Gem.score - n > 0) {
							Gem.score -= (long) n;
							Gem.scoreD -= (long) n;
						} else {
							Gem.score = 0;
							Gem.scoreD = 0;
						}
						if (playMode == 4 || playMode == 2) {
							// In modes 2 and 4 a hint also takes a thirtieth of the full time,
							// clamped at zero. With fullTime 3000, 100 is removed.
							if (Gem.timeOrient > Gem.fullTime / 30) {
								Gem.timeOrient -= Gem.fullTime / 30;
							} else {
								Gem.timeOrient = 0;
							}
						}
					}
				} else if (hintButtonTouched) {
					// The hint highlight clears on release or as soon as the finger slides off the
					// hint area.
					if (event.getAction() == MotionEvent.ACTION_UP || !hintTouched(event)) {
						hintButtonTouched = false;
					}
				}
				// Swipes reach the gesture detector only while unpaused. This includes the touch
				// that just started a pause or a hint.
				gestureDector.onTouchEvent(event);

			}
		}
		return true;
	}

	private void touchLoadingReaction(MotionEvent event) {
		// Touches on the loading screen do nothing until loading has finished.
		if (loaded) {
			SoundManager.setMusicOn(GamePreference.music);
	        Gem.registerSound(SoundConstants.sound_touch);
			setGameStatue(5);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// States 9 and 10 share one handler. The playing state ignores touches while levelupFlag
		// is set.
		switch (GameStatue) {
		case 0:
			touchLoadingReaction(event);
			break;
		case 1:
			touchMainReaction(event);
			break;
		case 3:
			touchScoreReaction(event);
			break;
		case 4:
			// Only this branch returns the handler's result, which is always true.
			if (!Gem.GameOver) {
				if(!table.levelupFlag){
					return touchPlayingReaction(event); 
				}
			} else {
				if (table != null) {
					// Game-over buttons react only once loseLogoY is exactly 280. While the logo
					// is still at any other value, touches are dropped.
					if (table.loseLogoY == 280) {
						touchGameOverReaction(event);
					}
				}

			}
			break;
		case 6:
			touchChooseReaction(event);
			break;
		case 7:
			touchQuestReaction(event);
			break;
		case 8:
			touchHelpReaction(event);
			break;
		case 9:
			touch3Reaction(event);
			break;

		case 10:
			touch3Reaction(event);
			break;
		default:
			break;
		}
		return true;

	}

	private boolean menuButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Hit boxes are laid out on a 480 x 800 grid and scaled to the real screen. Button heights
		// are scaled by width so they keep their shape. On a 720-wide screen, this box starts at x
		// 360 and is 93 px tall.
		if(x > Textures.width * 240 / 480 && x < Textures.width * 480 / 480
				&& y > Textures.height * 400 / 800 && y < Textures.height * 400 / 800 + Textures.width * 62 / 480){
			return true;
		} else {
			return false;
		}
	}

	private boolean againButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 0 / 480 && x < Textures.width * 240 / 480
				&& y > Textures.height * 400 / 800 && y < Textures.height * 400 / 800 + Textures.width * 62 / 480){
			return true;
		}  else {
			return false;
		}
	}

	private boolean rightButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 390 / 480 && x < Textures.width * 440 / 480
				&& y > Textures.height * 100 / 800 && y < Textures.height * (100 + 88) / 800){
			return true;
		}
		return false;
	}

	private boolean leftButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 170 / 480 && x < Textures.width * 230 / 480
				&& y > Textures.height * 100 / 800 && y < Textures.height * (100 + 88) / 800){
			return true;
		}
		return false;
	}

	private void continueGame() {
	    ((Jewelry)(Jewelry)context).adsHandler.sendEmptyMessage(21);
		if(table == null){
			// The table is created lazily on the first game in this view.
			table = new GemTable(w, context);
		}
		Gem.GameOver = false;
		table.levelupFlag = false;
		table.ini2();
		table.resetLoseLogoY();
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				// saved gems are stored as power * 10 + type
				int gempower = GamePreference.gemSaved[i][j][getPlayMode()] / 10;
				int gemtype = GamePreference.gemSaved[i][j][getPlayMode()] % 10;
				int gemData = GamePreference.gemSaved[i][j][getPlayMode()];
				if (gemData != 0) {
					Gem.simpleTable(i, j).setPower(gempower).setType(gemtype).setStatus(0);
				} else {
					Gem.simpleTable(i, j).setPower(0).setType(Gem.RNG.nextInt(7)+1).setStatus(0);
				}
			}
		}
		// All 64 star effects, one per cell, are ended so none carry over from a previous board.
		for (int i = 0; i < 64; i++) {
			Gem.stars[i].setOver();
		}

		Gem.score = GamePreference.scoreSaved[getPlayMode()];
		// scoreD is set equal to the restored score.
		Gem.scoreD = Gem.score;
		Gem.level = GamePreference.levelSaved[getPlayMode()];
		Gem.timeOrient = GamePreference.timeSaved[getPlayMode()];
		// timeRest starts equal to the restored time.
		Gem.timeRest = Gem.timeOrient;
		table.setFulltime();
		if (playMode == 3){
			table.stratamaxContinue();
		}
		Textures.bgNum = Gem.level - 1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(4);
	}

	public void playNewGame() {
	    ((Jewelry)(Jewelry)context).adsHandler.sendEmptyMessage(21);
		// Starting fresh discards this mode's saved game, so the next mode choice goes straight to
		// a new game.
		GamePreference.continueFlag[playMode] = false;
		if(table == null){
			table = new GemTable(w, context);
		}
		table.iniLevelScoreComboAndTime(1, 0, 0);
		table.ini();
		table.resetLoseLogoY();

		table.setStarsOver();
		Gem.GameOver = false;
		table.levelupFlag = false;
		table.setFulltime();
		table.resetTimeOrient();
		if (playMode == 3){
			table.stratamaxInitialization();
		}
		Textures.bgNum = Gem.level - 1;
		((Jewelry)context).texture.changeBackground();
		table.timeForAutoHint = SystemClock.uptimeMillis();
		setGameStatue(4);
	}

	private void playNewGame2() {
		((Jewelry) context).showDialog(10002);
	}

	private boolean continueButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// The continue box is shifted up by width * 70 / 480 from the 350/800 line.
		if(x > Textures.width * 99 / 480 && x < Textures.width * (99+301) / 480
				&& y > Textures.height * 350 / 800 - Textures.width * 70 / 480 && y < Textures.height * 350 / 800 + Textures.width * 65 / 480- Textures.width * 70 / 480){
			return true;
		}
		return false;
	}

	private boolean newButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		if(x > Textures.width * 135 / 480 && x < Textures.width * (135+211) / 480
				&& y > Textures.height * 370 / 800
				&& y < Textures.height * 370 / 800 + Textures.width * 65 / 480) {
			return true;
		}
		return false;
	}


	private boolean cancelButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 135 / 480 && x < Textures.width * (135+211) / 480
				&& y > Textures.height * 390 / 800 + Textures.width * 70 / 480
				&& y < Textures.height * 390 / 800 + Textures.width * 65 / 480+ Textures.width * 70 / 480){
			return true;
		}
		return false;
	}

	private boolean comingsoonButtonTouched(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if(x > Textures.width * 135 / 480 && x < Textures.width * (135+211) / 480
				&& y > Textures.height * 390 / 800
				&& y < Textures.height * 494 / 800){
			return true;
		}
		return false;
	}

}
