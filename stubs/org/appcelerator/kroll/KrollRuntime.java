// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		instance = runtime;
	}
}
