// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.appcelerator.titanium.TiApplication;

public class KrollModule {
	static final List<KrollModuleInfo> customModuleInfos = new ArrayList<>();
	private final KrollObject krollObject = new KrollObject();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.add(info);
	}

	public Activity getActivity() {
		return TiApplication.getInstance().getCurrentActivity();
	}

	public KrollObject getKrollObject() {
		return krollObject;
	}
}
