// Stand-in for the promotion SDK's featured-game record.
package com.doodlemobile.gamecenter.featuregames;

public class DoodlemobileFeatureGame {
	public byte[] mImage;
	public String mMarketUri;
	public String mGameName;
}
