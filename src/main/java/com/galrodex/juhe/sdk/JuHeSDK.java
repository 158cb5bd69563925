/*
 * init reads the asset config into mSDKParams, builds the user and pay plugins through their
 * Activity constructors and reports 1 or 2 to the listener. A channel login enters at
 * onLoginResult, which tells the listener, then posts the channel result to JUHE_AUTH_URL on a
 * worker thread and delivers the parsed UToken on the main thread. Lifecycle calls go to whichever
 * ActivityCallbackAdapter was set last, by default one that does nothing.
 */
package com.galrodex.juhe.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galrodex.juhe.sdk.plugin.JuHePay;
import com.galrodex.juhe.sdk.plugin.JuHeUser;
import com.galrodex.juhe.sdk.verify.UToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The aggregation layer: it loads the config from assets, creates the channel's user and pay
 * plugins by the class names there, verifies channel logins with the auth server and hands the
 * activity lifecycle to the channel.
 */
public class JuHeSDK {

	private static final String TAG = "JuHeSDK";
	/**
	 * Looked up in the app's assets; without it every param is null and plugin creation fails.
	 */
	private static final String CONFIG_FILE = "juhe_sdk_config.properties";
	private static JuHeSDK instance;
	/**
	 * Set by init before the plugins are built, because newPlugin passes it to each plugin
	 * constructor.
	 */
	private Activity mContext;
	private Application mApplication;
	/**
	 * Starts empty so getters return null before init; init swaps in a fresh map on every call.
	 */
	private SDKParams mSDKParams = new SDKParams();
	private IJuHeSDKListener mListener;
	/**
	 * The default adapter does nothing, so forwarded lifecycle events have no effect until a
	 * channel registers its own.
	 */
	private ActivityCallbackAdapter mActivityCallback = new ActivityCallbackAdapter();

	/**
	 * Created on first call; later calls return the same object.
	 */
	public static JuHeSDK getInstance(){
		if(instance == null){
			instance = new JuHeSDK();
		}
		return instance;
	}

	public void setSDKListener(IJuHeSDKListener listener) {
		mListener = listener;
	}

	/**
	 * 初始化：读取配置，用当前 Activity 创建渠道的用户和支付插件
	 */
	public void init(Activity context) {
		mContext = context;
		mApplication = context.getApplication();
		try {
			// A missing file yields empty Properties, so getString below returns null and
			// Class.forName(null) throws, which lands in the catch as code 2.
			Properties configs = SDKTools.getAssetConfigs(context, CONFIG_FILE);
			// Rebuilt rather than merged, so keys from an earlier init do not survive.
			mSDKParams = new SDKParams();
			for (String key : configs.stringPropertyNames()) {
				mSDKParams.put(key, configs.getProperty(key));
			}
			// The user plugin is created first; if its class cannot be found, built or cast, the
			// pay plugin is never set and init reports 2.
			JuHeUser.getInstance().init((JuHeUserAdapter) newPlugin(mSDKParams.getString("JUHE_USER_PLUGIN")));
			JuHePay.getInstance().init((IPay) newPlugin(mSDKParams.getString("JUHE_PAY_PLUGIN")));
		} catch (Exception e) {
			e.printStackTrace();
			onResult(2, "init failed: " + e);
			return;
		}
		// Reached only when both plugins were created.
		onResult(1, "init success");
	}

	private Object newPlugin(String className) throws Exception {
		// Needs a public constructor taking an Activity; any reflection failure propagates to
		// init's catch.
		return Class.forName(className).getConstructor(Activity.class).newInstance(mContext);
	}

	public Activity getContext() {
		return mContext;
	}

	public Application getApplication() {
		return mApplication;
	}

	public SDKParams getSDKParams() {
		return mSDKParams;
	}

	public String getAppID() {
		return mSDKParams.getString("JUHE_APPID");
	}

	/**
	 * On the main thread the runnable runs at once, before this returns; otherwise it is queued
	 * and runs later.
	 */
	public void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		mActivityCallback = callback;
	}

	public void onResult(int code, String msg) {
		// Runs on whatever thread reports, including the verify thread for code 5.
		mListener.onResult(code, msg);
	}

	/**
	 * 渠道登录成功：先通知监听，再到聚合服务器验证，验证结果在主线程回调 onAuthResult
	 */
	public void onLoginResult(final String result) {
		// The listener gets the raw channel result before verification starts, and later either
		// onAuthResult or onResult 5.
		mListener.onLoginResult(result);
		// Verification does network I/O, which Android does not allow on the main thread, so each
		// login gets its own thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final UToken uToken = verifyLogin(result);
					runOnMainThread(new Runnable() {
						@Override
						public void run() {
							mListener.onAuthResult(uToken);
						}
					});
				} catch (Exception e) {
					Log.e(TAG, "verify login failed: " + e);
					// Made on the worker thread, not posted to the main thread like onAuthResult.
					onResult(5, "verify login failed");
				}
			}
		}).start();
	}

	//把渠道登录结果发给聚合服务器，返回验证后的用户
	private UToken verifyLogin(String result) throws IOException, JSONException {
		// Both values are form-encoded: a result of a b&c is sent as extension=a+b%26c.
		String body = "appID=" + URLEncoder.encode(getAppID(), "UTF-8")
				+ "&extension=" + URLEncoder.encode(result, "UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(mSDKParams.getString("JUHE_AUTH_URL")).openConnection();
		// Connect and read each give up after 5 seconds with an IOException that ends as code 5.
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Closing the output stream here finishes the request body before the response code is
		// read.
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.getBytes("UTF-8"));
		}
		// Any status other than 200 counts as failure, even other 2xx codes.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("auth server answered " + conn.getResponseCode());
		}
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		try (InputStream in = conn.getInputStream()) {
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0; ) {
				answer.write(buffer, 0, n);
			}
		}
		// The answer must be JSON with token, uniqueUserId and channelUserId strings; a missing
		// key throws JSONException.
		JSONObject json = new JSONObject(answer.toString("UTF-8"));
		return new UToken(json.getString("token"), json.getString("uniqueUserId"), json.getString("channelUserId"));
	}

	public void onLogout() {
		mListener.onLogout();
	}

	/**
	 * Each lifecycle method only forwards to the current adapter.
	 */
	public void onCreate() {
		mActivityCallback.onCreate();
	}

	public void onStart() {
		mActivityCallback.onStart();
	}

	public void onResume() {
		mActivityCallback.onResume();
	}

	public void onPause() {
		mActivityCallback.onPause();
	}

	public void onStop() {
		mActivityCallback.onStop();
	}

	public void onRestart() {
		mActivityCallback.onRestart();
	}

	public void onDestroy() {
		mActivityCallback.onDestroy();
	}

	public void onNewIntent(Intent intent) {
		mActivityCallback.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mActivityCallback.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only newConfig reaches the adapter.
	 */
	public void onAppConfigurationChanged(Application application, Configuration newConfig) {
		mActivityCallback.onConfigurationChanged(newConfig);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		mActivityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
