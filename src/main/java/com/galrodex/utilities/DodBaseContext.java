/*
 * Each lifecycle override calls super first and then forwards to PlatformInterface.getPlatform()
 * when it is non-null; resume, pause and destroy also go to DodADHelper every time. The static
 * mInstance set in onCreate is what getContext hands to PlatformInterface for reading assets, and
 * UnitySendMessage is the single path by which platform callbacks reach the game. Back presses
 * break the order: the platform sees them before super.
 */
package com.galrodex.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.galrodex.ad.DodADHelper;
import com.galrodex.platform.IThirdPlatform;
import com.galrodex.platform.PlatformInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's launcher activity. It forwards its lifecycle to the platform once the game has
 * initialised it, and to the ad helper.
 */
public class DodBaseContext extends UnityPlayerActivity {
    /**
     * Null until the first onCreate; a later instance of this activity replaces it.
     */
    private static DodBaseContext mInstance;

    //平台读取配置所用的上下文
    public static Context getContext() {
        return mInstance;
    }

    //发消息给游戏对象
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Delivers message to the method of that name on the named game object; PlatformInterface
        // sends all its callbacks through here.
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so getContext returns an activity that has been created.
        mInstance = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The platform exists only after the game has called PlatformInterface.Init, so earlier
        // lifecycle events are skipped for it.
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onResume();
        }
        // The ad helper gets resume whether or not the platform exists.
        DodADHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onPause();
        }
        DodADHelper.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onDestroy();
        }
        // Destroy reaches the platform before the ad helper, both after super.
        DodADHelper.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            // Forwarded before super so the platform sees the press before the activity acts on
            // it.
            platform.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            // super has already saved into outState, so the platform adds to the same bundle.
            platform.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IThirdPlatform platform = PlatformInterface.getPlatform();
        if (platform != null) {
            platform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
