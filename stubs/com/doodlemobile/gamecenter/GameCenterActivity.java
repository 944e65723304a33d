// Stand-in for the game-center screens: shows which screen was asked for and the last submitted score.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.doodlemobile.gamecenter.model.GameCenterPrefences;

public class GameCenterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameCenterPrefences.firstOpen = false;
		TextView text = new TextView(this);
		text.setText(getIntent().getStringExtra("classname") + "\nscore " + ScoreSubmit.lastSubmittedScore);
		setContentView(text);
	}
}
