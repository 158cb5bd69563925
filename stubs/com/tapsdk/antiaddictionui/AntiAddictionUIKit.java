// Stand-in for TapTap's anti-addiction kit: its service cannot be reached here. Every player is an
// adult who may play (code 500 at startup) and pay; enterGame, leaveGame and exit are logged.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;

import java.util.HashMap;
import java.util.UUID;

public class AntiAddictionUIKit {
    private static final String TAG = "AntiAddictionUIKit";
    private static AntiAddictionUICallback callback;
    private static String token;

    public static void init(Activity activity, Config config, AntiAddictionUICallback uiCallback) {
        Log.i(TAG, "init clientId=" + config.clientId);
        callback = uiCallback;
    }

    public static void startupWithTapTap(Activity activity, String userIdentifier) {
        Log.i(TAG, "startupWithTapTap " + userIdentifier);
        // A fresh random token on each startup here; TapTap's comes from its anti-addiction
        // service.
        token = UUID.randomUUID().toString();
        callback.onCallback(500, new HashMap<String, Object>());
    }

    public static String currentToken() {
        return token;
    }

    public static void checkPayLimit(Activity activity, long amount, Callback<CheckPayResult> payCallback) {
        Log.i(TAG, "checkPayLimit " + amount);
        payCallback.onSuccess(new CheckPayResult(true));
    }

    public static void enterGame() {
        Log.i(TAG, "enterGame");
    }

    public static void leaveGame() {
        Log.i(TAG, "leaveGame");
    }

    public static void exit() {
        Log.i(TAG, "exit");
    }
}
