/*
 * Sets up process-wide state when the Android application starts: device identifiers, a storage
 * directory, the image loader, a default remote setting, and the analytics and TaeSDK
 * environments. onCreate runs these steps in order and then starts two asynchronous jobs whose
 * callbacks write back into this object: RemoteSettingCallback may replace remoteSetting, and
 * TaeInitCallback sets taeReady. Static fields such as storageDir, deviceId and userTag are shared
 * with the rest of the app and hold values only after onCreate has run. exitApp unregisters the
 * exit receiver if one is set and broadcasts an exit intent.
 */
package com.lornenia.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.lornenia.util.Logger;
import com.lornenia.model.Item;
import com.lornenia.model.RemoteSetting;
import com.lornenia.model.Taoke;
import com.lornenia.rest.Api;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.taobao.tae.sdk.TaeSDK;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class App extends Application {

	/**
	 * Set to the running application in onCreate, and getInstance returns it from then on.
	 */
	private static App instance;
	public RemoteSetting remoteSetting;
	private static final String logTag=App.class.getSimpleName();
	private Item currentItem;
	public static String storageDir;
	public static boolean isDebug = false;
	public static final String imageDir=Environment.getExternalStorageDirectory()+"/baidatuan/app/img/";
	public static String deviceId;
	public static String subscriberId;
	public static String userTag;
	public static String sourceTag;
	public static int sessionCount=0;
	public static int launchCount=0;
	/**
	 * Set to true by TaeInitCallback.onSuccess. It stays false if TaeSDK init fails or has not
	 * finished yet.
	 */
	public boolean taeReady=false;
	private BroadcastReceiver exitReceiver;
	public static App getInstance(){
		if(instance==null){
			instance=new App();
		}
		return instance;
	}
	/**
	 * 图片加载类设置
	 */
	private void initImageLoader(Context context) {
		// Three threads run at normal priority in LIFO order, so the most recently requested
		// images load first. The memory cache is capped at 2 MB (2*1024*1024 bytes) and holds weak
		// references. The disk cache is capped at 10 MB and uses MD5-based file names.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY)
				.threadPoolSize(3)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(10 * 1024 * 1024)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Silences the image library's own logging.
		L.writeLogs(false);

		ImageLoader.getInstance().init(config);
	}
	private void initDeviceIds(){
		// Each missing id falls back to something else: a null device id gives a fixed fallback
		// string, and a null subscriber id reuses deviceId, so neither field is left null. userTag
		// is "t" followed by deviceId after that fallback.
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice = tm.getDeviceId();
		if (null != tmDevice) {
			deviceId = tmDevice;
		}else{
			deviceId = "com.example.unknow";
		}
		userTag="t"+ deviceId;
		String tmSubscriberId = tm.getSubscriberId();
		if (null != tmSubscriberId) {
			subscriberId = tmSubscriberId;
		}else{
			subscriberId = deviceId;
		}
		sourceTag="@android.baidatuan";
	}
	public void setCurrentItem(Item currentItem){
		this.currentItem=currentItem;
	}
	public Item getCurrentItem(){
		return this.currentItem;
	}
	public RemoteSetting getRemoteSetting(){
		return remoteSetting;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		Logger.info("Application","onCreate");
		// The instance is assigned before the init calls, so getInstance returns this object while
		// they run.
		instance = this;
		initDeviceIds();
		initStoragePath();
		initImageLoader(getApplicationContext());
		// A default setting with a built-in Taoke is in place before the network request.
		// getRemoteSetting therefore has a value while the request is pending or if it fails.
		remoteSetting=new RemoteSetting();
		Taoke taoke=new Taoke();
		taoke.setPid("YOUR_TAOKE_PID");
		taoke.setUnionId("android");
		remoteSetting.setTaoke(taoke);
		// The response is handled asynchronously by RemoteSettingCallback, which swaps in the
		// parsed setting only when it carries a taoke.
		Api.getInstance(getApplicationContext()).getSettings(new RemoteSettingCallback(this));
		MobclickAgent.setDebugMode(false);
		TaeSDK.setEnvIndex(1);
		TaeSDK.asyncInit(this,new TaeInitCallback(this));
	}

	public void exitApp(){
		Logger.info("Application","on Exit");
		// unregisterReceiver throws for a receiver that is not registered. The exception is caught
		// and printed, so the exit broadcast is still sent.
		if(null!=exitReceiver){
			try{
				unregisterReceiver(exitReceiver);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		Intent exitIntent=new Intent("com.lornenia.baidatuan.intent.EXIT");
		sendBroadcast(exitIntent);
	}
	public void initStoragePath() {
		// 判断获取外置存储
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 获取SD卡路径
			String storageDirTemp = Environment.getExternalStorageDirectory()
					.getAbsolutePath()
					+ File.separator
					+ "baidatuan"
					+ File.separator;
			File dirTemp = new File(storageDirTemp);
			if (!dirTemp.exists()) {
				boolean success = dirTemp.mkdirs();
				// A failed mkdirs is only logged, and storageDir still points to the external
				// path.
				if (!success) {
					Logger.error(getClass().getSimpleName(), "外置文件存储目录创建失败");
				}
			}
			storageDir = dirTemp.getAbsolutePath() + File.separator;
		} else {
			storageDir = getFilesDir().getAbsolutePath() + File.separator;
		}
		Logger.debug(getClass().getSimpleName(), storageDir);
	}

}
