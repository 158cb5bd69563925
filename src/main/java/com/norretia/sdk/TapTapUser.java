/*
 * Plugs TapTap into the JuHeSDK user interface by forwarding each supported call to the TapTapSDK
 * singleton. Construction initialises that SDK with the aggregator's parameters, so it must be
 * constructed before any other call; anti-addiction query, real-name registration and custom login
 * do nothing.
 */
package com.norretia.sdk;

import android.app.Activity;
import android.util.Log;

import com.galrodex.juhe.sdk.JuHeSDK;
import com.galrodex.juhe.sdk.JuHeUserAdapter;
import com.galrodex.juhe.sdk.SDKParams;
import com.galrodex.juhe.sdk.UserExtraData;
import com.galrodex.juhe.sdk.utils.Arrays;

public class TapTapUser extends JuHeUserAdapter {

    /**
     * isSupportMethod answers from this list; queryAntiAddiction, realNameRegister, loginCustom
     * and showAccountCenter are not in it.
     */
    private String[] supportedMethods = {
            "login",
            "switchLogin",
            "logout",
            "submitExtraData",
            "exit"

    };


    public TapTapUser(Activity context){
    	Log.e("JuHeSDK", "DodUser init");
      	SDKParams params = JuHeSDK.getInstance().getSDKParams();
      	// Runs at construction, so each new TapTapUser reinitialises TapTap and replaces the
      	// stored context.
      	TapTapSDK.getInstance().initSDK(params);
    }

    @Override
    public void login() {
    	Log.e("JuHeSDK", "DodUser 调用登录接口 login");
    	TapTapSDK.getInstance().login();
    }

    /**
     * 切换账号
     */
    @Override
    public void switchLogin() {
    	// The cached token is cleared first, so the login screen is shown and another account can
    	// log in.
    	TapTapSDK.getInstance().saveToken("","","");
    	// With the cache empty, login() opens TapTapLoginActivity if the network is available.
    	TapTapSDK.getInstance().login();
    }

    /*  登出
     */
    @Override
    public void logout() {
		TapTapSDK.getInstance().logout();
    }

    @Override
    public boolean isSupportMethod(String methodName){
        return  Arrays.contain(supportedMethods, methodName);
    }

    /**
     *  防沉迷查询
     */
    @Override
    public void queryAntiAddiction() {
    }

    /**
     *   实名注册
     */
    @Override
    public void realNameRegister() {
    }

    /**
     * 是否具有用户中心接口
     * @return true为使用渠道用户中心，false为不使用渠道用户中心
     */
    @Override
    public boolean showAccountCenter() {
    	return false;
    }

    @Override 
    public void submitExtraData(UserExtraData data) {
    	TapTapSDK.getInstance().submitExtendData(data);
    }

    @Override 
    public void exit()  {	
    	TapTapSDK.getInstance().exit();
    }

	@Override
	public void loginCustom(String data) {
	}

}
