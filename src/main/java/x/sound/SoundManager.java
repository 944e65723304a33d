package x.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Effects in a SoundPool and the looping background music. Called from the UI thread, the loading
 * task and the game thread, and safe before anything is loaded.
 */
public class SoundManager {
	public static MediaPlayer bgm;
	private static SoundPool soundPool;
	private static int[] soundIds = new int[18];
	private static boolean soundOn = true;

	public static synchronized void prepareSounds(Context context, int[] ids, int[] paths) {
		if (soundPool == null)
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		for (int i = 0; i < ids.length; i++)
			soundIds[ids[i]] = soundPool.load(context, paths[i], 1);
	}

	public static synchronized void playSound(int id) {
		if (soundOn && soundPool != null && soundIds[id] != 0)
			soundPool.play(soundIds[id], 1f, 1f, 1, 0, 1f);
	}

	public static void setSoundOn(boolean on) {
		soundOn = on;
	}

	public static synchronized void setBgMusic(Context context, int rawId) {
		if (bgm != null)
			bgm.release();
		bgm = MediaPlayer.create(context, rawId);
		if (bgm != null) {
			bgm.setLooping(true);
			bgm.start();
		}
	}

	public static synchronized void setMusicOn(boolean on) {
		if (bgm == null)
			return;
		if (on)
			bgm.start();
		else if (bgm.isPlaying())
			bgm.pause();
	}

	public static synchronized void setMusicVolume(float volume) {
		if (bgm != null)
			bgm.setVolume(volume, volume);
	}
}
