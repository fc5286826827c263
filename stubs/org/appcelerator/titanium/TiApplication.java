// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

public abstract class TiApplication extends Application {
	private static TiApplication instance;
	Activity currentActivity;
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static TiApplication getInstance() {
		return instance;
	}

	/** The activity in front, the last one resumed. */
	public Activity getCurrentActivity() {
		return currentActivity;
	}

	protected void postAppInfo() {
	}

	protected void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
