// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

public class XGLocalMessage {
	String title, content;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
