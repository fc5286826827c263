/*
 * Its only code, onAppCreate, logs one debug line under the class-name tag and leaves the given
 * app unused.
 */
package com.zaltedor.sst.driver;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class TimodulesstdriverModule extends KrollModule {

	private static final String LCAT = "TimodulesstdriverModule";

	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
