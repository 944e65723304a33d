// Stand-in for the game-center promotion dialog: a plain dialog saying what it stands for.
package com.doodlemobile.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class PromoteDialog extends Dialog {
	public PromoteDialog(Context context, int theme) {
		super(context, theme);
		TextView text = new TextView(context);
		text.setText("Promotion");
		setContentView(text);
		setCanceledOnTouchOutside(true);
	}
}
