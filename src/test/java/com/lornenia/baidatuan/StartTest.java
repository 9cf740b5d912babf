/*
 * Checks the launch path: the launcher activity is the advertise screen, whose 3000 ms countdown
 * opens the guide on first launch and the main screen after that.
 */
package com.lornenia.baidatuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.lornenia.application.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends TestSupport {
	@Test
	public void countdownOpensGuideOnFirstLaunchThenMain() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// First launch is forced on, so the first pass of the loop must go to the guide.
		UserPrefs.getInstance(app).setFirstLaunch(true);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		assertEquals(AdvertiseActivity.class.getName(), info.activityInfo.name);

		// The first pass must open the guide with isGuide true and the second must open the main
		// screen, so the first-launch flag has to be cleared by then.
		for (Class<?> next : new Class<?>[] { GuideActivity.class, MainActivity.class }) {
			ActivityController<AdvertiseActivity> start = Robolectric.buildActivity(AdvertiseActivity.class, launcher).setup();
			assertEquals(3000, start.get().duration);
			// waitFor gives up after 10 seconds.
			waitFor(() -> start.get().isFinishing());
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(next.getName(), opened.getComponent().getClassName());
			assertEquals(next == GuideActivity.class, opened.getBooleanExtra("isGuide", false));
			// The opened intent must start its screen, which then shows either the guide pager or
			// the goods list.
			assertNotNull(Robolectric.buildActivity(next.asSubclass(android.app.Activity.class), opened).setup().get()
					.findViewById(next == GuideActivity.class ? R.id.pager : R.id.list_view));
		}
		assertTrue(!UserPrefs.getInstance(app).isFirstLaunch());
	}
}
