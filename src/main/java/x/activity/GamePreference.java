/*
 * Keeps the game's settings, ranking tables and per-mode saved games in static fields, loading
 * them from a private SharedPreferences file in init and writing them back through one shared
 * editor. init must run first, since it creates the preferences handle and the editor that every
 * other method uses. Setters only queue values on the editor, and nothing reaches storage until
 * commit. insertBufferToScoreMenu queues every flagged ranking entry and all saved state, then
 * commits. Arrays are indexed from 1, so slot 0 of each mode and rank dimension is unused.
 */
package x.activity;

import android.content.Context;
import android.content.SharedPreferences;

import x.gem.GemTable;

public class GamePreference {
	private static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;
	private static Context context;
	private static final String settingFile = "Jewels_settings1";
	
	public static boolean sound;
	public static boolean music;
	public static boolean rate;
	
	public static boolean alchemyLocked = false;
	public static boolean stratamaxLocked = false;
	private static final int gamemode = 5;

	/**
	 * Indexed by game mode 1 to 5; slot 0 is unused.
	 */
	public static boolean[] continueFlag = new boolean[gamemode+1];
	private static final int ranknum = 10;
	/**
	 * score and date are [mode][rank] with ranks 1 to 10; scoreMenuFlag marks entries changed in
	 * memory that still have to be queued on the editor.
	 */
	public static long[][] score = new long[gamemode+1][ranknum+1];
	public static long[][] date = new long[gamemode+1][ranknum+1];
	public static boolean[][] scoreMenuFlag = new boolean[gamemode+1][ranknum+1];
	
	public static long[] scoreSaved = new long[gamemode+1];
	public static int[] levelSaved = new int[gamemode+1];
	public static int[] timeSaved = new int[gamemode+1];
	/**
	 * Board cells as [x][y][mode], with x and y from 1 to 8, matching the "x" and "y" parts of the
	 * stored key.
	 */
	public static int[][][] gemSaved = new int[9][9][gamemode+1];
	
	public static int stepNum;
	public static int gemClearedNum;
	
	public static void unlockAlchemy(){
		alchemyLocked = false;
	}
	
	public static void unlockStratamax(){
		stratamaxLocked = false;
	}
	
	public static void init(Context c){
		
		// Mode 0 opens the file private to the application.
		preferences = c.getSharedPreferences(settingFile, 0);
		editor = preferences.edit();
		context = c;
		rate = preferences.getBoolean("rate", true);
		music = preferences.getBoolean("music", true);
		sound = preferences.getBoolean("sound", true);
		stratamaxLocked = preferences.getBoolean("stratamax", false);
		alchemyLocked = preferences.getBoolean("alchemy", false);
		int i,j;
		// Continue state is read for modes 1 to 5, but the ranking only for modes 1 to 4; missing
		// keys default to level 1 and time 500.
		for(i=1;i<=5;i++){
			continueFlag[i] = preferences.getBoolean("continueFlag"+i, false);
			scoreSaved[i] = preferences.getLong("scoreSaved"+i, 0);
			levelSaved[i] = preferences.getInt("levelSaved"+i, 1);
			timeSaved[i] = preferences.getInt("timeSaved"+i, 500);
			for(int m=1;m<9;m++)
				for(int n=1;n<9;n++){
					gemSaved[m][n][i] = preferences.getInt("gemSaved"+i+"x"+m+"y"+n, 0);
				}
		}
		for(i=1;i<=4;i++) 
			for (j=1; j<=10;j++){
				// Ranking keys are mode, letter, rank: mode 2 rank 3 is stored under "2s3" and
				// "2d3".
				score[i][j] = preferences.getLong(i+"s"+j, 0);
				date[i][j] = preferences.getLong(i+"d"+j, 0);
					
			}
		for(i=1;i<9;i++)
			for(j=1;j<9;j++){
				GemTable.goldenMatrix[i][j] = preferences.getBoolean(i+"golden"+j, false);
			}
		gemClearedNum = preferences.getInt("stratamaxGemNum", 0);
		// The stratamax step count defaults to 20 when nothing is stored.
		stepNum = preferences.getInt("stratamaxStepNum", 20);
	}
	
