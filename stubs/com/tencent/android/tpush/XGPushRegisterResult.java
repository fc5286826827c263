// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
	private final String token;

	XGPushRegisterResult(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "XGPushRegisterResult[token=" + token + "]";
	}
}
