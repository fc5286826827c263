// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Turns the pushed messages and this library's events into the callbacks. */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		String customContent = intent.getStringExtra("custom_content");
		String type = XGPushManager.ACTION_PUSH_MESSAGE.equals(intent.getAction()) ? "message" : intent.getStringExtra("type");
		if ("message".equals(type)) {
			onTextMessage(context, new XGPushTextMessage(title, content, customContent));
		} else if ("register".equals(type)) {
			onRegisterResult(context, intent.getIntExtra("errorCode", 0), new XGPushRegisterResult(intent.getStringExtra("token")));
		} else if ("showed".equals(type)) {
			onNotifactionShowedResult(context, new XGPushShowedResult(title, content));
		} else if ("clicked".equals(type)) {
			onNotifactionClickedResult(context, new XGPushClickedResult(intent.getIntExtra("actionType", 0), content, customContent));
		}
	}

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

	public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);

	public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

	/**
	 * This stub's onReceive never calls onDeleteTagResult, unlike the SDK, which reports a tag
	 * deletion's result to it.
	 */
	public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);
}
