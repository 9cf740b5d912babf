/*
 * Stand-in for afinal's FinalHttp, which no registry serves: a GET with the params as its query,
 * run on a background thread, whose body or error is handed to the callback on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FinalHttp {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public <T> void get(final String url, final AjaxParams params, final AjaxCallBack<T> callBack) {
		callBack.onStart();
		new Thread() {
			@Override
			public void run() {
				int code = 0;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params.getParamString()).openConnection();
					code = connection.getResponseCode();
					if (code / 100 != 2) {
						fail(callBack, null, code, connection.getResponseMessage());
						return;
					}
					final String body = read(connection.getInputStream());
					mainHandler.post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callBack.onSuccess((T) body);
						}
					});
				} catch (IOException e) {
					fail(callBack, e, code, e.toString());
				}
			}
		}.start();
	}

	private void fail(final AjaxCallBack<?> callBack, final Throwable t, final int code, final String msg) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(t, code, msg);
			}
		});
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
