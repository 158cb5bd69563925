// Stand-in for TapTap's TapBootstrap: TapTap's sign-in service cannot be reached here. init only
// records the config, so that a login can tell whether it ran.
package com.tapsdk.bootstrap;

import android.content.Context;
import android.util.Log;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {
    private static TapConfig config;

    public static void init(Context context, TapConfig tapConfig) {
        Log.i("TapBootstrap", "init clientId=" + tapConfig.clientId);
        config = tapConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
