/*
 * Exposes XG push registration to Titanium JavaScript. onAppCreate registers the device at
 * start-up with no callback, and turns on library debug output when Titanium debug logging is on.
 * regiserPush first stores optional success and error JavaScript functions and then registers
 * again with a callback. That callback wraps the result in a HashMap and hands it to the stored
 * function; if no function is stored, the event is dropped.
 */
package com.zaltedor.xg;

import android.app.NotificationManager;
import android.content.Context;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.HashMap;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="ZaltedorXg", id="com.zaltedor.xg")
public class ZaltedorXgModule extends KrollModule
{	
	/**
	 * PushReceiver sets this action on its broadcasts and on the launch intent, so listeners
	 * filter on this string.
	 */
	public final static String ACTION_NOTIFACTION = "action_push_module_notification";
	
	// Standard Debugging variables
	private static final String TAG = "ZaltedorXgModule";
	private static final boolean DBG = TiConfig.LOGD;
    
	public static void onAppCreate(TiApplication app)
	{
		Log.d(TAG, "inside onAppCreate");
		
		if (DBG) {
			XGPushConfig.enableDebug(app, true);
		}
		XGPushManager.registerPush(app);
	}
	
	/**
	 * These fields persist across calls; registerCallbacks replaces only those whose key holds a
	 * function.
	 */
	private KrollFunction successCallback = null;
	private KrollFunction errorCallback = null;
	
	public ZaltedorXgModule()
	{
		super();
		
	}
	
	private void sendSuccessEvent(HashMap event) {
		if(successCallback != null) {
			successCallback.call(getKrollObject(), event);
		}
	}
	
	private void sendErrorEvent(HashMap event) {
		if(errorCallback != null) {
			errorCallback.call(getKrollObject(), event);
		}
	}
	
	// Methods
	@Kroll.method
	public void registerCallbacks(HashMap args)
	{
		if(args.containsKey("success")) {
			Object obj = args.get("success");
			// A value that is not a function is ignored, so the earlier callback stays in place.
			if(obj instanceof KrollFunction) {
				successCallback = (KrollFunction) obj;
			}
		}
		
		if(args.containsKey("error")) {
			Object obj = args.get("error");
			if(obj instanceof KrollFunction) {
				errorCallback = (KrollFunction) obj;
			}
		}
	}
	
	@Kroll.method
	public void regiserPush(HashMap args)
	{
		// The callbacks are stored before registering so the asynchronous result can find them.
		registerCallbacks(args);
		
		// 注册接口
		XGPushManager.registerPush(TiApplication.getInstance(), new XGIOperateCallback() {
			@Override
			public void onSuccess(Object data, int flag) {
				Log.d(TAG, "注册成功，设备token为：" + data);
				HashMap event = new HashMap();
				// A success event has the keys data (logged as the device token) and flag.
				event.put("data", data);
				event.put("flag", flag);
				
				sendSuccessEvent(event);
			}
			
			@Override
			public void onFail(Object data, int errCode, String msg) {
				Log.d(TAG, "注册失败，错误码：" + errCode + ",错误信息：" + msg);
				
				HashMap event = new HashMap();
				event.put("data", data);
				// A failure event has the keys data, errCode and msg.
				event.put("errCode", errCode);
				event.put("msg", msg);
				sendErrorEvent(event);
			}
		});
	}
	
	@Kroll.method
	public String getToken() {
		return XGPushConfig.getToken(TiApplication.getInstance());
	}
	
	@Kroll.method
	public void clearLocalNotifications() {
		XGPushManager.clearLocalNotifications(TiApplication.getInstance());
		
		// After the XG local notifications are cleared, cancelAll removes every status-bar
		// notification this app posted.
		NotificationManager notifactionManager = (NotificationManager) TiApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		notifactionManager.cancelAll();
	}
}
