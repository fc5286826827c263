/*
 * Its only code, onAppCreate, logs one debug line under the class-name tag and leaves the given
 * app unused.
 */
package com.zaltedor.weixin;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class ZaltedorWeixinModule extends KrollModule {

	private static final String LCAT = "ZaltedorWeixinModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
