/*
 * Reports fixed application metadata, such as id, name, version and deploy type, to Titanium
 * through ITiAppInfo. Every getter returns a literal, so changing any value means editing this
 * class.
 */
package com.midano.enterprise.smggfw;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class MidanoAppInfo implements ITiAppInfo {
	@SuppressWarnings("unused")
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is ignored and no state is kept.
	 */
	public MidanoAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "com.midano.enterprise.smggfw";
	}

	public String getName() {
		return "midano";
	}

	public String getVersion() {
		return "1.0.4";
	}

	public String getPublisher() {
		return "examplecorp";
	}

	public String getUrl() {
		return "http://";
	}

	public String getCopyright() {
		return "2014 by examplecorp";
	}

	public String getDescription() {
		return "undefined";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return false;
	}

	public String getGUID() {
		return "0fe559d8-bb59-4ca6-a03a-7a0c3035cf69";
	}

	public boolean isFullscreen() {
		return false;
	}

	@Override
	public String getBuildType() {
		return "";
	}
}
