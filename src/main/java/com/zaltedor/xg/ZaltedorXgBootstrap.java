/*
 * Meets the external-module hook by passing bootstrap straight to a native method.
 */
package com.zaltedor.xg;

import org.appcelerator.kroll.KrollExternalModule;

public class ZaltedorXgBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}
	private native void nativeBootstrap();

}
