/*
 * Puts the navigation and list fragments in the front layer of a sliding menu and fills the
 * category list behind them from an asynchronous API call. Picking a category marks it as
 * selected, passes its id to the list fragment, sets the navigation title and slides the menu
 * shut. The navigation's back button toggles the menu, and its right buttons scroll the list back
 * to the top. The fragment references and the category data are fields that these callbacks share.
 */
package com.lornenia.baidatuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jeremyfeinstein.slidingmenu.lib.app.NewSlidingActivity;
import com.lornenia.adapter.CategoryAdapter;
import com.lornenia.adapter.CategoryViewHolder;
import com.lornenia.application.App;
import com.lornenia.application.UserPrefs;
import com.lornenia.model.CategoryList;
import com.lornenia.rest.Api;
import com.lornenia.ui.NavigationListener;
import com.lornenia.ui.UINavigation;
import com.lornenia.ui.ViewIds;
import com.lornenia.util.AppInfoHelper;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Main screen: the navigation bar above the goods list, with the category menu behind them.
 */
public class MainActivity extends NewSlidingActivity implements NavigationListener, AdapterView.OnItemClickListener {
	UINavigation navigation;
	ListActivity listFragment;
	/**
	 * Stays null until the categories request succeeds. The category list only gets rows, and so
	 * clicks, after this and categoryAdapter are set.
	 */
	CategoryList categories;
	CategoryAdapter categoryAdapter;
	private ListView categoryView;

	/**
	 * The first launch opens the guide in guide mode instead, and only once.
	 */
	public static void launch(Context context) {
		UserPrefs prefs = UserPrefs.getInstance(context);
		Intent intent;
		// The flag is cleared before the guide starts, so only the first call ever goes there.
		if (prefs.isFirstLaunch()) {
			prefs.setFirstLaunch(false);
			intent = new Intent(context, GuideActivity.class);
			intent.putExtra("isGuide", true);
		} else {
			intent = new Intent(context, MainActivity.class);
		}
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		setBehindContentView(R.layout.menu);
		FragmentManager fm = getSupportFragmentManager();
		// After recreation the fragment manager restores both fragments, so they are looked up
		// first; adding new ones as well would put a second copy in each container.
		navigation = (UINavigation) fm.findFragmentById(R.id.navigation_container);
		listFragment = (ListActivity) fm.findFragmentById(R.id.list_container);
		// Only the navigation is checked, because both fragments are added in one transaction and
		// so come back together.
		if (navigation == null) {
			navigation = new UINavigation();
			listFragment = new ListActivity();
			fm.beginTransaction().add(R.id.navigation_container, navigation)
					.add(R.id.list_container, listFragment).commit();
		}
		categoryView = (ListView) findViewById(R.id.category_list);
		categoryView.setOnItemClickListener(this);
		// Only success is handled, so after a failed request the category list keeps no adapter.
		Api.getInstance(context).getCategories(new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				categories = new CategoryList(t);
				categoryAdapter = new CategoryAdapter(MainActivity.this, categories,
						AppInfoHelper.getInstance().getImageOptions());
				categoryView.setAdapter(categoryAdapter);
			}
		});
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// This is done here rather than in onCreate because the fragments added there only get
		// their views once the activity starts.
		navigation.setBackMode(false);
		navigation.setRightButtonIcon(R.drawable.back_to_top);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The category id comes from the row's tag holder, and the title from the same position in
		// categories.
		CategoryViewHolder holder = (CategoryViewHolder) view.getTag();
		categoryAdapter.setSelectedPosition(position);
		categoryAdapter.notifyDataSetChanged();
		listFragment.setCategory(String.valueOf(holder.getCategoryId()));
		navigation.setTitle(categories.getCategories().get(position).getCategory());
		// Closes the menu so the newly filtered list is in view.
		getSlidingMenu().showContent();
	}

	@Override
	public void onNavigationClick(int id) {
		switch (id) {
		case ViewIds.navigation_back_button:
			// The left navigation button opens or closes the category menu.
			getSlidingMenu().toggle();
			break;
		case ViewIds.navigation_right_button:
		case ViewIds.navigation_right_button_container:
			listFragment.backToTop();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back sends the app-wide exit instead of only closing this screen.
		App.getInstance().exitApp();
	}
}
