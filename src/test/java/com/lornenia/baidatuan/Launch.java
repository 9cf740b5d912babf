/*
 * Walks the app's startup chain in Robolectric and can be run as an entry point. It resolves the
 * launcher activity, builds each screen from the intent the previous one started, takes a
 * screenshot of it, and presses back on the guide to move on. When MainActivity appears, it prints
 * the title, categories and goods rows and saves screenshots with the menu closed and open. Native
 * graphics mode and a fixed 360 by 640 dp screen make the drawings real and keep their size
 * stable.
 */
package com.lornenia.baidatuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenia.ui.ViewIds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the host's part only. It starts the shop stand-in, the launcher
 * activity and each screen the app asks for, prints what the main screen shows and saves
 * screenshots under target/. It asserts nothing and is not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch extends TestSupport {
	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// The first activity that matches the launcher intent is taken as the entry screen.
		intent.setClassName(app, app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
		// Each pass builds one screen, and the loop returns only on reaching MainActivity.
		while (true) {
			Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			System.out.println("screen: " + screen.getClass().getSimpleName());
			if (screen instanceof MainActivity) {
				show((MainActivity) screen);
				return;
			}
			screenshot(screen, screen.getClass().getSimpleName());
			if (screen instanceof GuideActivity) {
				System.out.println("guide: pressing back");
				// On the guide, back opens the main screen without swiping through the pages.
				screen.onBackPressed();
			}
			// peek leaves the intent queued so that getNextStartedActivity can take it on the next
			// line.
			waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
			intent = shadowOf(app).getNextStartedActivity();
		}
	}

	private static void show(MainActivity main) throws Exception {
		// Both adapters are set only by network callbacks, so the method waits for both before
		// reading them.
		waitFor(() -> main.listFragment.adapter != null && main.categoryAdapter != null);
		TextView title = (TextView) main.findViewById(ViewIds.navigation_title);
		// A hidden title view is printed as a logo.
		System.out.println("navigation title: " + (title.getVisibility() == View.VISIBLE ? title.getText() : "(logo)"));
		ListView menu = (ListView) main.findViewById(R.id.category_list);
		for (int i = 0; i < main.categoryAdapter.getCount(); i++) {
			// Each row is inflated fresh through getView, so rows off the screen are printed too.
			System.out.println("category: " + text(main.categoryAdapter.getView(i, null, menu), R.id.category_text));
		}
		ListView list = (ListView) main.findViewById(R.id.list_view);
		for (int i = 0; i < main.listFragment.adapter.getCount(); i++) {
			View row = main.listFragment.adapter.getView(i, null, list);
			String line = "row " + (i + 1) + ": " + column(row.findViewById(R.id.first_col));
			// The second column is appended only when its layout is visible.
			if (row.findViewById(R.id.second_col_layout).getVisibility() == View.VISIBLE) {
				line += "  |  " + column(row.findViewById(R.id.second_col));
			}
			System.out.println(line);
		}
		screenshot(main, "MainActivity");
		main.getSlidingMenu().showMenu();
		screenshot(main, "MainActivity-menu");
	}

	private static String column(View column) {
		return text(column, R.id.item_title) + " " + text(column, R.id.item_promotion_price) + " (" + text(column, R.id.item_price) + ")";
	}

	private static void screenshot(Activity activity, String name) throws IOException {
		// Idles the main looper first so pending layout and posted work finish before drawing.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so a target directory must exist there.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/" + name + ".png");
	}
}
