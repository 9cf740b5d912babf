/*
 * Runs the main screen under Robolectric against the shop server that TestSupport sets up as the
 * HTTP proxy, and checks the category menu, the navigation bar and the back key. Each test starts
 * from startMain, which returns only once the goods list and the category menu have adapters. The
 * tests idle the main looper so that posted work and request callbacks run. Reloads are checked
 * both in the rows and in the server's log of requests.
 */
package com.lornenia.baidatuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lornenia.ui.DrawableIds;
import com.lornenia.ui.ViewIds;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends TestSupport {

	@Test
	public void choosingCategoryReloadsListShowsTitleAndClosesMenu() throws Exception {
		MainActivity main = startMain();
		// In menu mode the left navigation button opens the sliding menu rather than leaving the
		// screen.
		main.findViewById(ViewIds.navigation_back_button).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		ListView menu = (ListView) main.findViewById(R.id.category_list);
		assertEquals(5, menu.getChildCount());
		assertEquals("数码", text(menu.getChildAt(2), R.id.category_text));

		// Choosing a category must close the menu, show its name as the title in place of the
		// logo, and reload the goods.
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		assertEquals("数码", text(main.navigation.getView(), ViewIds.navigation_title));
		assertEquals(View.GONE, main.findViewById(ViewIds.navigation_logo).getVisibility());
		ListView listView = (ListView) main.findViewById(R.id.list_view);
		// Rows arrive from a background request, so the test polls until the first row shows the
		// new category's goods.
		waitFor(() -> "蓝牙耳机".equals(text(main.listFragment.adapter.getView(0, null, listView), R.id.item_title)));
		// Menu position 2 is sent as cid 2, and paging restarts at page 1.
		assertEquals("2", shop.last("/Rest/GetGoods").get("cid"));
		assertEquals("1", shop.last("/Rest/GetGoods").get("p"));
		View lastRow = main.listFragment.adapter.getView(2, null, listView);
		// The third row has no item for its second column, and that column is hidden rather than
		// left empty.
		assertEquals(View.GONE, lastRow.findViewById(R.id.second_col_layout).getVisibility());

		// The chosen row turns orange only after a short delay, and the other rows keep the normal
		// menu color.
		idleFor(100);
		int orange = main.getResources().getColor(R.color.orange);
		int normal = main.getResources().getColor(R.color.menu_normal);
		assertEquals(orange, ((ColorDrawable) menu.getChildAt(2).getBackground()).getColor());
		assertEquals(normal, ((ColorDrawable) menu.getChildAt(1).getBackground()).getColor());
	}

	@Test
	public void recycledCategoryRowLoadsTheCategoryItShows() throws Exception {
		MainActivity main = startMain();
		ListView menu = (ListView) main.findViewById(R.id.category_list);
		// Row 0 is passed as convertView, so the adapter reuses it for position 3. The reused row
		// must show and load its new category, 家居 with cid 3.
		View row = main.categoryAdapter.getView(3, menu.getChildAt(0), menu);
		assertEquals("家居", text(row, R.id.category_text));
		menu.performItemClick(row, 3, 3);
		waitFor(() -> "3".equals(shop.last("/Rest/GetGoods").get("cid")));
	}

	@Test
	public void navigationBarRules() throws Exception {
		MainActivity main = startMain();
		ImageView back = (ImageView) main.findViewById(ViewIds.navigation_back_button);
		assertEquals(DrawableIds.navigation_menu_button_state, shadowOf(back.getDrawable()).getCreatedFromResId());
		// A second click straight after the first is ignored, so the menu stays open. After 500 ms
		// a click counts again and closes it.
		back.performClick();
		back.performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
		idleFor(500);
		back.performClick();
		assertFalse(main.getSlidingMenu().isMenuShowing());

		assertEquals(View.VISIBLE, main.findViewById(ViewIds.navigation_right_button_container).getVisibility());
		assertEquals(View.GONE, main.findViewById(ViewIds.navigation_right_button_title).getVisibility());
		ImageView top = (ImageView) main.findViewById(ViewIds.navigation_right_button);
		assertEquals(R.drawable.back_to_top, shadowOf(top.getDrawable()).getCreatedFromResId());
		ListView listView = (ListView) main.findViewById(R.id.list_view);
		// With the list scrolled down, the image button scrolls back to the first row, and the
		// scroll is given 2000 ms.
		listView.setSelection(2);
		idleFor(100);
		assertTrue(listView.getFirstVisiblePosition() > 0);
		main.findViewById(ViewIds.navigation_right_button).performClick();
		idleFor(2000);
		assertEquals(0, listView.getFirstVisiblePosition());

		main.navigation.setTitle("数码");
		// An empty title leaves the previous title in place.
		main.navigation.setTitle("");
		assertEquals("数码", text(main.navigation.getView(), ViewIds.navigation_title));
		main.navigation.setRightButtonVisible(false);
		assertEquals(View.GONE, main.findViewById(ViewIds.navigation_right_button_container).getVisibility());

		View login = main.findViewById(ViewIds.navigation_login_title);
		View register = main.findViewById(ViewIds.navigation_register_title);
		// The login and register tabs are exclusive, and login is selected at start.
		assertTrue(login.isSelected() && !register.isSelected());
		register.performClick();
		assertTrue(register.isSelected() && !login.isSelected());
		login.performClick();
		assertTrue(login.isSelected() && !register.isSelected());

		// Back mode swaps the drawable, and the button then finishes the activity.
		main.navigation.setBackMode(true);
		assertEquals(DrawableIds.navigation_back_button_state, shadowOf(back.getDrawable()).getCreatedFromResId());
		back.performClick();
		idleFor(0);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backClosesMenuThenExitClosesEveryScreen() throws Exception {
		// A guide screen is opened first to show that exit also finishes screens other than the
		// main one.
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		MainActivity main = startMain();
		main.getSlidingMenu().showMenu();
		// The first back press only closes the open menu, and the second exits.
		pressBack(main);
		assertFalse(main.getSlidingMenu().isMenuShowing());
		assertFalse(main.isFinishing());
		pressBack(main);
		assertTrue(main.isFinishing());
		assertTrue(guide.isFinishing());
	}
}
