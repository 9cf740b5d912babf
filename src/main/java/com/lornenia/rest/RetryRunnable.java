/*
 * Puts a LoadingCallback's panel into its retry state. It finds the panel the same way
 * LoadingCallback does, hides the progress bar, title and tip, and shows the refresh area with
 * optional text, background and click handler.
 */
package com.lornenia.rest;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lornenia.baidatuan.R;

class RetryRunnable implements Runnable {
    final String text;
    final int buttonBackground;
    final LoadingCallback owner;
    final View.OnClickListener clickListener;

    RetryRunnable(LoadingCallback callback,int backgroundResource,String text, final View.OnClickListener clickListener) {
        owner = callback;
        this.text = text;
        this.clickListener = clickListener;
        this.buttonBackground = backgroundResource;
    }

    public void run() {

        // The owner's view is read when the runnable fires, one second after showRetry.
        if(owner.view == null)return;

        View loadView;
        if(owner.view.getId() == R.id.loading) {
            loadView = owner.view;
        } else {
            loadView = owner.view.findViewById(R.id.loading);
        }
        if(loadView != null) {
            loadView.setVisibility(View.VISIBLE);
            loadView.findViewById(R.id.loading_progress_bar).setVisibility(View.GONE);
            loadView.findViewById(R.id.loading_refresh_layout).setVisibility(View.VISIBLE);
            loadView.findViewById(R.id.loading_title_view).setVisibility(View.GONE);
            loadView.findViewById(R.id.loading_message_view).setVisibility(View.GONE);
            // Zero keeps the button's current background.
            if(buttonBackground!=0){
                loadView.findViewById(R.id.loading_refresh_button).setBackgroundResource(buttonBackground);
            }
            // Null or empty text leaves the refresh label as it was.
            if(!TextUtils.isEmpty(this.text)) {
                TextView textView = (TextView) loadView.findViewById(R.id.loading_refresh_text);
                textView.setText(this.text);
            }
            // With no listener, any click handler set on the refresh area earlier stays in place.
            if(clickListener != null){
                loadView.findViewById(R.id.loading_refresh_layout).setOnClickListener(clickListener);
            }
        }
    }
}
