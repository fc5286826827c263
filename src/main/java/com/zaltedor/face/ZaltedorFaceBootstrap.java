/*
 * Bootstraps the face module by forwarding bootstrap to a native method.
 */
package com.zaltedor.face;

import org.appcelerator.kroll.KrollExternalModule;

public class ZaltedorFaceBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}
	private native void nativeBootstrap();

}
