// Stand-in for the ad library's resource ids, each pointing at the app resource the code uses it for.
package com.google.ads;

public final class R {
	public static final class id {
		public static final int admob_layout_320_50_test = x.JewelsDeluxe.R.layout.ad_frame;
		public static final int admob_adView_320_50_test_1 = x.JewelsDeluxe.R.layout.pause_game;
	}
	public static final class layout {
		public static final int admob_320_50_test = x.JewelsDeluxe.R.drawable.alchemy;
	}
}
