/*
 * Handles callbacks from the XG push library; most of them only log their arguments. A
 * notification click (action type 0) and a text message carry the push's content and customContent
 * onward. If this app's package owns the top task, they go out as a package-scoped broadcast with
 * the ACTION_NOTIFACTION action that ZaltedorXgModule defines. A click that arrives while the app
 * is not in front instead starts the launch activity with that same action and extras. Each text
 * message also becomes a local notification, whether or not the app is running.
 */
package com.zaltedor.xg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.List;

public class PushReceiver extends XGPushBaseReceiver
{
	public static final String TAG = "PushReceiver";
	// 通知展示
	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt)
	{
		Log.d(TAG, "onNotifactionShowedResult " + context + ":" + notifiShowedRlt);
	   
	}

	// 反注册
	public void onUnregisterResult(Context context, int errorCode)
	{
		Log.d(TAG, "onUnregisterResult " + context + ":" + errorCode);
	}

	// 设置标签
	public void onSetTagResult(Context context, int errorCode,
			String tagName)
	{
		Log.d(TAG, "onSetTagResult " + context + ":" + errorCode + ":" + tagName);
	  
	}

	// 删除标签
	@Override
	public void onDeleteTagResult(Context context, int errorCode,
			String tagName)
	{
		Log.d(TAG, "onDeleteTagResult " + context + ":" + errorCode + ":" + tagName);
	}

	// 通知点击回调 actionType=0为该消息被点击，actionType=2为该消息被清除
	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message)
	{
		Log.d(TAG, "onNotifactionClickedResult "  + context + ":" +message);
		// Both values are dereferenced below, so a null one ends the callback before anything is
		// sent.
		if(context == null || message == null) {
			return;
		}
		
		// Type 0 is a click and type 2 a dismissal, which is only logged; any other type does
		// nothing.
		if(message.getActionType() == 0L){
			if(isAppRunning(context)) {
				sendBroadcast(context, message.getContent(), message.getCustomContent());
			} else {
				//打开在MANIFEST.XML里配置的第一个activity
				Intent it = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				// The launch intent gets the same action and extras as the broadcast, so the
				// started activity reads the payload exactly as a broadcast listener would.
				it.setAction(ZaltedorXgModule.ACTION_NOTIFACTION);
				it.putExtra("content", message.getContent());
				it.putExtra("customContent", message.getCustomContent());
				
				context.startActivity(it);
			}
		} else if(message.getActionType() == 2L){
			Log.d(TAG, "通知被清除 ");
		}
	}

	// 注册
	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message)
	{	
		Log.d(TAG, "onRegisterResult "  + context + ":" + errorCode + ":" + message);
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message)
	{
		Log.d(TAG, "onTextMessage "  + context + ":" + message);
		// The broadcast goes out only when the app is in front, but the local notification below
		// is posted every time, so a running app gets both.
		if(isAppRunning(context)) {
			sendBroadcast(context, message.getContent(), message.getCustomContent());
		}
		
		XGLocalMessage msg = new XGLocalMessage();
		
		// TextUtils.isEmpty is true for null or "", and either case falls back to the application
		// label as title.
		if (TextUtils.isEmpty(message.getTitle())) {
        	msg.setTitle(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
        } else {
        	msg.setTitle(message.getTitle());
        }
        
        msg.setContent(message.getContent());
        XGPushManager.addLocalNotification(context, msg);
	}
	
	private void sendBroadcast(Context context, String content, String customJsonContent) {
		Intent it = new Intent();
		it.setAction(ZaltedorXgModule.ACTION_NOTIFACTION);
		// Setting the package limits delivery to receivers inside this app.
		it.setPackage(context.getPackageName());
		it.putExtra("content", content);
		it.putExtra("customContent", customJsonContent);
				
		context.sendBroadcast(it);
		Log.d(TAG, "sendBroadcast " + ZaltedorXgModule.ACTION_NOTIFACTION + ":" + content + ":" + customJsonContent);
	}
	
	/**
	 * Looks only at the single most recent task from getRunningTasks(1), and returns true when its
	 * top activity is in this package and is not XGPushActivity. For example, with XGPushActivity
	 * on top the result is false even though it sits in this package.
	 */
	private boolean isAppRunning(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final String IGNORE_XGPUSH = "com.tencent.android.tpush.XGPushActivity";
        
        boolean isRun = false;
        
        String MY_PKG_NAME = context.getPackageName();
        List<ActivityManager.RunningTaskInfo> appProcesses = mActivityManager.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
            // The two nested ifs without braces act as one AND, so both tests must pass before the
            // loop breaks.
            if (!appProcess.topActivity.getClassName().equals(IGNORE_XGPUSH))
            if(appProcess.topActivity.getPackageName().equals(MY_PKG_NAME)) {
                isRun = true;
                break;
            }
        }
        
        Log.d(TAG, "isAppRunning:" + isRun);
        return isRun;
    }
}
