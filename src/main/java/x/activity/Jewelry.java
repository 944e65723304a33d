/*
 * Runs the game's single activity: it builds a GameView with an ad overlay on top, loads bitmaps
 * and sounds on a background AsyncTask, and routes the back key through the view's screen states.
 * Other game code calls public methods here that post codes to MyStuffHandler or AdsHandler, whose
 * handlers run on the main thread to show dialogs, submit scores, open the store or toggle the ad
 * view. Background music is tracked through the static musicType, which lifecycle callbacks read
 * to decide whether to unmute. The steps that save an unfinished board into GamePreference appear
 * both in exitPlaying and in postiviteOnClick.
 */
package x.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.doodlemobile.gamecenter.DoodleMobile;
import com.doodlemobile.gamecenter.DoodleMobileAnaylise;
import com.doodlemobile.gamecenter.DoodleMobileSettings;
import com.doodlemobile.gamecenter.GameCenterActivity;
import com.doodlemobile.gamecenter.PromoteDialog;
import com.doodlemobile.gamecenter.ScoreSubmit;
import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;

import x.JewelsDeluxe.R;
import x.gem.Gem;
import x.gem.Textures;
import x.sound.SoundConstants;
import x.sound.SoundManager;

/**
 * Implements the score submit listener so that onSuccess and onFailed can close the progress
 * dialog opened when a score is sent.
 */
public class Jewelry extends Activity implements ScoreSubmit.onSubmitScoreListener {

	// audio effect
	public static final int nullType = 0;
	public static final int mainType = 1;
	public static final int playType = 2;
	/**
	 * Last music type set, nullType or mainType; it is static, so it outlives the activity
	 * instance, and onResume turns music back on only when it is not nullType.
	 */
	public static int musicType = 0;
	// display & saved data and graphics resource
	public static Textures lastTexture = null;
	private GameView gameview = null;
    private RelativeLayout feature = null;
	// handler Constants
    public static int GAME_LOADING_MESSAGE = 1;
    public static int GAME_CLEAR = 2;
    public static int GAME_UNCLEAR= 3;
    
    public static int GAME_QUEST_LOCK1 = 4;
    public static int GAME_QUEST_LOCK2 = 5;
    public static int GAME_QUEST_LOCK3 = 6;
    public static int GAME_QUEST_LOCK4 = 7;
    public static int GAME_QUEST_LOCK5 = 8;
    public static int GAME_QUEST_LOCK6 = 9;
    public static int GAME_QUEST_LOCK7 = 10;
    public static int GAME_QUEST_LOCK8 = 11;
    public static int GAME_QUEST_LOCK9 = 12;
    
    public static int GAME_ICON_OPEN = 13;
    public static int GAME_ICOM_CLOSE = 14;
    
    public static int GAME_RATE = 15;
    
    /**
     * Set to true when the ad view is shown and false when it is hidden, in both cases only if
     * adview exists.
     */
    private static boolean ADSON = false;
    // Ads
    View adviewFrame = null;
    AdView adview = null;
    
    // exit the application
	public static final int DIALOG_EXIT_THE_APPLICATION = 10001;
	public static final int DIALOG_BEGIN_A_NEW_GAME = 10002;
	
	public static final int DIALOG_QUEST_LOCK1 = 10003;
	public static final int DIALOG_QUEST_LOCK2 = 10004;
	public static final int DIALOG_QUEST_LOCK3 = 10005;
	public static final int DIALOG_QUEST_LOCK4 = 10006;
    /**
     * False while ImageLoadingWorker runs and true after it finishes; until then the back key on
     * the main screen is swallowed.
     */
    public boolean backOver;
    
	public Textures texture = null;
	DisplayMetrics metrics = new DisplayMetrics();
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Log.w("x y 1", " h = " + metrics.heightPixels + " w = " + metrics.widthPixels);
		
