// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class XGPushConfig {
	public static void enableDebug(Context context, boolean debug) {
		Log.d("XGPushConfig", "debug " + debug);
	}

	/** The token that registration gave this device, or "" before it. */
	public static String getToken(Context context) {
		return preferences(context).getString("token", "");
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("tpush", Context.MODE_PRIVATE);
	}
}