	public static boolean getSound(){
		return sound;
	}
	public static void setSound(boolean _sound){
		sound = _sound;
		editor.putBoolean("sound", sound);
	}
	public static boolean getMusic(){
		return music;
	}
	public static void setMusic(boolean _music){
		music = _music;
		editor.putBoolean("music", music);
	}
	
	public static boolean getContinueFlag(int i){
		return continueFlag[i];
	}
	public static void setContinueFlag(boolean _continueFlag, int i){
		
		editor.putBoolean("continueFlag"+i, _continueFlag);
		continueFlag[i] = _continueFlag;
	}
	
	/**
	 * i is the rank and j the mode, the reverse of the array order: setScore(1200, 3, 2) queues
	 * key "2s3" and sets score[2][3].
	 */
	public static void setScore(long s, int i, int j){
		editor.putLong(j+"s" + i, s);
		score[j][i] = s;
	}
	/**
	 * Reads from storage rather than the array, so it sees only values already committed.
	 */
	public static long getScore(int i, int j){
		return preferences.getLong(j+"s" + i, 0);
	}
	
	public static void setDate(long d, int i, int j){
		editor.putLong(j+"d" + i, d);
		date[j][i] = d;
	}
	public static long getDate(int i, int j){
		return preferences.getLong(j+"d" + i, 0);
	}
	
	/**
	 * Inserts at rank tmpi in mode j by shifting ranks tmpi to 9 down one place, so the old rank
	 * 10 is dropped. For example, tmpi = 3 moves 9 to 10 down to 3 to 4, then writes the new entry
	 * at 3. Each moved slot is flagged so insertBufferToScoreMenu persists it.
	 */
	public static void insertRank(int tmpi, long da, long s, int j){
		for(int p = ranknum - 1; p >= tmpi; p--){
			long td = date[j][p];
			long ts = score[j][p];
			date[j][p + 1] = date[j][p];
			score[j][p + 1] = score[j][p];
			scoreMenuFlag[j][p + 1] = true;
		}
		date[j][tmpi] = da;
		score[j][tmpi] = s;
		scoreMenuFlag[j][tmpi] = true;
		
	}

	public static void setScoreSaved(int i){
		editor.putLong("scoreSaved"+i, scoreSaved[i]);
	}
	public static void setLevelSaved(int i){
		editor.putInt("levelSaved"+i, levelSaved[i]);
	}
	public static void setGemSaved(int i){
		for(int m=1;m<9;m++)
			for(int n=1;n<9;n++){
				editor.putInt("gemSaved"+i+"x"+m+"y"+n, gemSaved[m][n][i]);
			}
	}
	public static void setTimeSaved(int i){
		editor.putInt("timeSaved"+i, timeSaved[i]);
	}

	/**
	 * Writes the queued values synchronously; the success result is ignored.
	 */
	public static void commit(){
		editor.commit();
	}

	private static void setStratamax(){
		editor.putInt("stratamaxGemNum", gemClearedNum);
		editor.putInt("stratamaxStepNum", stepNum);
	}
	private static void setAlchemy(){
		for(int i=1;i<9;i++)
			for(int j=1;j<9;j++){
				editor.putBoolean(i+"golden"+j, GemTable.goldenMatrix[i][j]);
			}
	}
	/**
	 * Returns without effect when init has not run. Re-queues sound and music. For every mode it
	 * queues each flagged rank, clears its flag, and queues the saved score, level, time, board
	 * and continue flag. It then queues the golden matrix and stratamax counters before one
	 * commit.
	 */
	public static void insertBufferToScoreMenu(){
		if (editor == null) return;
		setMusic(music);
		setSound(sound);
		
		int i,j;
		for(i=1;i <= gamemode;i++) {
			for (j=1; j<=ranknum;j++)
				if(scoreMenuFlag[i][j]){
					GamePreference.setScore(score[i][j], j, i);
					GamePreference.setDate(date[i][j], j, i);
					scoreMenuFlag[i][j] = false;
				}
			setScoreSaved(i);
			setLevelSaved(i);
			GamePreference.setTimeSaved(i);
			GamePreference.setGemSaved(i);
			GamePreference.setContinueFlag(continueFlag[i], i);
		}
		setAlchemy();
		setStratamax();
		commit();
	}

	
}
