package x.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import x.JewelsDeluxe.R;

/**
 * Opened by Back while a game is on. It shows Jewelry's dialog view: one button saves the game and
 * leaves for the menu, the other resumes.
 */
public class PauseGameDialog extends Dialog {

	public PauseGameDialog(Context context, int theme) {
		super(context, theme);
		final Jewelry jewelry = (Jewelry) context;
		View view = jewelry.getView();
		setContentView(view);
		view.findViewById(R.id.pause_menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				jewelry.postiviteOnClick.onClick(PauseGameDialog.this, DialogInterface.BUTTON_POSITIVE);
			}
		});
		view.findViewById(R.id.pause_resume).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				jewelry.cancelOnClick.onClick(PauseGameDialog.this, DialogInterface.BUTTON_NEGATIVE);
			}
		});
		setOnCancelListener(jewelry.cancelClick2);
	}
}
