/*
 * Tests the guide pager in both modes. In guide mode, a leftward drag on the last of four pages
 * opens the main screen once, finishes the guide and logs one analytics event, while the same drag
 * on an earlier page does nothing. Outside guide mode the last page stays put, and back is what
 * opens the main screen.
 */
package com.lornenia.baidatuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lornenia.application.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class GuideTest extends TestSupport {

	private static GuideActivity guide(boolean isGuide) {
		// Clearing first launch means any MainActivity.launch call goes to MainActivity.
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
		Intent intent = new Intent().putExtra("isGuide", isGuide);
		return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
	}

	@Test
	public void leftSwipeOnLastPageOpensMainOnce() {
		Application app = RuntimeEnvironment.getApplication();
		GuideActivity guide = guide(true);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(4, pager.getAdapter().getCount());
		// A 150 px right-to-left drag on page 0 must start nothing.
		drag(guide.getWindow().getDecorView(), 250, 200, 100, 200);
		assertNull(shadowOf(app).getNextStartedActivity());

		// Jumps to the last page, which sets isLastPage through the page change listener.
		pager.setCurrentItem(3);
		drag(guide.getWindow().getDecorView(), 250, 200, 100, 200);
		// The second drag comes after the guide has finished and must not start the main screen
		// again.
		drag(guide.getWindow().getDecorView(), 250, 200, 100, 200);
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The queue is now empty, which proves there was exactly one start.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(guide.isFinishing());
		assertEquals(Arrays.asList("Guide_Last_Swipe"), MobclickAgent.events);
	}

	@Test
	public void lastPageOutsideGuideModeStaysAndBackOpensMain() {
		Application app = RuntimeEnvironment.getApplication();
		GuideActivity guide = guide(false);
		((ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(3);
		drag(guide.getWindow().getDecorView(), 250, 200, 100, 200);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(guide.isFinishing());

		// Outside guide mode, back is the way out to the main screen.
		guide.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
