// Stand-in for the push SDK (com.tencent.android.tpush), whose vendor servers cannot be had here: the device side only.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.service.notification.StatusBarNotification;
import java.util.UUID;

public class XGPushManager {
	/** A message pushed to the device: a broadcast with the extras title, content and custom_content. */
	public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
	/** An event of this library (extra type: register, showed or clicked) for the app's receiver. */
	public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
	public static final int ERROR_NO_NETWORK = 10100;
	private static final String TAG = "XGLocalMessage";
	private static int lastId;

	public static void registerPush(Context context) {
		registerPush(context, null);
	}

	public static void registerPush(Context context, XGIOperateCallback callback) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		Intent event = feedback("register");
		if (network == null || !network.isConnected()) {
			event.putExtra("errorCode", ERROR_NO_NETWORK);
			if (callback != null) {
				callback.onFail(null, ERROR_NO_NETWORK, "no network connection");
			}
		} else {
			String token = XGPushConfig.getToken(context);
			if (token.isEmpty()) {
				// The token is a random UUID made and kept on the device, unlike the SDK, which
				// gets it from its servers at registration.
				token = UUID.randomUUID().toString().replace("-", "");
				XGPushConfig.preferences(context).edit().putString("token", token).commit();
			}
			event.putExtra("token", token);
			if (callback != null) {
				callback.onSuccess(token, 0);
			}
		}
		send(context, event);
	}

	public static void addLocalNotification(Context context, XGLocalMessage message) {
		int id = ++lastId;
		// Posts at once; the SDK's local messages can be set for a date, hour and minute to show
		// later.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(message.title)
				.setContentText(message.content)
				.setAutoCancel(true)
				.setContentIntent(clicked(context, id, 0, message))
				.setDeleteIntent(clicked(context, id, 2, message))
				.build();
		notificationManager(context).notify(TAG, id, notification);
		send(context, feedback("showed").putExtra("title", message.title).putExtra("content", message.content));
	}

	public static void clearLocalNotifications(Context context) {
		NotificationManager manager = notificationManager(context);
		for (StatusBarNotification posted : manager.getActiveNotifications()) {
			if (TAG.equals(posted.getTag())) {
				manager.cancel(TAG, posted.getId());
			}
		}
	}

	private static PendingIntent clicked(Context context, int id, int actionType, XGLocalMessage message) {
		Intent intent = feedback("clicked").putExtra("actionType", actionType).putExtra("content", message.content)
				.setPackage(context.getPackageName());
		return PendingIntent.getBroadcast(context, id * 2 + actionType / 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private static Intent feedback(String type) {
		return new Intent(ACTION_FEEDBACK).putExtra("type", type);
	}

	private static void send(Context context, Intent intent) {
		context.sendBroadcast(intent.setPackage(context.getPackageName()));
	}

	private static NotificationManager notificationManager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
