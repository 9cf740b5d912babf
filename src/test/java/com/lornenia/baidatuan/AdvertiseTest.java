/*
 * Robolectric tests for the start-screen advertisement. Each case writes a 40 by 60 PNG to the
 * cache directory and starts AdvertiseActivity with its path and an optional action URL, with the
 * first-launch flag already cleared. The countdown thread is then read by reflection to see
 * whether it was stopped. The cases check the 7000 ms duration, that the buttons appear only with
 * a URL, that yes opens the URL and then the main screen, and that no opens the main screen
 * exactly once.
 */
package com.lornenia.baidatuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lornenia.application.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

public class AdvertiseTest extends TestSupport {

	private static AdvertiseActivity start(String actionUrl) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// With the flag cleared, MainActivity.launch goes to MainActivity rather than the guide.
		UserPrefs.getInstance(app).setFirstLaunch(false);
		File picture = new File(app.getCacheDir(), "action.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent().putExtra("actionPic", picture.getPath()).putExtra("actionUrl", actionUrl);
		return Robolectric.buildActivity(AdvertiseActivity.class, intent).setup().get();
	}

	/**
	 * The countdown ends within a second only when it was stopped: it sleeps 7000 ms otherwise.
	 */
	private static boolean countdownStopped(AdvertiseActivity ad) throws Exception {
		Field field = AdvertiseActivity.class.getDeclaredField("countdownThread");
		field.setAccessible(true);
		Thread countdown = (Thread) field.get(ad);
		countdown.join(1000);
		return !countdown.isAlive();
	}

	@Test
	public void pictureShowsButtonsOnlyWithUrlAndYesOpensTheUrlOverMain() throws Exception {
		AdvertiseActivity plain = start(null);
		assertEquals(7000, plain.duration);
		assertTrue(((ImageView) plain.findViewById(R.id.advertise_image)).getDrawable() instanceof BitmapDrawable);
		// Without a URL the button row is hidden, so tapping yes neither finishes the screen nor
		// opens anything.
		assertFalse(plain.findViewById(R.id.advertise_button_layout).isShown());
		plain.findViewById(R.id.advertise_button_yes_layout).performClick();
		assertFalse(plain.isFinishing());
		plain.findViewById(R.id.advertise_button_no_layout).performClick();
		// Takes the intent started by no off the queue, so the URL case below reads only its own
		// starts.
		shadowOf(plain.getApplication()).getNextStartedActivity();

		AdvertiseActivity ad = start("http://www.shop.example/sale");
		assertTrue(ad.findViewById(R.id.advertise_button_layout).isShown());
		ad.findViewById(R.id.advertise_button_yes_layout).performClick();
		// Yes finishes the screen and stops the countdown. It then starts two activities in order:
		// the URL view first, then the main screen.
		assertTrue(ad.isFinishing());
		assertTrue(countdownStopped(ad));
		Intent url = shadowOf(ad.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, url.getAction());
		assertEquals("http://www.shop.example/sale", url.getDataString());
		assertEquals(MainActivity.class.getName(), shadowOf(ad.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noStopsCountdownAndOpensMainOnce() throws Exception {
		AdvertiseActivity ad = start("http://www.shop.example/sale");
		ad.findViewById(R.id.advertise_button_no_layout).performClick();
		// Tapping no starts the main screen immediately.
		assertEquals(MainActivity.class.getName(), shadowOf(ad.getApplication()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(ad.isFinishing());
		assertTrue(countdownStopped(ad));
		// Running pending UI work must not bring a second main-screen start from the countdown.
		idleFor(0);
		assertNull(shadowOf(ad.getApplication()).getNextStartedActivity());
	}
}