		DoodleMobileSettings.getInstance(this);
		DoodleMobileAnaylise.onCreate(this);
		// Swaps the numbers into portrait order: a display of 800 wide by 480 high becomes width
		// 480 and height 800, so textures are sized as if the device were upright.
		if (metrics.heightPixels < metrics.widthPixels) {
			int widthTemp = metrics.widthPixels;
			metrics.widthPixels = metrics.heightPixels;
			metrics.heightPixels = widthTemp;
		}
		// lastTexture is static and outlives an activity instance, so bitmaps from an earlier
		// instance are freed before new ones are loaded.
		if (lastTexture != null) {
			lastTexture.freeHelpPictures();
			lastTexture.freePlayPicturesRear();
			lastTexture.freeScorePictures();
			lastTexture.freeStars();
			lastTexture.freeAll();
		}
		System.gc();
		// Textures gets the swapped metrics; lastTexture keeps this instance so that the next
		// onCreate can free its bitmaps.
		texture = new Textures(getApplication(), metrics);
		lastTexture = texture;
		/** the loadings */
		texture.loadLoadings();
		texture.loadPlayPicturesPre();
		texture.loadPlayPicturesRear();
		
		if(gameview == null)
			gameview = new GameView(this);
		
		setContentView(gameview);

		// The view gets one eighth of Textures.width, e.g. 60 for a width of 480; the board walked
		// in exitPlaying is 8 by 8 cells.
		gameview.setW(Textures.width / 8);
		gameview.iniGameView(Textures.width / 8);
		// The view starts in the loading state, where onKeyDown ignores the back key.
		gameview.setGameStatue(GameView.statue_loading);
		
		// Ads
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The ad frame is added above the game view and fills the parent; the ad inside it is
		// toggled only through adsHandler.
		adviewFrame = layoutInflater.inflate(
				R.layout.ad_frame, null);
		adview = (AdView) adviewFrame.findViewById(R.id.adView);
		addContentView(adviewFrame, 
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// The pause layout is inflated once here and handed out by getView.
		dialogView = getLayoutInflater().inflate(R.layout.pause_game, null);
		// For a fresh instance loadingWorker is null, so a new task is made; an AsyncTask instance
		// can be executed only once.
		if(loadingWorker == null){
			Log.d("fefa", "________________________onCreate____________________________________");
			loadingWorker = new ImageLoadingWorker();
		}
		else {
			Log.d("what", "________________________what's happen?____________________________________");
		}
		loadingWorker.execute();
	}
	
	public ImageLoadingWorker loadingWorker;
	
