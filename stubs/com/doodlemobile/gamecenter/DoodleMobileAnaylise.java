// Stand-in for the game-center SDK's analytics: events are only logged locally.
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.util.Log;

public class DoodleMobileAnaylise {
	public static void onCreate(Context context) {
	}

	public static void onStop(Context context) {
	}

	public static void logEvent(int id, String name, String category, String label, boolean timed) {
		Log.d("DoodleMobileAnaylise", id + " " + name + " " + category + " " + label);
	}
}
