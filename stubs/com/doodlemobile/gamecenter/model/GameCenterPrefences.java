// Stand-in for the game-center SDK's preferences: first open is true until its screen has opened once.
package com.doodlemobile.gamecenter.model;

public class GameCenterPrefences {
	public static boolean firstOpen = true;

	public static boolean getIsFirstOpen() {
		return firstOpen;
	}
}
