/*
 * Backs the guide's pager with one ImageView for each drawable id in the array. The pager asks for
 * a page view when it needs one and hands it back when it drops it, and the adapter adds or
 * removes that view from the container.
 */
package com.lornenia.baidatuan;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One full-page image a page.
 */
class GuidePagerAdapter extends PagerAdapter {
	final GuideActivity activity;
	final int[] images;

	GuidePagerAdapter(GuideActivity activity, int[] images) {
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works here because instantiateItem returns the ImageView itself as the page
		// key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(activity);
		// FIT_XY stretches the picture to fill the page and does not keep its aspect ratio.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(images[position]);
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key is the ImageView added in instantiateItem, so it can be cast and removed
		// directly.
		container.removeView((View) object);
	}
}
