// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll.common;

public class Log {
	public static int d(String tag, String msg) {
		return android.util.Log.d(tag, msg);
	}
}
