/*
 * Drives a loading panel around an afinal request. onStart shows the panel as the constructor
 * flags ask, and onSuccess hides it again. showRetry switches the panel to a retry state in two
 * steps, the second run by RetryRunnable a second later. The panel is either the given view itself
 * or its descendant with id loading, and the three-argument constructor picks the random tip once.
 */
package com.lornenia.rest;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lornenia.baidatuan.R;
import com.lornenia.util.Logger;

import net.tsz.afinal.http.AjaxCallBack;

import java.util.Random;

public class LoadingCallback extends AjaxCallBack{

	final String tag = getClass().getSimpleName();
	private boolean showTips = false;
	private boolean showProgress;
	/**
	 * Package-private so that RetryRunnable finds the same panel; when it is null, every panel
	 * update does nothing.
	 */
	View view;
	/**
	 * Stays empty if no view was given or the tip array cannot be read.
	 */
	private String tips = "";
	
	private TextView messageView;
	
	private TextView titleView;
	
	public LoadingCallback() {
		
	}
	
	public LoadingCallback(View view,boolean isShowProgress,boolean isShowTips)
	{
		this.view = view;
		this.showProgress = isShowProgress;
		this.showTips = isShowTips;
		initTips();
	}
	
	private void showProgressView(boolean isShowProgress, boolean isShowLoadingTips,String title) {

		if(view == null)return;
		
		View loadView;
		if(view.getId() == R.id.loading)
		{
			loadView = view;
		}
		else
		{
			loadView = view.findViewById(R.id.loading);
		}
		Logger.debug(tag, "loadView" + loadView + "showProgressView Execute isShowProgress:"
				+ isShowProgress + " isShowLoadingTips" + isShowLoadingTips);
		if (loadView != null) {

			// With both flags false the panel is hidden, so the null title passed by hideProgress
			// and hideLoading is never shown.
			if (!isShowProgress && !isShowLoadingTips) {
				loadView.setVisibility(View.GONE);
			} else {
				titleView = (TextView) loadView.findViewById(R.id.loading_title_view);
				messageView = (TextView) loadView.findViewById(R.id.loading_message_view);
				messageView.setText(tips);
				titleView.setText(title);

				if (isShowProgress) {
					loadView.findViewById(R.id.loading_progress_bar).setVisibility(View.VISIBLE);
				} else {
					loadView.findViewById(R.id.loading_progress_bar).setVisibility(View.GONE);
				}
				if (isShowLoadingTips) {
					messageView.setVisibility(View.VISIBLE);
					titleView.setVisibility(View.VISIBLE);
				} else {
					messageView.setVisibility(View.GONE);
					titleView.setVisibility(View.GONE);
				}
				loadView.setVisibility(View.VISIBLE);
				// Hides the retry area in case an earlier RetryRunnable made it visible.
				loadView.findViewById(R.id.loading_refresh_layout).setVisibility(View.GONE);
			}
		}
	}
	
	private void initTips() {
		try
		{
			if(view!= null)
			{
				String[] tipTitles = view.getContext().getResources().getStringArray(R.array.loading_tips_titles);
		        if(tipTitles!= null)
		        {
		        	// An empty array makes nextInt(0) throw; the catch below absorbs that, and
		        	// tips stays empty.
		        	tips = tipTitles[new Random().nextInt(tipTitles.length)];
		        }
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void hideProgress(){
		showProgressView(false, false,null);
	}
	
	public void hideLoading() {
		showProgressView(false, false,null);
	}
	public void showLoading() {
		Logger.debug(tag, "WhenLoading Execute isShowProgress:"
				+ showProgress + " isShowLoadingTips" + showTips);
		showProgressView(showProgress, showTips,"Loading...");
	}
	
	@Override
	public void onSuccess(Object t)
	{
		hideLoading();
		super.onSuccess(t);
	}

	@Override
	public void onStart() {
		showLoading();
		super.onStart();
	}
	
	public void showRetry(String text,	final View.OnClickListener clickListener,int backgroundResource){
		// First step: the progress bar is shown while the title and tip are hidden, so text does
		// not appear yet.
		showProgressView(true, false, text);
		// A Handler built without a Looper binds to the calling thread's Looper, so showRetry must
		// run on a thread that has one.
		Handler handler = new Handler();
		Runnable retryRunnable = new RetryRunnable(this,backgroundResource,text,clickListener);
		handler.removeCallbacks(retryRunnable);
		handler.postDelayed(retryRunnable, 1000);
	}
}
