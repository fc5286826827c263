/*
 * Robolectric tests for ZaltedorXgModule over the stub push SDK. Before each test a receiver
 * collects the module's in-app broadcasts into inApp. Pushes go out as the SDK's message
 * broadcast, and the main looper is idled so receivers and notifications finish before the
 * asserts. appInFront fakes whether MidanoActivity tops the task list, which decides between the
 * in-app broadcast and launching the activity.
 */
package com.zaltedor.xg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.midano.enterprise.smggfw.MidanoActivity;
import com.tencent.android.tpush.XGPushManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.appcelerator.kroll.KrollFunction;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ZaltedorXgModuleTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	/**
	 * Filled by the receiver registered in listenInApp; tests check both its entries and their
	 * absence.
	 */
	private final List<Intent> inApp = new ArrayList<>();

	@Before
	public void listenInApp() {
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				inApp.add(intent);
			}
		}, new IntentFilter(ZaltedorXgModule.ACTION_NOTIFACTION));
	}

	@Test
	public void regiserPushAnswersTheTokenOrTheNetworkError() {
		ZaltedorXgModule xg = new ZaltedorXgModule();
		List<HashMap> successes = new ArrayList<>();
		List<HashMap> errors = new ArrayList<>();
		HashMap<String, Object> args = new HashMap<>();
		args.put("success", (KrollFunction) (krollObject, event) -> successes.add(event));
		args.put("error", (KrollFunction) (krollObject, event) -> errors.add(event));
		xg.regiserPush(args);
		assertFalse(xg.getToken().isEmpty());
		assertEquals(xg.getToken(), successes.get(0).get("data"));
		assertEquals(0, successes.get(0).get("flag"));

		// A non-function success value: the assert below expects the earlier success function to
		// still get the token.
		args.put("success", "not a function");
		xg.regiserPush(args);
		assertEquals(xg.getToken(), successes.get(1).get("data"));

		// No active network makes the stub registerPush fail with ERROR_NO_NETWORK; the error
		// event has a data key even though the stub passes null data, and successes stays at two.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		xg.regiserPush(args);
		assertEquals(2, successes.size());
		assertTrue(errors.get(0).containsKey("data"));
		assertEquals(XGPushManager.ERROR_NO_NETWORK, errors.get(0).get("errCode"));
		assertEquals("no network connection", errors.get(0).get("msg"));
	}

	@Test
	public void pushedMessageReachesTheAppAndPostsANotification() {
		appInFront(true);
		push("News");
		// customContent in the in-app broadcast comes from the pushed custom_content extra.
		assertEquals("hello", inApp.get(0).getStringExtra("content"));
		assertEquals("{\"id\":1}", inApp.get(0).getStringExtra("customContent"));
		assertEquals(List.of("News"), titles());

		appInFront(false);
		// Out of front: no in-app broadcast, and an empty title gives a notification titled
		// midano.
		push("");
		assertEquals(1, inApp.size());
		assertTrue(titles().contains("midano"));
	}

	@Test
	public void clickingTheNotificationReachesTheAppAndClearingDoesNot() throws Exception {
		appInFront(false);
		push("News");
		Notification notification = notifications.getAllNotifications().get(0);
		// Clicking while the app is not in front starts MidanoActivity with the notification
		// action and content instead of broadcasting.
		send(notification.contentIntent);
		Intent launched = shadowOf(app).getNextStartedActivity();
		assertEquals(MidanoActivity.class.getName(), launched.getComponent().getClassName());
		assertEquals(ZaltedorXgModule.ACTION_NOTIFACTION, launched.getAction());
		assertEquals("hello", launched.getStringExtra("content"));

		appInFront(true);
		send(notification.contentIntent);
		assertEquals("hello", inApp.get(0).getStringExtra("content"));

		// The delete intent carries actionType 2, the cleared case, which neither broadcasts nor
		// starts an activity.
		send(notification.deleteIntent);
		assertEquals(1, inApp.size());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void clearLocalNotificationsLeavesNone() {
		push("News");
		push("More");
		// A fresh module instance clears them, so clearing does not depend on which instance
		// posted.
		new ZaltedorXgModule().clearLocalNotifications();
		assertEquals(0, notifications.getAllNotifications().size());
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<>();
		for (Notification notification : notifications.getAllNotifications()) {
			titles.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		}
		return titles;
	}

	private void appInFront(boolean inFront) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, MidanoActivity.class);
		// An empty task list means no MidanoActivity on top, so the app counts as in the
		// background.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(inFront ? List.of(task) : List.of());
	}

	private void push(String title) {
		app.sendBroadcast(new Intent(XGPushManager.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
				.putExtra("title", title).putExtra("content", "hello").putExtra("custom_content", "{\"id\":1}"));
		// Idling runs the receiver and the notification it posts before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void send(android.app.PendingIntent intent) throws Exception {
		intent.send();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
