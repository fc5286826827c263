// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {
	private final HashMap<String, Class<? extends KrollExternalModule>> externalModules = new HashMap<>();

	/**
	 * Only recorded here; the real runtime loads each library and calls its bootstrap.
	 */
	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass) {
		externalModules.put(libName, moduleClass);
	}
}
