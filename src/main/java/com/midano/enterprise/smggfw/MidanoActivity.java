package com.midano.enterprise.smggfw;

import org.appcelerator.titanium.TiRootActivity;

/**
 * This class extends from TiRootActivity.
 */
public final class MidanoActivity extends TiRootActivity {
}
