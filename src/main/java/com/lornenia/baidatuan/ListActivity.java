/*
 * Fragment showing a paged, two-column goods list with pull-down refresh and pull-up paging.
 * loadData requests page currentPage for the current filter, extend and categoryId and hands the
 * response to a LoadCallback that holds this fragment and the loading view. initListView takes a
 * result page and either creates the adapter, appends a later page, or replaces the list for page
 * 1. The first load waits until the fragment is visible and has no adapter yet, and is triggered
 * from onResume or setUserVisibleHint. Changing the category resets to page 1 and reloads.
 */
package com.lornenia.baidatuan;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenia.adapter.TwoColumnAdapter;
import com.lornenia.base.BaseFragment;
import com.lornenia.component.PullRefreshListener;
import com.lornenia.component.PullToRefreshView;
import com.lornenia.component.ScrollToTopListener;
import com.lornenia.listener.LazyLoadable;
import com.lornenia.util.AppInfoHelper;
import com.lornenia.util.Logger;
import com.lornenia.model.ItemPage;
import com.lornenia.rest.Api;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class ListActivity extends BaseFragment implements ScrollToTopListener, PullRefreshListener, LazyLoadable {
	private ListView listView;
	private TextView emptyText;
	PullToRefreshView refreshView;
	public String filter ="";
	public String extend="";
	public String categoryId = "0";
	/**
	 * Page counter, reset to 1 for a header refresh or a new category before loadData runs.
	 */
	int currentPage=1;
	int maxPage=1;
	TwoColumnAdapter adapter;
	void initListView(ItemPage result) {
		Logger.info(tag,"initListView ");
		// The first result creates the adapter. After that, currentPage decides: above 1 the
		// result is merged in, otherwise it replaces the list.
		if(adapter==null){
			adapter=new TwoColumnAdapter(getActivity(), result, AppInfoHelper.getInstance().getImageOptions());
			listView.setAdapter(adapter);
		}else{
			if(currentPage>1){
				adapter.mergeItems(result);
				adapter.notifyDataSetChanged();
				// After appending, the list scrolls down by 50 dp converted to pixels for this
				// screen, so some of the new rows come into view.
				int offset= AppInfoHelper.getInstance().dpToPx(context, 50.0F);
				listView.smoothScrollBy(offset,0);
			}else{
				adapter.setItems(result);
				adapter.notifyDataSetChanged();
			}
		}
	}
	private void initViews() {
		Logger.info(tag,"init ");
        refreshView = (PullToRefreshView) rootView.findViewById(R.id.pull_to_refresh);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        emptyText=(TextView)rootView.findViewById(R.id.no_thing_text);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        // Image loading pauses during scroll and fling according to the pauseOnScroll and
        // pauseOnFling flags.
        listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, pauseOnScroll, pauseOnFling));
	}
	final void showEmptyText(String noDataMsg) {
		Logger.info(tag,"setNoThingListText ");
		refreshView.setVisibility(View.GONE);
		emptyText.setVisibility(View.VISIBLE);
		// An empty or null message falls back to the no_sort_notice string resource.
		if(!TextUtils.isEmpty(noDataMsg)){
			emptyText.setText(noDataMsg);
		}else{
			emptyText.setText(context.getResources().getString(R.string.no_sort_notice));
		}
	}
	final void loadData() {
		// rootView is null before onCreateView, for example when setCategory or setUserVisibleHint
		// is called first. In that case the call is only logged and nothing loads.
		if(rootView!=null){
			Logger.info(tag,"loadData current Page="+currentPage+" maxPage= "+maxPage+" filter:"+filter+" extend:"+extend);
			View loadingView=rootView.findViewById(R.id.loading);
			refreshView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			// Both flags are true only on the first load, before any adapter exists.
			Api.getInstance(context).getGoods(filter,extend, categoryId, currentPage, new LoadCallback(this,loadingView, adapter == null, adapter == null));
		}else{
			Logger.info(tag,"Want Load Data But view not instance");
		}

	}
	@Override
	public void backToTop() {
		Logger.info(tag,"backToTop");
		if(listView!=null){
		// smoothScrollToPositionFromTop needs Honeycomb (API 11), so older devices jump to the top
		// with setSelection.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			listView.smoothScrollToPositionFromTop(0, 0, 100);
		} else{
			listView.setSelection(0);
		}
		}
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The next page load is posted 100 ms later through RefreshRunnable on the refresh view.
		refreshView.postDelayed(new RefreshRunnable(this),100);
		
	}
	public void setCategory(String cateId){
		// Passing the current id does nothing, so selecting the same category again does not
		// reload.
		if(!TextUtils.equals(categoryId, cateId)){
			categoryId=cateId;
			currentPage=1;
			loadData();
		}
		
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		currentPage=1;
		Logger.info("onHeaderRefresh","current Page="+currentPage+" maxPage= "+maxPage);
		loadData();
	}
	public void setExtend(String ext){
		extend=ext;
	}
	public void setFilter(String filterStr) {
		filter=filterStr;
	}
	@Override
	public View onCreateView(final LayoutInflater inflater,@Nullable final ViewGroup container,@Nullable final Bundle savedInstanceState) {
		Logger.info(tag, "onCreateView ");
		rootView=inflater.inflate(R.layout.list_activity,null);
		context = this.getActivity();
		initViews();
		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		Logger.info(tag, "onResume getUserVisibleHint() = "+getUserVisibleHint());
		// Both onResume and setUserVisibleHint can start the first load, whichever runs while the
		// fragment is visible. The adapter==null check keeps later calls from reloading.
		if(getUserVisibleHint()&&adapter==null){
			loadData();
		}
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Logger.info(tag, "setUserVisibleHint = "+isVisibleToUser);
		if(isVisibleToUser&&adapter==null){
			loadData();
		}
	}
}
