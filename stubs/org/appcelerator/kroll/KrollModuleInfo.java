// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll;

public class KrollModuleInfo {
	public final String name, id;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author, String license, String copyright) {
		this.name = name;
		this.id = id;
	}
}
