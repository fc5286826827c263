/*
 * Meets the framework's external-module hook by passing bootstrap straight to a native method.
 */
package com.zaltedor.sst.driver;

import org.appcelerator.kroll.KrollExternalModule;

public class TimodulesstdriverBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}
	private native void nativeBootstrap();

}
