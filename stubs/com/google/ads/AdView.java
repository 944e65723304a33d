// Stand-in for the ad SDK's banner view: a plain view that shows where the banner sits. No ads are fetched.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
