/*
 * Drives both modules end to end under Robolectric and prints each step as a line starting with
 * ==>. It checks the ID number, reports the biometric app's presence and version, then downloads
 * it and waits for either an installer start or a failure alert. Then it registers for push,
 * listens for the module's in-app broadcast, injects a pushed message and clicks the notification
 * posted for it.
 */
package com.midano.enterprise.smggfw;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import com.tencent.android.tpush.XGPushManager;
import com.zaltedor.face.ZaltedorFaceModule;
import com.zaltedor.xg.ZaltedorXgModule;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import org.appcelerator.kroll.KrollFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app and calls its modules as its scripts would, on the input that README's start command gives. */
@RunWith(RobolectricTestRunner.class)
public class MidanoExample {
	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MidanoActivity activity = Robolectric.buildActivity(MidanoActivity.class).setup().get();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = activity.getComponentName();
		// Puts MidanoActivity on top of the task list; ZaltedorXgModuleTest shows a pushed message
		// reaches the in-app broadcast only while the app is in front.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));

		ZaltedorFaceModule face = new ZaltedorFaceModule();
		// Null when no card property is given; cardNoValidate then answers with its enter-a-number
		// prompt instead of throwing.
		String card = System.getProperty("card");
		System.out.printf("==> cardNoValidate(%s) = \"%s\"%n", card, face.cardNoValidate(card));
		System.out.printf("==> isExist() = %s, getVersion() = \"%s\"%n", face.isExist(), face.getVersion());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// download saves to Download/biometric.apk on external storage, so the storage must read
		// as mounted and the folder must exist first.
		new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).mkdirs();
		face.download();
		Dialog progress = ShadowDialog.getLatestDialog();
		System.out.println("==> download(): dialog " + shadowOf(progress).getTitle());
		// Idles the main looper every 10 ms until either a new dialog replaces the progress one,
		// which is the failure alert, or an activity start is queued, which is the installer.
		while (ShadowDialog.getLatestDialog() == progress && shadowOf(app).peekNextStartedActivity() == null) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent installer = shadowOf(app).getNextStartedActivity();
		if (installer != null) {
			File saved = new File(installer.getData().getPath());
			System.out.printf("==> saved %s (%d bytes); installer asked to open %s%n", saved, saved.length(), installer.getData());
		} else {
			System.out.println("==> alert: " + shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		}

		ZaltedorXgModule xg = new ZaltedorXgModule();
		HashMap<String, Object> args = new HashMap<>();
		args.put("success", (KrollFunction) (krollObject, event) -> System.out.printf("==> regiserPush success: %s%n", event));
		args.put("error", (KrollFunction) (krollObject, event) -> System.out.printf("==> regiserPush error: %s%n", event));
		xg.regiserPush(args);
		System.out.println("==> getToken() = " + xg.getToken());
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				System.out.printf("==> in-app broadcast: content=%s, customContent=%s%n", intent.getStringExtra("content"), intent.getStringExtra("customContent"));
			}
		}, new IntentFilter(ZaltedorXgModule.ACTION_NOTIFACTION));
		System.out.println("==> pushing a message");
		// Title and content come from system properties, defaulting to empty; ZaltedorXgModuleTest
		// shows an empty title still yields a notification titled midano.
		app.sendBroadcast(new Intent(XGPushManager.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
				.putExtra("title", System.getProperty("title", "")).putExtra("content", System.getProperty("content", "")));
		shadowOf(Looper.getMainLooper()).idle();
		// Idling above lets the push receiver run and post; this reads the first notification
		// posted.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		System.out.printf("==> notification: %s / %s; clicking it%n", notification.extras.get(Notification.EXTRA_TITLE), notification.extras.get(Notification.EXTRA_TEXT));
		// Fires the clicked feedback; with the app in front the module answers with the in-app
		// broadcast, which the receiver above prints once the looper idles.
		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
