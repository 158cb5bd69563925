/*
 * Every method is empty, so JuHeSDK can forward events before any channel calls
 * setActivityCallback, and a subclass overrides only the events its SDK handles.
 */
package com.galrodex.juhe.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The activity lifecycle that JuHeSDK forwards to a channel; a channel overrides what it needs.
 */
public class ActivityCallbackAdapter {

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onRestart() {
	}

	public void onNewIntent(Intent intent) {
	}

	/**
	 * JuHeSDK passes the activity's three values through unchanged.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
