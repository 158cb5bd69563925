/*
 * i logs at info level under whatever tag the caller passes; TAG is there for callers to use.
 */
package com.galrodex.utils;

import android.util.Log;

//平台日志
public class DodLog {
    public static final String TAG = "DodSDK";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
