// Stand-in for the game-center SDK's session calls: only logged locally.
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.Log;

public class DoodleMobile {
	public static void onStartSession(Context context, String appKey) {
		Log.d("DoodleMobile", "session start");
	}

	public static void onEndSession(Context context) {
		Log.d("DoodleMobile", "session end");
	}
}