	View dialogView;
	public View getView(){
		return dialogView;
	}
    /**
     * Only posts GAME_ICON_OPEN or GAME_ICOM_CLOSE; the matching handler branches run empty
     * runnables.
     */
    public void setFeatureIcon(boolean bShow){
    	if(bShow)
    		mHandler.sendEmptyMessage(GAME_ICON_OPEN);
    	else
    		mHandler.sendEmptyMessage(GAME_ICOM_CLOSE);
    }
	@Override
	@SuppressWarnings("static-access")
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(gameview!=null&&gameview.getGameStatue() == GameView.statue_loading)
				return true;
			if(gameview!=null&&gameview.getGameStatue() == GameView.statue_premain)
				return true;
			// During play a back press while paused resumes the game and hides the ads; an
			// unpaused game gets the pause dialog instead.
			if (gameview != null && gameview.getGameStatue() == GameView.statue_playing && gameview.paused) {
				gameview.paused = false;
				adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
				gameview.resumeGame();
				return true;
			} else if (gameview != null
					&& gameview.getGameStatue() == GameView.statue_playing) {
				showDialog(DIALOG_EXIT_THE_APPLICATION);
				return true;
			} else if (gameview != null
					&& gameview.getGameStatue() == GameView.statue_choose) {
				adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			} else if (gameview != null
					&& gameview.getGameStatue() == GameView.statue_quest) {
				gameview.setGameStatue(GameView.statue_choose);
				return true;
			} else if (gameview != null
					&& gameview.getGameStatue() == GameView.statue_score) {
				adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
				// Leaving the score screen clears the highlighted rank before pre-main is entered.
				gameview.highlightedRank = 11; gameview.highlightCount = 0;
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			}else if (gameview != null
					&& gameview.getGameStatue() == GameView.statue_help) {
				gameview.setGameStatue(GameView.statue_premain);
				return true;
			}else if (gameview != null
					&& gameview.getGameStatue() == GameView.statue_chooose_3) {
				gameview.setGameStatue(GameView.statue_choose);
				return true;
			}
			else if (gameview != null
					&& gameview.getGameStatue() == GameView.statue_quest_3) {
				gameview.setGameStatue(GameView.statue_quest);
				return true;
			}
			else if (gameview != null && gameview.getGameStatue() == GameView.statue_main) {
				// ignore back until loading has finished, then let the activity close
				if (!backOver || !gameview.loaded)
					return true;
				setNullMusic();
				gameview.quitGame = true;
			}
			
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * If the game is not over, stores the board plus score, level and time for the current play
	 * mode in GamePreference and sets that mode's continue flag so it can be resumed; if it is
	 * over, resets level, score and time and clears the flag. Both paths end on the main screen.
	 */
	public void exitPlaying() {

		if (Gem.GameOver == false) {
			int booleanTemp = 0;
			long count = SystemClock.uptimeMillis();
			// wait until all 64 board cells hold a gem; give up after 15 seconds
			do {
				if (booleanTemp == 64)
					break;
				Log.d("possible dead loop", "in save gem statistics");
				booleanTemp = 0;
				for (int i = 1; i <= 8; i++)
					for (int j = 1; j <= 8; j++) {
						if (Gem.simpleTable(i, j) != null)
							booleanTemp++;
					}
				// If the board never fills within 15000 ms the method returns to the main screen
				// without saving anything, and the continue flag keeps its old value.
				if ((SystemClock.uptimeMillis() - count) > 15000) {
					gameview.setGameStatue(GameView.statue_main);
					return;
				}
			} while (true);
			for (int i = 1; i <= 8; i++)
				for (int j = 1; j <= 8; j++) {
					Gem gem = Gem.simpleTable(i, j);
					// Each cell is packed as type plus ten times power type, e.g. type 3 with
					// power type 2 is stored as 23; the indices run from 1 to 8, so gemSaved must
					// accept index 8 in both board dimensions.
					GamePreference.gemSaved[i][j][gameview.getPlayMode()] = gem.getType()
							+ gem.getPowerType() * 10;
				}
			GamePreference.scoreSaved[gameview.getPlayMode()] = Gem.score;
			GamePreference.levelSaved[gameview.getPlayMode()] = Gem.level;
			GamePreference.timeSaved[gameview.getPlayMode()] = Gem.timeOrient;
			GamePreference.continueFlag[gameview.getPlayMode()] = true;
			// Stratamax mode has extra data, which the table saves itself.
			if (GameView.playMode == GameView.stratamaxMode)
				gameview.table.saveStratamaxDataToPreference();
			gameview.setGameStatue(GameView.statue_main);
		} else {
			// On this path updateScore runs before iniLevelScoreComboAndTime(1, 0, 0) resets the
			// values, and GameOver is cleared last.
			gameview.table.menuButtonTouched = false;
			GamePreference.continueFlag[gameview.getPlayMode()] = false;
			gameview.table.updateScore();
			gameview.table.iniLevelScoreComboAndTime(1, 0, 0);
			gameview.setGameStatue(GameView.statue_main);
			Gem.GameOver = false;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
		case DIALOG_EXIT_THE_APPLICATION:
			dialog = new PauseGameDialog(this,
					R.style.NobackDialog);
			break;
		case DIALOG_BEGIN_A_NEW_GAME:
			dialog = new AlertDialog.Builder(Jewelry.this)
					.setTitle(R.string.begin_a_new_game_title)
					.setMessage(R.string.begin_a_new_game_message)
					.setPositiveButton(R.string.exit_the_application_yes,
							postiviteOnClick2)
					.setNegativeButton(R.string.exit_the_application_no,
							cancelOnClick2).create();
			break;
		case DIALOG_QUEST_LOCK1:
			dialog = new AlertDialog.Builder(Jewelry.this)
					.setTitle(R.string.begin_a_new_game_title)
					.setMessage(R.string.lock1)
					.setNegativeButton(R.string.exit_the_application_no,
							cancelOnClick2).create();
			break;
		case DIALOG_QUEST_LOCK2:
			dialog = new AlertDialog.Builder(Jewelry.this)
					.setTitle(R.string.begin_a_new_game_title)
					.setMessage(R.string.lock2)
					.setNegativeButton(R.string.exit_the_application_no,
							cancelOnClick2).create();
			break;
		case DIALOG_QUEST_LOCK3:
			dialog = new AlertDialog.Builder(Jewelry.this)
					.setTitle(R.string.begin_a_new_game_title)
					.setMessage(R.string.lock3)
					.setNegativeButton(R.string.exit_the_application_no,
							cancelOnClick2).create();
			break;
		// Id DIALOG_QUEST_LOCK4 builds the rating prompt, whose two buttons both clear the stored
		// rate flag.
		case DIALOG_QUEST_LOCK4:
			dialog = new AlertDialog.Builder(Jewelry.this)
			.setMessage(" Please rate us, if you like it !")
			.setPositiveButton(" Rate it now ", rateOnClick)
			.setNegativeButton(" No, Thanks ", rateCancelOnClick).create();
			break;
		}
		return dialog;
	}

