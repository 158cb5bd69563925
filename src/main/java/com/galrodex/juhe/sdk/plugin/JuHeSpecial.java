/*
 * One shared instance; callSpecailFunc only writes a debug log naming the function and the params'
 * map text, then returns without calling any channel.
 */
package com.galrodex.juhe.sdk.plugin;

import android.app.Activity;
import android.util.Log;

import com.galrodex.juhe.sdk.SDKParams;

/**
 * A channel's special functions. No channel here has any, so a call is only logged.
 */
public class JuHeSpecial {

	private static JuHeSpecial instance;

	public static JuHeSpecial getInstance(){
		if(instance == null){
			instance = new JuHeSpecial();
		}
		return instance;
	}

	/**
	 * params may be null: string concatenation prints null instead of throwing.
	 */
	public void callSpecailFunc(Activity context, String funcName, SDKParams params) {
		Log.d("JuHeSDK", "callSpecailFunc " + funcName + " " + params + ": not supported by this channel");
	}
}
