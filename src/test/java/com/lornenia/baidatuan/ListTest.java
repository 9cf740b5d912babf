/*
 * Tests the goods list on MainActivity against the local shop server, which records the query of
 * each request. It checks the first request's parameters and rows, and that pulling up at the end
 * appends pages 2 and 3 and then stops. It also checks that pulling down at the top reloads page
 * 1, the notice for an empty category, the retry panel after a failed load, and which parameters
 * getGoods leaves out.
 */
package com.lornenia.baidatuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenia.rest.Api;

import net.tsz.afinal.http.AjaxCallBack;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

public class ListTest extends TestSupport {

	@Test
	public void firstLoadThenNextPagesOnPullUp() throws Exception {
		MainActivity main = startMain();
		ListActivity list = main.listFragment;
		Map<String, String> first = shop.last("/Rest/GetGoods");
		assertEquals("1", first.get("p"));
		// With no category chosen the request sends cid 0, and loading starts at page 1.
		assertEquals("0", first.get("cid"));
		assertEquals("android", first.get("platform"));
		assertEquals("1.0", first.get("ver"));
		View loading = main.findViewById(R.id.loading);
		// The loading panel is hidden once data arrives, but its message still holds one of the
		// tip titles.
		assertEquals(View.GONE, loading.getVisibility());
		assertTrue(Arrays.asList(main.getResources().getStringArray(R.array.loading_tips_titles))
				.contains(text(loading, R.id.loading_message_view)));

		ListView listView = (ListView) main.findViewById(R.id.list_view);
		// Each adapter row holds up to two goods side by side, in first_col and second_col.
		assertEquals(3, list.adapter.getCount());
		View row = list.adapter.getView(0, null, listView);
		assertEquals("碎花连衣裙", text(row.findViewById(R.id.first_col), R.id.item_title));
		assertEquals("89.00", text(row.findViewById(R.id.first_col), R.id.item_promotion_price));
		TextView price = (TextView) row.findViewById(R.id.first_col).findViewById(R.id.item_price);
		// The original price gets a currency sign and is struck through, beside the promotion
		// price.
		assertEquals("￥199.00", price.getText().toString());
		assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("针织开衫", text(row.findViewById(R.id.second_col), R.id.item_title));

		// Each pass scrolls to the last row, drags up 250 px, and waits for the next page to be
		// appended: from 3 rows to 6, then to 7.
		for (int rows : new int[] { 6, 7 }) {
			listView.setSelection(list.adapter.getCount() - 1);
			idleFor(100);
			drag(list.refreshView, 100, 300, 100, 50);
			idleFor(100);
			waitFor(() -> list.adapter.getCount() == rows);
		}
		assertEquals("3", shop.last("/Rest/GetGoods").get("p"));
		View last = list.adapter.getView(6, null, listView);
		assertEquals("收纳箱", text(last.findViewById(R.id.second_col), R.id.item_title));

		// A further footer refresh at the last page must not request past it, so the last request
		// stays at page 3.
		list.onFooterRefresh(list.refreshView);
		idleFor(200);
		// The real sleep gives a stray request time to reach the server before the check.
		Thread.sleep(300);
		assertEquals("3", shop.last("/Rest/GetGoods").get("p"));

		listView.setSelection(0);
		idleFor(100);
		// A downward drag at the top reloads from page 1, so the list drops back to the first
		// page's 3 rows.
		drag(list.refreshView, 100, 50, 100, 300);
		waitFor(() -> list.adapter.getCount() == 3);
		assertEquals("1", shop.last("/Rest/GetGoods").get("p"));
	}

	@Test
	public void emptyCategoryShowsNotice() throws Exception {
		MainActivity main = startMain();
		// Category 4 answers with an empty first page, so the notice replaces the pull-to-refresh
		// area.
		main.listFragment.setCategory("4");
		TextView empty = (TextView) main.findViewById(R.id.no_thing_text);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(main.getString(R.string.no_sort_notice), empty.getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.pull_to_refresh).getVisibility());
	}

	@Test
	public void failedLoadShowsRetryThatLoadsAgain() throws Exception {
		// With the server stopped the request fails, which should bring up the retry panel.
		shop.stop();
		MainActivity main = buildMain();
		View retry = main.findViewById(R.id.loading_refresh_layout);
		// Polls for up to 10 s, idling the looper between checks, until the retry panel shows.
		for (long end = System.currentTimeMillis() + 10000; retry.getVisibility() != View.VISIBLE
				&& System.currentTimeMillis() < end; Thread.sleep(20)) {
			idleFor(1000);
		}
		assertEquals(View.VISIBLE, retry.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.loading).getVisibility());
		// The list adapter stays null because no page ever reached the list.
		assertNull(main.listFragment.adapter);

		shop.start();
		// The retry click runs the load again, now against the restarted server.
		retry.performClick();
		waitFor(() -> main.listFragment.adapter != null);
		assertEquals(View.GONE, main.findViewById(R.id.loading).getVisibility());
		assertEquals(3, main.listFragment.adapter.getCount());
	}

	@Test
	public void goodsParametersLeaveOutEmptyOnesAndAlwaysSendPage() throws Exception {
		// A null filter and an empty extend and cid are left out of the query entirely, while the
		// page and the device fields are always sent.
		Api.getInstance(RuntimeEnvironment.getApplication()).getGoods(null, "", "", 2, new AjaxCallBack<String>() {
		});
		waitFor(() -> shop.last("/Rest/GetGoods") != null && "2".equals(shop.last("/Rest/GetGoods").get("p")));
		Map<String, String> params = shop.last("/Rest/GetGoods");
		assertFalse(params.containsKey("filter") || params.containsKey("extend") || params.containsKey("cid"));
		assertTrue(params.keySet().containsAll(Arrays.asList("platform", "system_ver", "ver", "imei", "imsi", "time", "device_name")));

		MainActivity main = startMain();
		main.listFragment.setFilter("price_asc");
		main.listFragment.setExtend("tmall");
		// A header refresh reloads from page 1 with the new filter and extend.
		main.listFragment.onHeaderRefresh(main.listFragment.refreshView);
		waitFor(() -> "tmall".equals(shop.last("/Rest/GetGoods").get("extend")));
		assertEquals("price_asc", shop.last("/Rest/GetGoods").get("filter"));
		assertEquals("1", shop.last("/Rest/GetGoods").get("p"));
	}
}
