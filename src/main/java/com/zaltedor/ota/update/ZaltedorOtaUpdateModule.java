/*
 * Its only code, onAppCreate, logs one debug line under the class-name tag and leaves the given
 * app unused.
 */
package com.zaltedor.ota.update;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class ZaltedorOtaUpdateModule extends KrollModule {

	private static final String LCAT = "ZaltedorOtaUpdateModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
