/*
 * Meets the framework's external-module hook by passing bootstrap straight to a native method.
 */
package com.zaltedor.weixin;

import org.appcelerator.kroll.KrollExternalModule;

public class ZaltedorWeixinBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}
	private native void nativeBootstrap();

}
