package com.lornenia.baidatuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lornenia.application.UserPrefs;
import com.lornenia.shop.ShopServer;
import com.umeng.analytics.MobclickAgent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: the shop stand-in as the HTTP proxy from before the app starts, and waits on
 * the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
	public static ShopServer shop;

	@BeforeClass
	public static void startShop() throws Exception {
		shop = ShopServer.startAsProxy();
	}

	@AfterClass
	public static void stopShop() {
		shop.stop();
	}

	@Before
	public void clearEvents() {
		MobclickAgent.events.clear();
	}

	/**
	 * Runs the main looper until the condition holds, while background requests and threads go on.
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	public static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * The main screen, after the guide was seen, with its first goods page and its categories.
	 */
	public static MainActivity startMain() throws InterruptedException {
		MainActivity main = buildMain();
		waitFor(() -> main.listFragment.adapter != null && main.categoryAdapter != null);
		return main;
	}

	public static MainActivity buildMain() {
		UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idleFor(0);
	}

	/**
	 * A drag from (x1, y1) to (x2, y2), as the view gets it.
	 */
	public static void drag(View view, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
	}
}
