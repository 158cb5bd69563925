/*
 * IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again; the call replaces
 * any visibility flags set before.
 */
package com.norretia.sdk.pay;

import android.app.Activity;
import android.view.View;

public class AbScreenUtils {

    //隐藏虚拟按键，并且全屏
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
