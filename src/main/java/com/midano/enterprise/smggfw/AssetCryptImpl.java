package com.midano.enterprise.smggfw;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Holds the app's scripts in hidden form where the build packs them; this source has none, so no
 * asset is answered here and reads fall back to the plain assets.
 */
class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
	@Override
	public String readAsset(String path) {
		return null;
	}
}
