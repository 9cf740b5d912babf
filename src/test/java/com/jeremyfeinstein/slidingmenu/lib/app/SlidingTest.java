/*
 * Robolectric tests for the sliding menu activities. Two minimal subclasses put content in front
 * and the menu layout behind it. The first test checks that the sliding menu wraps the window
 * content, that views from both layers can be found, that back closes an open menu before it
 * finishes the screen, and that the open state survives recreation. The second test checks the
 * swipe from the left edge that finishes the screen.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenia.baidatuan.R;
import com.lornenia.baidatuan.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SlidingTest extends TestSupport {

	public static class Menu extends NewSlidingActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			TextView content = new TextView(this);
			content.setId(R.id.no_thing_text);
			setContentView(content);
			setBehindContentView(R.layout.menu);
		}
	}

	public static class Swipe extends SlidingSwipeBackActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.main_activity);
			setBehindContentView(R.layout.menu);
		}
	}

	@Test
	public void menuViewsFoundBackClosesMenuAndStateSurvivesRecreate() {
		ActivityController<Menu> controller = Robolectric.buildActivity(Menu.class).setup();
		Menu activity = controller.get();
		ViewGroup window = (ViewGroup) activity.findViewById(android.R.id.content);
		// The sliding menu is the first child of the content frame and holds both layers.
		assertSame(activity.getSlidingMenu(), window.getChildAt(0));
		assertNotNull(activity.findViewById(R.id.no_thing_text));
		assertNotNull(activity.findViewById(R.id.category_list));

		activity.getSlidingMenu().showMenu();
		// With the menu open, back only closes it and leaves the activity running.
		pressBack(activity);
		assertFalse(activity.getSlidingMenu().isMenuShowing());
		assertFalse(activity.isFinishing());

		activity.getSlidingMenu().showMenu();
		// The menu was left open, so the restored instance must show it open too.
		Menu recreated = controller.recreate().get();
		assertTrue(recreated.getSlidingMenu().isMenuShowing());
		recreated.getSlidingMenu().showContent();
		pressBack(recreated);
		// With the content in front, back finishes the activity.
		assertTrue(recreated.isFinishing());
	}

	@Test
	public void swipeFromLeftEdgeFinishes() {
		Swipe activity = Robolectric.buildActivity(Swipe.class).setup().get();
		assertNotNull(activity.findViewById(R.id.category_list));
		assertNotNull(activity.findViewById(R.id.list_container));
		View decor = activity.getWindow().getDecorView();
		// This drag starts at x 100, outside the 20 dp edge, so even a long drag must not finish
		// the screen.
		drag(decor, 100, 200, 300, 200);
		// This drag starts at the edge but moves only 55, less than a third of the window width.
		drag(decor, 5, 200, 60, 200);
		assertFalse(activity.isFinishing());
		// This drag starts at the edge and moves 245 to the right, past a third of the width, so
		// the activity finishes.
		drag(decor, 5, 200, 250, 200);
		assertTrue(activity.isFinishing());
	}
}
