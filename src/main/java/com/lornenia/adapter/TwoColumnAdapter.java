/*
 * Presents an ItemPage's flat item list as rows of two cells, where row p shows items 2p and 2p+1.
 * getView inflates the row layout and builds an ItemHolder through createHolder, which sizes the
 * cells to the screen width and looks up right-cell views only when the row has a second item.
 * bindRow then fills each cell through bindItem, which also attaches an ItemClickListener.
 * setItems swaps the whole page, and mergeItems appends a later page onto the current list.
 * getView reads the list again on each call.
 */
package com.lornenia.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenia.baidatuan.R;
import com.lornenia.util.AppInfoHelper;
import com.lornenia.util.Logger;
import com.lornenia.model.Item;
import com.lornenia.model.ItemPage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TwoColumnAdapter extends BaseAdapter {
	protected LayoutInflater inflater;
    protected Activity activity;
	/**
	 * Half the screen width after a 20dp margin, truncated. For example, if 20dp is 60px on a
	 * 1080px screen, the width is (1080-60)/2 = 510.
	 */
	protected int columnWidth;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions imageOptions;
	private ItemPage items;
	/**
	 * Side of each square image, worked out like columnWidth but with a 24dp margin. If 24dp is
	 * 72px on a 1080px screen, the side is (1080-72)/2 = 504, which is 6px narrower than a column.
	 */
	private int imageSize;
	protected boolean enabled = true;

	public TwoColumnAdapter(Activity activity, ItemPage items, DisplayImageOptions imageOptions) {
		// A null activity leaves every field unset, including items, so getCount gives 0.
		if (activity != null) {
			this.activity = activity;
			this.items = items;
			this.imageOptions = imageOptions;
			this.inflater = LayoutInflater.from(activity);
			this.imageLoader = ImageLoader.getInstance();
			imageSize = (AppInfoHelper.getInstance().getScreenWidth(activity) - AppInfoHelper.getInstance().dpToPx(activity,24.0F)) / 2;
			columnWidth = (AppInfoHelper.getInstance().getScreenWidth(activity) - AppInfoHelper.getInstance().dpToPx(activity,20.0F)) / 2;
		}
	}
	
	private ItemHolder createHolder(View convertView, int position) {
		ItemHolder holder = new ItemHolder(this);
		holder.columnLayout = (LinearLayout) convertView.findViewById(R.id.first_col_layout);
		holder.columnLayoutSecond = (LinearLayout) convertView.findViewById(R.id.second_col_layout);
		holder.column = convertView.findViewById(R.id.first_col);
		holder.columnSecond = convertView.findViewById(R.id.second_col);
		// The cast requires first_col_layout to sit directly in a LinearLayout.
		LayoutParams layoutParams = (LayoutParams) holder.columnLayout.getLayoutParams();
		layoutParams.width = columnWidth;
		holder.columnLayout.setLayoutParams(layoutParams);
		holder.itemLayout = (RelativeLayout) holder.column.findViewById(R.id.item_layout);
		holder.imageLayout = (RelativeLayout) holder.column.findViewById(R.id.item_image_layout);
		holder.image = (ImageView) holder.column.findViewById(R.id.item_image);
		holder.title = (TextView) holder.column.findViewById(R.id.item_title);
		holder.promotionPrice = (TextView) holder.column.findViewById(R.id.item_promotion_price);
		holder.price = (TextView) holder.column.findViewById(R.id.item_price);
		holder.button = (TextView) holder.column.findViewById(R.id.item_button);
		holder.newBadge = (ImageView) holder.column.findViewById(R.id.item_is_new);
		holder.priceLayout = (LinearLayout) holder.column.findViewById(R.id.item_price_layout);
		// setFlags replaces all paint flags with strike-through alone, which is why anti-aliasing
		// is turned back on next.
		holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.price.getPaint().setAntiAlias(true);
		RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) holder.imageLayout.getLayoutParams();
		imageLayoutParams.width = imageSize;
		imageLayoutParams.height = imageSize;
		holder.imageLayout.setLayoutParams(imageLayoutParams);
		// The right-cell views are looked up only when item 2p+1 exists. For example, with 5
		// items, row 2 tests 5 < 5, which is false, so the cell is hidden and its Second fields
		// stay null.
		if (position * 2 + 1 < items.getItems().size()) {
			holder.columnLayoutSecond.setVisibility(View.VISIBLE);
			LayoutParams layoutParamsSecond = (LayoutParams) holder.columnLayoutSecond.getLayoutParams();
			layoutParamsSecond.width = columnWidth;
			holder.columnLayoutSecond.setLayoutParams(layoutParamsSecond);
			holder.itemLayoutSecond = (RelativeLayout) holder.columnSecond.findViewById(R.id.item_layout);
			holder.imageLayoutSecond = (RelativeLayout) holder.columnSecond.findViewById(R.id.item_image_layout);
			holder.imageSecond = (ImageView) holder.columnSecond
					.findViewById(R.id.item_image);
			holder.titleSecond = (TextView) holder.columnSecond
					.findViewById(R.id.item_title);
			holder.promotionPriceSecond = (TextView) holder.columnSecond.findViewById(R.id.item_promotion_price);
			holder.priceSecond = (TextView) holder.columnSecond
					.findViewById(R.id.item_price);
			holder.buttonSecond = (TextView) holder.columnSecond.findViewById(R.id.item_button);
			holder.newBadgeSecond = (ImageView) holder.columnSecond.findViewById(R.id.item_is_new);
			holder.priceLayoutSecond = (LinearLayout) holder.columnSecond.findViewById(R.id.item_price_layout);
			holder.priceSecond.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.priceSecond.getPaint().setAntiAlias(true);
			// The right image gets the same params object as the left, so both images are
			// imageSize square.
			holder.imageLayoutSecond.setLayoutParams(imageLayoutParams);
		} else {
			holder.columnLayoutSecond.setVisibility(View.GONE);
		}
		// Saved on the row so getView can reuse this holder when the view is recycled.
		convertView.setTag(holder);
		return holder;
	}
	
	private void bindItemClick(View itemLayout, Item item) {
		// A new listener is made on each bind and replaces the one from the cell's earlier item.
		itemLayout.setOnClickListener(new ItemClickListener(this, item));
	}
	
	private void bindRow(ItemHolder holder, View convertView, int position) {
		// Index 2p always exists because position is below getCount. For example, with 5 items
		// there are 3 rows, and row 2 reads index 4.
		Item item = items.getItems().get(position * 2);
		if (item != null) {
			bindItem(true, holder, convertView, item);
		}
		// Visibility is set on every path because a recycled row may hold the state of its last
		// item.
		if (position * 2 + 1 < items.getItems().size()) {
			Item itemSecond = items.getItems().get(position * 2 + 1);
			if (itemSecond != null) {
				holder.columnLayoutSecond.setVisibility(View.VISIBLE);
				bindItem(false, holder, convertView, itemSecond);
			} else {
				holder.columnLayoutSecond.setVisibility(View.GONE);
			}
		} else {
			holder.columnLayoutSecond.setVisibility(View.GONE);
		}
	}
	/**
	 * firstColumn true fills the left column and false fills the right. The right branch needs a holder
	 * built for a two-item row, which getView ensures.
	 */
	private void bindItem(boolean firstColumn, ItemHolder holder, View convertView, Item item) {
		if (item != null && firstColumn) {
			holder.title.setText(item.getTitle());
			holder.priceLayout.setVisibility(View.VISIBLE);
			holder.promotionPrice.setText(item.getPromotionPrice());
			// The list price gets a yen sign and shows struck through by the paint set in
			// createHolder. The promotion price is shown as given.
			holder.price.setText("￥" + item.getPrice());
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setText(item.getButton().getText());
			imageLoader.displayImage(item.getThumbnailUrl(), holder.image, imageOptions, AppInfoHelper.getInstance().getImageListener());
			if (item.isNew()) {
				holder.newBadge.setVisibility(View.VISIBLE);
			} else {
				holder.newBadge.setVisibility(View.GONE);
			}
			bindItemClick(holder.itemLayout, item);
		}
		if (item != null && !firstColumn) {
			holder.titleSecond.setText(item.getTitle());
			holder.priceLayoutSecond.setVisibility(View.VISIBLE);
			holder.promotionPriceSecond.setText(item.getPromotionPrice());
			holder.priceSecond.setText("￥" + item.getPrice());
			holder.buttonSecond.setVisibility(View.VISIBLE);
			holder.buttonSecond.setText(item.getButton().getText());
			imageLoader.displayImage(item.getThumbnailUrl(), holder.imageSecond, imageOptions, AppInfoHelper.getInstance().getImageListener());
			if (item.isNew()) {
				holder.newBadgeSecond.setVisibility(View.VISIBLE);
			} else {
				holder.newBadgeSecond.setVisibility(View.GONE);
			}
			bindItemClick(holder.itemLayoutSecond, item);
		}
		
	}

	public void setItems(ItemPage page) {
		// Both logs read the item count, so the old page and the new page must each be non-null
		// with a list.
		Logger.info(this.getClass().getSimpleName(), " before setList items count:"+items.getItems().size());
		this.items = page;
		Logger.info(this.getClass().getSimpleName(), " after setList items count:"+items.getItems().size());
	}
	
	public void mergeItems(ItemPage page) {
		Logger.info(this.getClass().getSimpleName(), "before mergeList items count:"+items.getItems().size());
		// Appends into the list of the page held now, so that ItemPage object changes in place and
		// the list must accept addAll.
		this.items.getItems().addAll(page.getItems());
		Logger.info(this.getClass().getSimpleName(), "after mergeList items count:"+items.getItems().size());
		// Max page and total come from the newest page, while the items build up across pages.
		this.items.setMaxPage(page.getMaxPage());
		this.items.setTotal(page.getTotal());
		
	}
	@Override
	public int getCount() {
		// Rounds half the item count up. For example, 5 items give 5/2 + 1 = 3 rows and 4 items
		// give 2 rows.
		return (items == null || items.getItems() == null || items.getItems().isEmpty()) ? 0 : (items.getItems().size() % 2 == 0 ? (items.getItems().size() / 2) : (items.getItems().size() / 2 + 1));
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Logger.info(this.getClass().getSimpleName(), "getView position:"+position);
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.two_col_list, null);
			holder = createHolder(convertView, position);
		} else {
			// A recycled row that has second-cell views can serve a single-item row, because
			// bindRow hides that cell.
			holder = (ItemHolder) convertView.getTag();
			// a recycled single-item row has no second column views
			if (holder == null || (holder.titleSecond == null && position * 2 + 1 < items.getItems().size())) {
				// The recycled view is dropped and a fresh one is inflated, so the second-cell
				// views get looked up.
				convertView = inflater.inflate(R.layout.two_col_list, null);
				holder = createHolder(convertView, position);
			}
		
		}

		// Runs for new and recycled holders alike, so each cell shows this row's items.
		bindRow(holder, convertView, position);
		return convertView;
	}

}