	/**
	 * Prepares every sound listed in SoundConstants and applies the saved sound setting; it runs
	 * from loadingStuffs on the worker thread, after GamePreference.init.
	 */
	private void initAudioController() {
		((AudioManager) getSystemService(Context.AUDIO_SERVICE))
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		SoundManager.prepareSounds(getApplicationContext(),
				SoundConstants.SOUND_IDS, SoundConstants.SOUND_PATH);
		SoundManager.setSoundOn(GamePreference.sound);

	}

	/**
	 * Reloads the bgm track only when another type was set or no player exists, so repeated calls
	 * while main music plays do not restart it.
	 */
	public void setMainMusic() {
		if(musicType != mainType || SoundManager.bgm == null){
			SoundManager.setBgMusic(Jewelry.this, R.raw.bgm);
			musicType = mainType;
		}
	}

	/**
	 * Mutes by setting the volume to 0 rather than releasing the player; since musicType changes,
	 * the next setMainMusic or setPlayMusic reloads the track.
	 */
	public void setNullMusic() {
		if(musicType != nullType){
			SoundManager.setMusicVolume(0f);
			musicType = nullType;
		}
	}

	/**
	 * Uses the same condition and track as setMainMusic and also records mainType, so switching
	 * between the two never reloads the track.
	 */
	public void setPlayMusic() {
		if(musicType != mainType || SoundManager.bgm == null){
			SoundManager.setBgMusic(Jewelry.this, R.raw.bgm);
			musicType = mainType;
		}
	}

