/*
 * Shows each Category of a CategoryList as a row with a title and an icon that the shared
 * ImageLoader loads. Rows are recycled through a CategoryViewHolder kept as the view's tag. One
 * row can be highlighted through setSelectedPosition, and the change appears once getView binds
 * that row again.
 */
package com.lornenia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenia.baidatuan.R;
import com.lornenia.util.AppInfoHelper;
import com.lornenia.model.Category;
import com.lornenia.model.CategoryList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CategoryAdapter extends BaseAdapter {
	
	protected LayoutInflater inflater;
    protected Activity activity;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions imageOptions;
	private CategoryList categories;
	/**
	 * -1 matches no row, so nothing is highlighted until a position is set.
	 */
	private int selectedPosition = -1;

	public CategoryAdapter(Activity activity, CategoryList categories, DisplayImageOptions imageOptions) {
		// With a null activity every field stays null, and getCount then reports 0 rows.
		if (activity != null) {
			this.activity = activity;
			this.categories = categories;
			this.imageOptions = imageOptions;
			this.inflater = LayoutInflater.from(activity);
			this.imageLoader = ImageLoader.getInstance();
		}
	}
	
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}
	
	@Override
	public int getCount() {
		// A null page, a null inner list and an empty list each give 0.
		return (categories != null && categories.getCategories() != null && !categories.getCategories().isEmpty()) ? categories.getCategories().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the index itself, not the Category at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Category category = categories.getCategories().get(position);
		CategoryViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.category, null);
			holder = new CategoryViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.category_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.category_icon);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		
		// Both branches set the background, because a recycled row may still carry the highlight
		// from the position it showed before.
		if(selectedPosition == position) {
			convertView.setBackgroundResource(R.color.orange);
		} else {
			convertView.setBackgroundResource(R.color.menu_normal);
		}
		
		// Stored on the holder so code that has the row view can read the id through its tag and
		// getCategoryId.
		holder.categoryId = category.getId();
		holder.title.setText(category.getCategory());
		imageLoader.displayImage(category.getIcon(), holder.icon, imageOptions, AppInfoHelper.getInstance().getImageListener());
		return convertView;
	}

}
