/*
 * Holds the views of one two-cell row, with a plain field for the left cell and a matching Second
 * field for the right cell. TwoColumnAdapter.createHolder fills the fields. The Second fields stay
 * null when the row was built for a single item, and getView checks that through titleSecond.
 */
package com.lornenia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemHolder {
	protected LinearLayout columnLayoutSecond;
	protected View columnSecond;
	protected RelativeLayout imageLayout;
	protected RelativeLayout imageLayoutSecond;
	protected LinearLayout columnLayout;
	protected View column;
	protected RelativeLayout itemLayout;
	protected RelativeLayout itemLayoutSecond;
	protected ImageView image;
	protected ImageView imageSecond;
	protected TextView title;
	protected TextView titleSecond;
	protected TextView promotionPrice;
	protected TextView promotionPriceSecond; 
	protected TextView price;
	protected TextView priceSecond;
	protected TextView button;
	protected TextView buttonSecond;
	protected ImageView newBadge;
	protected ImageView newBadgeSecond;
	protected LinearLayout priceLayout;
	protected LinearLayout priceLayoutSecond;
	final TwoColumnAdapter adapter;
	
	public ItemHolder(TwoColumnAdapter adapter) {
		this.adapter = adapter;
	}
}
