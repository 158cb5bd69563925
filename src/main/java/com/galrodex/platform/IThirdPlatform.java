/*
 * The contract for the platform object that PlatformInterface.Init creates. DodBaseContext
 * forwards its lifecycle here only after Init has run, and the game reaches the rest through
 * PlatformInterface.getPlatform().
 */
package com.galrodex.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

//第三方平台接口，游戏通过PlatformInterface调用
public interface IThirdPlatform {
    /**
     * PlatformInterface.Init passes null as the bundle, so implementations must accept it.
     */
    void initWithInstance(Activity context, Bundle bundle);

    void attachBaseContext(Context context);

    boolean quickLogin();

    void initThirdSdk();

    String getSdkCountryInfo();

    int login();

    void GameToPlatformLogout();

    boolean supportSwitchAccount();

    /**
     * amount is an int while price is a float; the implementation decides the unit of each.
     */
    void doSdkPay(String payCode, String name, String desc, int amount, float price, String payID);

    void onStart();

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onResume();

    void onPause();

    void onRestart();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onSaveInstanceState(Bundle bundle);

    void onConfigurationChanged(Configuration configuration);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Takes a numeric message code together with its text.
     */
    void DealMessage(int nMessage, String retMessage);

    int exitGame();

    void preventIndulge();

    String getChannelName();

    void reqSpringGameFBAct(int i, boolean aBoolean);
}
