// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll;

import java.util.HashMap;

/** A script's function. */
public interface KrollFunction {
	Object call(KrollObject krollObject, HashMap args);
}
