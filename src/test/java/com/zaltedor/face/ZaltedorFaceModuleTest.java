/*
 * Robolectric tests for ZaltedorFaceModule: ID-number checks, presence and version of the
 * biometric app, and the download flow against a local HTTP server. Each test starts
 * MidanoActivity with mounted external storage and a Download folder, so saved files land where
 * the module writes them; a started server is stopped after the test so its fixed port is free
 * again.
 */
package com.zaltedor.face;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import com.midano.enterprise.smggfw.MidanoActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZaltedorFaceModuleTest {
	private static final byte[] APK = "biometric apk".getBytes();
	private Activity activity;
	private ZaltedorFaceModule face;
	private HttpServer server;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MidanoActivity.class).setup().get();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).mkdirs();
		face = new ZaltedorFaceModule();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void cardNoValidateChecksTheIdRules() {
		// Valid cases: an 18-digit number with a matching check character, a leap day in 2000, and
		// a 15-digit number whose date is read with 19 in front (491231 as 19491231). Check for
		// the first: its 17 digits times weights 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2 sum to 167,
		// 167 mod 11 is 2, and index 2 of 10X98765432 is X.
		assertEquals("请输入身份证号", face.cardNoValidate(null));
		assertEquals("", face.cardNoValidate("11010519491231002X"));
		assertEquals("", face.cardNoValidate("110105200002291235"));
		assertEquals("", face.cardNoValidate("110105491231002"));
		// Rejected below: a wrong check character, 17 characters, lowercase x, 31 February, 29
		// February 1900 (not a leap year) and month 13.
		assertNotEquals("", face.cardNoValidate("110105194912310021"));
		assertNotEquals("", face.cardNoValidate("11010519491231002"));
		assertNotEquals("", face.cardNoValidate("11010519491231002x"));
		assertNotEquals("", face.cardNoValidate("110105194902310026"));
		assertNotEquals("", face.cardNoValidate("110105190002291239"));
		assertNotEquals("", face.cardNoValidate("110105491331002"));
	}

	@Test
	public void isExistAndGetVersionFollowTheBiometricApp() {
		assertFalse(face.isExist());
		assertEquals("", face.getVersion());

		installBiometricApp();
		assertTrue(face.isExist());
		// The version comes back as a JSON string of the installed package's versionCode and
		// versionName, and as empty while the package is absent.
		assertEquals("{\"versionCode\" : 7, \"versionName\" : \"2.1\"}", face.getVersion());
	}

	@Test
	public void downloadSavesTheFileAndOpensTheInstaller() throws Exception {
		serve(200);
		face.download();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("正在下载人脸识别模块", shadowOf(dialog).getTitle());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

		// The download finishes asynchronously, so await polls until the installer start appears.
		Intent installer = await(() -> shadowOf(activity.getApplication()).getNextStartedActivity());
		File saved = new File(Environment.getExternalStorageDirectory(), "Download/biometric.apk");
		assertArrayEquals(APK, Files.readAllBytes(saved.toPath()));
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(saved), installer.getData());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void initDownloadsOnlyWithoutTheBiometricAppAndAlertsOnFailure() throws Exception {
		serve(404);
		face.init();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		// On a 404 the progress dialog is dismissed and an alert replaces it; await waits until
		// the latest dialog is no longer the progress one.
		Dialog alert = await(() -> ShadowDialog.getLatestDialog() != progress ? ShadowDialog.getLatestDialog() : null);
		assertEquals("下载失败，请检查您的网络", shadowOf((AlertDialog) alert).getMessage());
		assertFalse(progress.isShowing());

		installBiometricApp();
		face.init();
		// With the app installed, init shows no new dialog, so the latest is still the alert.
		assertEquals(alert, ShadowDialog.getLatestDialog());
	}

	private void installBiometricApp() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.ylzinfo.mobile.biometric";
		info.versionCode = 7;
		info.versionName = "2.1";
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	/** Serves the file at the address that the build's setting gives the module. */
	private void serve(int status) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18706), 0);
		server.createContext("/apps/download/biometric.apk", exchange -> {
			// A length of -1 tells HttpServer there is no body, so a non-200 reply carries headers
			// only; 200 sends exactly APK.length bytes.
			exchange.sendResponseHeaders(status, status == 200 ? APK.length : -1);
			exchange.getResponseBody().write(status == 200 ? APK : new byte[0]);
			exchange.close();
		});
		server.start();
	}

	/**
	 * Polls up to 500 times, about five seconds, idling the main looper before each check so
	 * posted callbacks run; fails the test with AssertionError on timeout.
	 */
	private static <T> T await(Supplier<T> result) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T value = result.get();
			if (value != null) {
				return value;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}
}
