package x.sound;

import x.JewelsDeluxe.R;

/**
 * Sound numbers are the flags 1 to 17 of GemTable.musicArray. GameView.onMusic counts 8 to 11 as
 * combo sounds, so the four vanishing sounds take those.
 */
public class SoundConstants {
	public static final int sound_touch = 1;
	public static final int sound_rotate = 2;
	public static final int sound_hint = 3;
	public static final int sound_levelup = 4;
	public static final int sound_lose = 5;
	public static final int sound_light_v = 6;
	public static final int sound_fire_v = 7;
	public static final int sound_vanishing_1 = 8;
	public static final int sound_vanishing_2 = 9;
	public static final int sound_vanishing_3 = 10;
	public static final int sound_vanishing_4 = 11;
	public static final int sound_hyper_v = 12;
	public static final int sound_drop = 13;

	public static final int[] SOUND_IDS = { sound_touch, sound_rotate, sound_hint, sound_levelup,
			sound_lose, sound_light_v, sound_fire_v, sound_vanishing_1, sound_vanishing_2,
			sound_vanishing_3, sound_vanishing_4, sound_hyper_v, sound_drop };
	/** The raw resource of each sound in SOUND_IDS, in the same order. */
	public static final int[] SOUND_PATH = { R.raw.sound_touch, R.raw.sound_rotate, R.raw.sound_hint,
			R.raw.sound_levelup, R.raw.sound_lose, R.raw.sound_light_v, R.raw.sound_fire_v,
			R.raw.sound_vanishing_1, R.raw.sound_vanishing_2, R.raw.sound_vanishing_3,
			R.raw.sound_vanishing_4, R.raw.sound_hyper_v, R.raw.sound_drop };
}
