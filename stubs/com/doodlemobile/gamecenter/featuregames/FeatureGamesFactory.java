// Stand-in for the promotion SDK: there is no promotion server to ask, so no featured game is
// returned and the app falls back to its own icon and store link.
package com.doodlemobile.gamecenter.featuregames;

import android.content.Context;

public class FeatureGamesFactory {
	public static DoodlemobileFeatureGame getOneGame(Context context) {
		return null;
	}
}
