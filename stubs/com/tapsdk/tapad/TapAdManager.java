// Stand-in for TapTap's TapAdManager.
package com.tapsdk.tapad;

import android.app.Activity;

public class TapAdManager {
    private static final TapAdManager instance = new TapAdManager();

    public static TapAdManager get() {
        return instance;
    }

    /**
     * Asks for nothing here, unlike TapTap's, which may prompt for permissions.
     */
    public void requestPermissionIfNecessary(Activity activity) {
    }

    public TapAdNative createAdNative(Activity activity) {
        return new TapAdNative();
    }
}