	@Override
	protected void onPause() {
		// Music is switched off on every pause; onResume switches it back on only if musicType is
		// not nullType.
		SoundManager.setMusicOn(false);
		Log.d("onPause", " onPause ! ");
		if (gameview != null) {
			gameview.pauseGame();
			gameview.helpButtonTouched = false;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.d("onDestroy", " onDestroy ! ");
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.d("onResume", " onResume ! ");
		// With music disabled in preferences the player is still switched on, but at volume 0.
		if (musicType != nullType) {
			if (GamePreference.music) {
				SoundManager.setMusicOn(true);
				SoundManager.setMusicVolume(1);
			}else{
				SoundManager.setMusicOn(true);
				SoundManager.setMusicVolume(0);
			}
		}
		// resumeGame is called only when gameview.paused is false.
		if ((gameview != null) && !gameview.paused) {
			gameview.resumeGame();
			gameview.helpButtonTouched = false;
		}
		super.onResume();
	}

	public void sendGameRateMessage()
	{
		mHandler.sendEmptyMessage(GAME_RATE);
	}
    public void sendGameLoadingMessage()
    {
        mHandler.sendEmptyMessage(GAME_LOADING_MESSAGE);
    }
    /**
     * Maps stage 1 to 9 onto GAME_QUEST_LOCK1 to GAME_QUEST_LOCK9, i.e. codes 4 to 12; e.g. stage
     * 7 posts 10, which the handler treats as a score submit. Any other stage posts nothing.
     */
    public void sendGameLockMessage(int stage)
    {
    	if(stage == 1)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK1);
    	else if(stage == 2)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK2);
    	else if(stage == 3)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK3);
    	else if(stage == 4)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK4);
    	else if(stage == 5)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK5);
    	else if(stage == 6)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK6);
    	else if(stage == 7)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK7);
    	else if(stage == 8)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK8);
    	else if(stage == 9)
    		mHandler.sendEmptyMessage(GAME_QUEST_LOCK9);
    }
	/**
	 * Runs on the ImageLoadingWorker background thread; gameview.loaded is set only after
	 * preferences, bitmaps and sounds are ready, and the back key on the main screen checks that
	 * flag.
	 */
	public void loadingStuffs() {

		GamePreference.init(this);
		texture.loadBitmaps();
		
		initAudioController();
		gameview.loaded = true;
	}


	OnClickListener cancelOnClick = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	};

	OnClickListener cancelOnClick2 = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	};

	/**
	 * Created as a field while the activity is constructed, so its messages are handled on the
	 * main thread, where showDialog and Toast can run.
	 */
	private class MyStuffHandler extends Handler {
		private Context context;

		public MyStuffHandler(Context context) {
			this.context = context;
		}
		@Override
		      public void handleMessage(Message msg) {
			if (msg.what == GAME_LOADING_MESSAGE)
			{
				mHandler.removeMessages(GAME_LOADING_MESSAGE);
			}
			else if(msg.what == GAME_QUEST_LOCK1){
				mHandler.removeMessages(GAME_QUEST_LOCK1);
				showDialog(DIALOG_QUEST_LOCK1);
			}else if(msg.what == GAME_QUEST_LOCK2){
				mHandler.removeMessages(GAME_QUEST_LOCK2);
				showDialog(DIALOG_QUEST_LOCK2);
			}else if(msg.what == GAME_QUEST_LOCK3){
				mHandler.removeMessages(GAME_QUEST_LOCK3);
				showDialog(DIALOG_QUEST_LOCK3);
			}
			else if(msg.what == GAME_QUEST_LOCK4){
				// GAME_QUEST_LOCK4 and GAME_QUEST_LOCK5 only clear pending copies;
				// GAME_QUEST_LOCK6 shows the rating dialog with id DIALOG_QUEST_LOCK4.
				mHandler.removeMessages(GAME_QUEST_LOCK4);
			}else if(msg.what == GAME_QUEST_LOCK5){
				mHandler.removeMessages(GAME_QUEST_LOCK5);
			}else if(msg.what == GAME_QUEST_LOCK6){
				mHandler.removeMessages(GAME_QUEST_LOCK6);
				showDialog(DIALOG_QUEST_LOCK4);
			}
			else if(msg.what == GAME_QUEST_LOCK7){
				mHandler.removeMessages(GAME_QUEST_LOCK7);
				// A progress dialog is created only if none is open, so submits in quick
				// succession share one; onSuccess or onFailed dismisses it and sets the field back
				// to null.
				if (progressDialog == null) {
				    progressDialog = new ProgressDialog(Jewelry.this);
				    progressDialog.setMessage(getText(R.string.submitting));
				    progressDialog.show();
				  }
				ScoreSubmit s = new ScoreSubmit();
				// The long score is cast to int, so values above Integer.MAX_VALUE wrap around.
				s.submit(Jewelry.this, (int) highScore);
				s.setOnSubmitScoreListener(Jewelry.this);
			}
			else if(msg.what == GAME_QUEST_LOCK8){
				mHandler.removeMessages(GAME_QUEST_LOCK8);
				// This handler already runs on the main thread, so runOnUiThread runs the runnable
				// at once; the promote dialog is shown together with the ads.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						PromoteDialog promoteDialog = new PromoteDialog(Jewelry.this, R.style.NobackDialog);
						promoteDialog.show();
						adsHandler.sendEmptyMessage(HANDLER_ADS_SHOW);
					}
				});
			}else if(msg.what == GAME_QUEST_LOCK9){
				mHandler.removeMessages(GAME_QUEST_LOCK9);
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						adsHandler.sendEmptyMessage(HANDLER_ADS_HIDE);
					}
				});
			} else if(msg.what == GAME_ICON_OPEN) {
				mHandler.removeMessages(GAME_ICON_OPEN);
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
					}
				});
			} else if(msg.what == GAME_ICOM_CLOSE) {
				mHandler.removeMessages(GAME_ICOM_CLOSE);
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
					}
				});
			}else if(msg.what == GAME_RATE){
				mHandler.removeMessages(GAME_RATE);
				try {
			       	 // Opens the store page for this package; if no activity can handle the URI,
			       	 // startActivity throws and a Toast is shown instead.
			       	 Uri uri = Uri.parse("market://details?id=x.JewelsDeluxe"); 
			       	 Intent it = new Intent(Intent.ACTION_VIEW, uri);
			       	 startActivity(it);
			         } catch (Exception e) {
			         	Toast.makeText(Jewelry.this, "Open Android Market Failed ... ", Toast.LENGTH_SHORT).show();
			             e.printStackTrace();
			         }
			}
			
		}
	}

	MyStuffHandler mHandler = new MyStuffHandler(this);
	
	int counter = 0;
	@Override
	public void onStart() {
		super.onStart();
		// Analytics sessions begin in onStart and end in onStop, so each visible period of the
		// activity counts as one session.
		DoodleMobile.onStartSession(this, "YOUR_DOODLEMOBILE_APP_KEY");
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		
	}

	@Override
	public void onStop() {
		Log.w("onstop", "onstop");
		super.onStop();
		DoodleMobile.onEndSession(this);
		DoodleMobileAnaylise.onStop(this);
		FlurryAgent.onEndSession(this);
	}
	long highScore;
	ProgressDialog progressDialog;
	
	
	boolean bShowLeaderboardsAfterSubmit = false;
	/**
	 * Saves the score for the handler and posts GAME_QUEST_LOCK7 to submit it; the flag makes
	 * onSuccess open the leaderboards instead of showing a toast. The flag is not set back to
	 * false anywhere in this class, so once set, every later success opens the leaderboards.
	 */
	public void submitScoreAndOpenLeaderBoards(long highScore)
	{
		this.highScore = highScore;
		sendGameLockMessage(7);
		bShowLeaderboardsAfterSubmit = true;
	}
	
	/**
	 * On first open it requests the profile screen with code 100002, otherwise the leaderboard
	 * with code 100000; the target class name goes in the classname extra to GameCenterActivity.
	 */
	private void _openLeaderBoards()
	{
		Intent intent = new Intent(this, GameCenterActivity.class);
		
		if (GameCenterPrefences.getIsFirstOpen()) {
			Bundle bundles = new Bundle();
			bundles.putString("classname", "com.doodlemobile.gamecenter.ProfileActivity");
			intent.putExtras(bundles);
          startActivityForResult(intent, 100002);
		} else {
			
			Bundle bundles = new Bundle();
			bundles.putString("classname", "com.doodlemobile.gamecenter.LeaderBoardActivity");
			intent.putExtras(bundles);
           startActivityForResult(intent, 100000);
		}
		
		
	}
	
	@Override
	public void onSuccess() {
		  if (progressDialog != null) {
			    progressDialog.dismiss();
			    progressDialog = null;
			  }
		  
		  if (bShowLeaderboardsAfterSubmit)
		  {
			  _openLeaderBoards();
		  }
		  else
		  {
			    Toast.makeText(getBaseContext(), "Submit Score Success.", Toast.LENGTH_SHORT).show();
		  }
	}

	@Override
	public void onFailed(int info) {
		if (progressDialog != null) {
		    progressDialog.dismiss();
		    progressDialog = null;
		  }
		
		 Toast.makeText(getBaseContext(), "Submit Score Failed..",
				 Toast.LENGTH_SHORT).show();
	}
	/**
	 * onPreExecute and onPostExecute run on the main thread around doInBackground, so backOver is
	 * false for exactly the time loadingStuffs is running.
	 */
	private class ImageLoadingWorker extends AsyncTask<Void, Void, Void>{

		@Override
		public void onPreExecute() {
				backOver = false;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
			loadingStuffs();
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			
		}

		@Override
		public void onPostExecute(Void result) {
			backOver = true;
			
		}
	}
	
	/**
	 * Codes for adsHandler, posted from onKeyDown and from mHandler branches.
	 */
	public static final int HANDLER_ADS_HIDE = 21;
	public static final int HANDLER_ADS_SHOW = 20;
	public AdsHandler adsHandler = new AdsHandler();
	
	/**
	 * Does nothing when the ad view was not found in the inflated layout.
	 */
	private void _internalShowAds()
	{
		if (adview != null) {
			adview.setVisibility(View.VISIBLE);
			ADSON = true;
		}
	}
	private void _internalHideAds()
	{
		if (adview != null) {
			adview.setVisibility(View.GONE);
			ADSON = false;
		}
	}
	class AdsHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_ADS_SHOW:
				_internalShowAds();
				break;
			case HANDLER_ADS_HIDE:
				_internalHideAds();
				break;
			}
		}
	}
	
	/**
	 * Runs the same save or reset steps as exitPlaying, triggered from a dialog button.
	 */
	OnClickListener postiviteOnClick = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (Gem.GameOver == false) {
				int booleanTemp = 0;
				long count = SystemClock.uptimeMillis();
				// wait until all 64 board cells hold a gem; give up after 15 seconds
				do {
					if (booleanTemp == 64)
						break;
					Log.d("possible dead loop", "in save gem statistics");
					booleanTemp = 0;
					for (int i = 1; i <= 8; i++)
						for (int j = 1; j <= 8; j++) {
							if (Gem.simpleTable(i, j) != null)
								booleanTemp++;
						}
					if ((SystemClock.uptimeMillis() - count) > 15000) {
						gameview.setGameStatue(GameView.statue_main);
						return;
					}
				} while (true);
				for (int i = 1; i <= 8; i++)
					for (int j = 1; j <= 8; j++) {
						Gem gem = Gem.simpleTable(i, j);
						GamePreference.gemSaved[i][j][gameview.getPlayMode()] = gem.getType()
								+ gem.getPowerType() * 10;
					}
				GamePreference.scoreSaved[gameview.getPlayMode()] = Gem.score;
				GamePreference.levelSaved[gameview.getPlayMode()] = Gem.level;
				GamePreference.timeSaved[gameview.getPlayMode()] = Gem.timeOrient;
				GamePreference.continueFlag[gameview.getPlayMode()] = true;

				if (GameView.playMode == GameView.stratamaxMode)
					gameview.table.saveStratamaxDataToPreference();
				gameview.setGameStatue(GameView.statue_main);
			} else {
				gameview.table.menuButtonTouched = false;
				GamePreference.continueFlag[gameview.getPlayMode()] = false;
				gameview.table.updateScore();

				gameview.table.iniLevelScoreComboAndTime(1, 0, 0);
				gameview.setGameStatue(GameView.statue_main);
				Gem.GameOver = false;
			}
		}
	};
	
	/**
	 * Positive button of DIALOG_BEGIN_A_NEW_GAME; it starts a new game through
	 * gameview.playNewGame.
	 */
	OnClickListener postiviteOnClick2 = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			gameview.playNewGame();
		}
	};

	/**
	 * Dismisses the cancelled dialog when one is passed in.
	 */
	OnCancelListener cancelClick2 = new OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	};
	
	/**
	 * Both rating buttons set rate to false in memory and commit it to the stored preferences, so
	 * the flag is cleared whatever the choice; only this one also opens the store page.
	 */
	OnClickListener rateOnClick = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			GamePreference.rate = false;
			GamePreference.editor.putBoolean("rate", false)
			.commit();
			try {
	       	 Uri uri = Uri.parse("market://details?id=x.JewelsDeluxe"); 
	       	 Intent it = new Intent(Intent.ACTION_VIEW, uri);
	       	 startActivity(it);
	         } catch (Exception e) {
	         	Toast.makeText(Jewelry.this, "Open Android Market Failed ... ", Toast.LENGTH_SHORT).show();
	             e.printStackTrace();
	         }
		}
	};
	
	OnClickListener rateCancelOnClick = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			GamePreference.rate = false;
			GamePreference.editor.putBoolean("rate", false)
			.commit();
			}
	};
}
