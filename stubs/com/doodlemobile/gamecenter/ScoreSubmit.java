// Stand-in for the game-center score upload: there is no score server, so the score is kept here
// for GameCenterActivity and the listener is answered later on the main thread.
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ScoreSubmit {
	public interface onSubmitScoreListener {
		void onSuccess();

		void onFailed(int info);
	}

	public static int lastSubmittedScore;
	private onSubmitScoreListener listener;

	public void setOnSubmitScoreListener(onSubmitScoreListener l) {
		listener = l;
	}

	public void submit(Activity activity, int score) {
		lastSubmittedScore = score;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onSuccess();
			}
		});
	}
}
