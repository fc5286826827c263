// Stand-in for the app framework that hosts this app (org.appcelerator), which runs no scripts here: only what the app calls.
package org.appcelerator.kroll.util;

public class KrollAssetHelper {
	private static AssetCrypt assetCrypt;

	public interface AssetCrypt {
		/** The asset's text, or null where the plain asset is to be read. */
		String readAsset(String path);
	}

	/**
	 * Kept but never read in this stub; the real helper reads assets through it.
	 */
	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}
}
