// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

public class XGPushClickedResult {
	private final long actionType;
	private final String content, customContent;

	XGPushClickedResult(long actionType, String content, String customContent) {
		this.actionType = actionType;
		this.content = content;
		this.customContent = customContent;
	}

	/** 0: the notification was clicked; 2: it was cleared. */
	public long getActionType() {
		return actionType;
	}

	public String getContent() {
		return content;
	}

	public String getCustomContent() {
		return customContent;
	}

	@Override
	public String toString() {
		return "XGPushClickedResult[actionType=" + actionType + ", content=" + content + "]";
	}
}
