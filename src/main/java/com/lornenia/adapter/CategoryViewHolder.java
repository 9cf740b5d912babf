/*
 * Caches a category row's title and icon views and the bound category id, for use as the row's
 * tag.
 */
package com.lornenia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CategoryViewHolder {
	final CategoryAdapter adapter;
	int categoryId;
	TextView title;
	ImageView icon;
	
	public CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	public int getCategoryId() {
		return categoryId;
	}
	
}
