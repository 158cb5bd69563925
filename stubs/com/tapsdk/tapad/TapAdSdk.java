// Stand-in for TapTap's ad SDK: TapTap's ad service cannot be reached here. init only records the
// config, so that a load can tell whether it ran.
package com.tapsdk.tapad;

import android.content.Context;
import android.util.Log;

public class TapAdSdk {
    private static TapAdConfig config;

    public static void init(Context context, TapAdConfig tapAdConfig) {
        Log.i("TapAdSdk", "init mediaId=" + tapAdConfig.mediaId);
        config = tapAdConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
