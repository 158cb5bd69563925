/*
 * All state is static: Init stores the callback object name and a new ThirdPlatform, and
 * SetRoleInfo replaces the role JSON. Every callback goes through DodBaseContext.UnitySendMessage,
 * so any sent before Init carries a null object name.
 */
package com.galrodex.platform;

import android.app.Activity;

import com.galrodex.juhe.sdk.SDKTools;
import com.galrodex.thirdPlatform.ThirdPlatform;
import com.galrodex.utilities.DodBaseContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's side of the bridge. The game initialises the platform here and calls it through
 * getPlatform(); every callback goes to OnXxx methods of the game object named at Init.
 */
public class PlatformInterface {
    //平台配置文件（assets中）
    private static final String SDK_CFG_FILE = "dod_sdk_cfg.properties";
    private static IThirdPlatform mPlatform;
    private static String mCallbackGoName;
    /**
     * Starts empty, so every getter returns "" before SetRoleInfo.
     */
    private static JSONObject mRoleInfo = new JSONObject();

    //游戏初始化平台，callbackGoName为接收回调的游戏对象
    public static void Init(Activity act, String callbackGoName) {
        mCallbackGoName = callbackGoName;
        // Each Init replaces the platform, and DodBaseContext forwards to the newest one.
        mPlatform = new ThirdPlatform();
        // Passes null as the bundle.
        mPlatform.initWithInstance(act, null);
    }

    public static IThirdPlatform getPlatform() {
        return mPlatform;
    }

    //读取平台配置
    public static String GetDodSdkCfg(String key) {
        // Reloads the asset file on every call; a missing file or key gives null, and getContext
        // is null until the activity's onCreate, so an earlier call fails.
        return SDKTools.getAssetConfigs(DodBaseContext.getContext(), SDK_CFG_FILE).getProperty(key);
    }

    /**
     * The game sets its current role as JSON with RoleID, RoleName, Level, AreaID, AreaName,
     * VipLv, FightVal and GameGoldBalance; each getter returns "" for a key it did not send.
     */
    public static void SetRoleInfo(String json) {
        try {
            mRoleInfo = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getRoleID() {
        // optString turns non-string values to text, so a Level sent as 7 comes back as "7".
        return mRoleInfo.optString("RoleID");
    }

    public static String getRoleName() {
        return mRoleInfo.optString("RoleName");
    }

    public static String getLevel() {
        return mRoleInfo.optString("Level");
    }

    public static String getAreaID() {
        return mRoleInfo.optString("AreaID");
    }

    public static String getAreaName() {
        return mRoleInfo.optString("AreaName");
    }

    public static String getVipLv() {
        return mRoleInfo.optString("VipLv");
    }

    public static String getFightVal() {
        return mRoleInfo.optString("FightVal");
    }

    public static String getGameGoldBalance() {
        return mRoleInfo.optString("GameGoldBalance");
    }

    //登录成功，把登录信息传给游戏
    public static void onLoginSuccess(JSONObject args) {
        // The game receives the JSON text of args as its message.
        SendToGame("onLoginSuccess", args.toString());
    }

    //平台通知游戏退出帐号
    public static void PlatformToGameLogout() {
        // Sends an empty message.
        SendToGame("PlatformToGameLogout", "");
    }

    //支付取消或失败
    public static void onPayCancel(int code) {
        // Sent as decimal text, for example -1 as "-1".
        SendToGame("onPayCancel", String.valueOf(code));
    }

    //平台通知游戏退出
    public static void OnPlatformExit(boolean exit) {
        // Arrives as "true" or "false".
        SendToGame("OnPlatformExit", String.valueOf(exit));
    }

    private static void SendToGame(String method, String msg) {
        DodBaseContext.UnitySendMessage(mCallbackGoName, method, msg);
    }
}
