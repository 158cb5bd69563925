/*
 * Static helpers: one checks the active network, the other loads a UTF-8 properties file from
 * assets for JuHeSDK and PlatformInterface.
 */
package com.galrodex.juhe.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SDKTools {

	//网络是否可用
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, so a missing manager and no active network both give
		// false.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Reads a properties file from the app's assets; a missing or unreadable file gives no keys.
	 */
	public static Properties getAssetConfigs(Context context, String fileName) {
		Properties configs = new Properties();
		try (InputStream in = context.getAssets().open(fileName)) {
			// Reading through a UTF-8 reader keeps non-Latin values intact; Properties.load on the
			// raw stream would read ISO-8859-1.
			configs.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			Log.e("JuHeSDK", "read " + fileName + " failed: " + e);
		}
		return configs;
	}
}
