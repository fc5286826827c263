// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

public class XGPushShowedResult {
	private final String title, content;

	XGPushShowedResult(String title, String content) {
		this.title = title;
		this.content = content;
	}

	@Override
	public String toString() {
		return "XGPushShowedResult[title=" + title + ", content=" + content + "]";
	}
}
