/*
 * Application subclass whose onCreate does no setup at all.
 */
package x.activity;

import android.app.Application;

public class XApplication extends Application {
	
	@Override
	public void onCreate() {
	}

}
