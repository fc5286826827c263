/*
 * Starts MidanoActivity under Robolectric and checks start-up: MidanoApplication is the app class
 * and the activity is the framework's current one.
 */
package com.midano.enterprise.smggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.android.tpush.XGPushConfig;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MidanoApplicationTest {
	@Test
	public void startingTheActivityRunsTheModulesStartUp() {
		MidanoActivity activity = Robolectric.buildActivity(MidanoActivity.class).setup().get();

		assertEquals(MidanoApplication.class, RuntimeEnvironment.getApplication().getClass());
		assertEquals(activity, TiApplication.getInstance().getCurrentActivity());
		// The stub XGPushConfig stores a token only during a connected registerPush, so a
		// non-empty one shows start-up registered for push.
		assertFalse(XGPushConfig.getToken(activity).isEmpty());
	}
}
