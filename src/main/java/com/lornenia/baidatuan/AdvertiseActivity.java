/*
 * Shows a splash or advertisement screen for a fixed time, then opens the main screen. onCreate
 * reads the picture path and action URL from the intent. initViews then picks either a 7-second ad
 * or a 3-second built-in splash and starts the countdown thread created in the constructor. The
 * yes button stops the countdown, opens main and then the action URL; the no button stops the
 * countdown and opens main.
 */
package com.lornenia.baidatuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lornenia.base.BaseActivity;
import com.lornenia.util.BitmapLoader;

public class AdvertiseActivity extends BaseActivity{
	private LinearLayout buttonLayout;
	private RelativeLayout yesLayout;
	private RelativeLayout noLayout;
	private ImageView adImage;
	private String picPath;
	private String actionUrl;
	/**
	 * Created once in the constructor and started in initViews. A Java Thread can be started only
	 * once, so initViews must run only once per instance.
	 */
	private Thread countdownThread;
	/**
	 * Countdown length in milliseconds, set by initViews before the thread starts: 7000 when an ad
	 * picture path is given, 3000 for the built-in splash.
	 */
	int duration=7000;
	public AdvertiseActivity() {
		countdownThread=new CountdownThread(this);
	}
	final void gotoMain(){
		MainActivity.launch(this);
		finish();
	}
	/**
	 * Stops the countdown, goes to main and opens the actionUrl over it.
	 */
	private void skipAd() {
		if(countdownThread!=null&&countdownThread.isAlive()){
			countdownThread.interrupt();
		}
		// Main is launched first and the view intent afterwards, so the URL opens on top of the
		// main screen.
		gotoMain();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)));
	}

	protected void initViews() {
		adImage=(ImageView)findViewById(R.id.advertise_image);
		buttonLayout=(LinearLayout)findViewById(R.id.advertise_button_layout);
		yesLayout=(RelativeLayout)findViewById(R.id.advertise_button_yes_layout);
		yesLayout.setOnClickListener(this);
		noLayout=(RelativeLayout)findViewById(R.id.advertise_button_no_layout);
		noLayout.setOnClickListener(this);
		// If the picture cannot be loaded, the image stays empty but the 7000 ms duration still
		// applies. The buttons show only when an action URL is also present.
		if(!TextUtils.isEmpty(picPath)){
			Bitmap adBit=BitmapLoader.loadFromFile(picPath);
			if(adBit!=null){
				adImage.setImageBitmap(adBit);
			}
			if(!TextUtils.isEmpty(actionUrl)){
				buttonLayout.setVisibility(View.VISIBLE);
			}else{
				buttonLayout.setVisibility(View.GONE);
			}
			duration=7000;
		}else{
			adImage.setImageResource(R.drawable.splash);
			duration=3000;
			buttonLayout.setVisibility(View.GONE);	
		}
		countdownThread.start();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The layout and text ids share each branch, so a tap on either one reaches the same
		// action. The yes branch does nothing without an action URL.
		case R.id.advertise_button_yes_layout:
		case R.id.advertise_button_yes_text:
			if(!TextUtils.isEmpty(actionUrl)){
				skipAd();
			}
			break;
		case R.id.advertise_button_no_layout:
		case R.id.advertise_button_no_text:
			if(countdownThread!=null&&countdownThread.isAlive()){
				countdownThread.interrupt();
			}
			gotoMain();
			break;
		default:
			break;
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertise_activity);
		Intent intent=getIntent();
		picPath=intent.getStringExtra("actionPic");
		actionUrl=intent.getStringExtra("actionUrl");
		initViews();
	}

}
