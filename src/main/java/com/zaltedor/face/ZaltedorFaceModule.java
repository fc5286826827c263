/*
 * Checks for, reports the version of and downloads a separate biometric APK, and validates ID card
 * numbers. init and download start a DownloadAsyncTask on the current activity. The task streams
 * the APK from FILE_URL into the external downloads directory behind a horizontal ProgressDialog,
 * then hands the file to the package installer or shows a failure alert. The task's cotinue flag
 * is cleared by the dialog's cancel button, its dismissal or the failure alert, and once cleared
 * it makes the background loop stop and delete the partial file.
 */
package com.zaltedor.face;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.ylzinfo.mobile.face.utils.ValidateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class ZaltedorFaceModule extends KrollModule {

	private static final String LCAT = "ZaltedorFaceModule";
	/**
	 * The zaltedor.face.fileUrl system property overrides the URL; otherwise the built-in default
	 * is used.
	 */
	private static final String FILE_URL = System.getProperty("zaltedor.face.fileUrl", "http://203.0.113.10:10006/apps/download/biometric.apk");
	private static final String PACKAGE_NAME = "com.ylzinfo.mobile.biometric";
	private String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS;
	private static final String BUTTON_RETRY_NAME = "重试";
	private static final String BUTTON_CANCEL_NAME = "取消";
	private static final String DIALOG_FAIL_MESSAGE = "下载失败，请检查您的网络";
	private static final String DIALOG_TITLE = "正在下载人脸识别模块";

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}

	public void init() {
		Activity activity = TiApplication.getInstance().getCurrentActivity();
		// Downloading starts only when the package is absent, and download below skips this check.
		boolean isInstall = checkApkExist(activity, PACKAGE_NAME);
		if (!isInstall){
			ProgressDialog mDialog = new ProgressDialog(activity);
			mDialog.setTitle(DIALOG_TITLE);
			new DownloadAsyncTask(activity,mDialog,FILE_URL).execute();
		}
	}
	public void download(){
		Activity activity = TiApplication.getInstance().getCurrentActivity();
		ProgressDialog mDialog = new ProgressDialog(activity);
		mDialog.setTitle(DIALOG_TITLE);
		new DownloadAsyncTask(activity,mDialog,FILE_URL).execute();
	}
	public boolean isExist(){
		Activity activity = TiApplication.getInstance().getCurrentActivity();
		return checkApkExist(activity, PACKAGE_NAME);
	}
	public String getVersion(){
		String versionInfo = "";
		PackageInfo info = null;
		try {
			info = this.getActivity().getPackageManager().getPackageInfo(PACKAGE_NAME,0);
			// Builds the JSON text by concatenation, e.g. versionCode 3 and versionName 1.2 give
			// {"versionCode" : 3, "versionName" : "1.2"}.
			versionInfo = "{\"versionCode\" : "+info.versionCode+", \"versionName\" : \""+info.versionName+"\"}";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionInfo;
	}
	public String cardNoValidate(String cardNo){
		// A null number returns a fixed prompt message instead of reaching the validator.
		if (cardNo == null){
			return "请输入身份证号";
		}else {
			return ValidateUtil.IDCardValidate(cardNo);
		}
	}
	private boolean checkApkExist(Context context, String packageName) {

		boolean b = false;
		// Null or empty names count as not installed, and a NameNotFoundException from the package
		// manager also leaves the result false.
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			if (info != null)
				b = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return b;
	}
	
	private void openFile(Activity activity, File file) {
		// Sends a view intent with the APK MIME type so that the system installer handles the
		// file, and the new-task flag starts it in its own task.
		Intent intent = new Intent();
		// 执行动作
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
	
	public class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean>
	{
		private Activity activity;
		private ProgressDialog mDialog;
		private String path;
		private String fileName;
		private int lenghtOfFile = 0;
		/**
		 * Run flag: 1 lets the download proceed and 0 makes doInBackground stop; the dialog
		 * buttons and dismissal set it to 0.
		 */
		private int cotinue = 1;

		/**
		 *
		 * @param activity
		 *            当前的活动
		 * @param gDialog
		 *            进度条对话框,主界面创建
		 * @param path
		 *            下载的网址
		 */
		public DownloadAsyncTask(Activity activity,ProgressDialog gDialog,String path)
		{
			this.activity = activity;
			this.mDialog = gDialog;
			this.path = path;
		}

		@Override
		protected Boolean doInBackground(String... arg0)
		{
			Boolean b = false;
			// A task whose flag is already cleared returns false without connecting.
			if(cotinue == 0){
				return b;
			}
			HttpURLConnection conn = null;
			File file = null;
			try {
				URL url = new URL(path);
				conn = (HttpURLConnection) url
						.openConnection();
				conn.setRequestMethod("GET");
				conn.setDoInput(true);
				conn.connect();
				lenghtOfFile = conn.getContentLength();
				mDialog.setMax(lenghtOfFile);
				fileName = url.getFile();//得到文件名
				// Keeps the slash, so a path of /a/b/x.apk gives /x.apk, which can be appended
				// straight to downloadPath.
				fileName = fileName.substring(fileName.lastIndexOf("/"));
				
				String state = Environment.getExternalStorageState();
				// Without mounted external storage nothing is written and the task reports false.
				if (state.equals(Environment.MEDIA_MOUNTED))
				{
					long total = 0;
					file = new File(downloadPath + fileName);
					try (FileOutputStream f = new FileOutputStream(file);
							InputStream in = conn.getInputStream()) {
						byte[] buffer = new byte[1024];
						int len1 = 0;
						while ((len1 = in.read(buffer)) > 0) {
							// Checked once per 1024-byte chunk, so a cancel stops the loop at the
							// next read and the finally block deletes the partial file.
							if(cotinue == 0){
								return b;
							}
							total += len1;
							// The running byte total, not the chunk size, is published, and
							// onProgressUpdate shows it as the bar position.
							publishProgress((int)total);
							f.write(buffer, 0, len1);
						}
					}
					// Reached only after the try-with-resources has closed both streams, so true
					// is returned only once they are closed.
					b = true;
				}
			} catch (Exception e) {
				// 监控下载错误
				e.printStackTrace();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
				// Any failure or cancellation after the file was created removes it, so no partial
				// APK is left for the installer.
				if (!b && file != null) {
					file.delete();
				}
			}
			return b;
		}
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mDialog.setCancelable(false);
			mDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, BUTTON_CANCEL_NAME, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					cancel(true);
					cotinue = 0;
				}
			});
			mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					cancel(true);
					cotinue = 0;
				}
			});
			mDialog.show();
		}
		@Override
		protected void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);
			mDialog.dismiss();
			if (result != null && result){
				// Opens the same path the file was written to, since downloadPath plus fileName
				// names it.
				openFile(activity,new File(downloadPath, fileName));
			}else {
				AlertDialog alertDialog = new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage(DIALOG_FAIL_MESSAGE)
				.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						cancel(true);
						cotinue = 0;
						dialog.dismiss();
					}
				}).create();
				alertDialog.show();
			}
		}

		
		@Override
		protected void onProgressUpdate(Integer... values)
		{
			super.onProgressUpdate(values);
			mDialog.setProgress(values[0]);
			float bytesPerMegabyte = 1048576f;
			
			// Example: a length of 5242880 bytes with 1048576 read shows 1.00M/5.00M.
			float totalMegabytes = lenghtOfFile / bytesPerMegabyte;
			float downloadedMegabytes = values[0] / bytesPerMegabyte;
			String result = String.format("%.2fM/%.2fM", downloadedMegabytes, totalMegabytes);
			mDialog.setProgressNumberFormat(result);
		}
		class RetryClickListener implements DialogInterface.OnClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				new DownloadAsyncTask(activity, mDialog, path).execute();
			}
		}

		class CancelListener implements DialogInterface.OnCancelListener {

			@Override
			public void onCancel(DialogInterface dialog) {

			}
		}
	}
}
