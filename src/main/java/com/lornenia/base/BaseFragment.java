package com.lornenia.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the content pages: the root view, its context and the image loader's scroll settings.
 */
public class BaseFragment extends Fragment {
	protected final String tag = getClass().getSimpleName();
	protected View rootView;
	protected Context context;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;
}
