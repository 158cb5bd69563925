/*
 * JuHeSDK keeps one listener, set by setSDKListener, and calls it without a null check, so it must
 * be set before init.
 */
package com.galrodex.juhe.sdk;

import com.galrodex.juhe.sdk.verify.UToken;

/**
 * What JuHeSDK reports to the platform. onResult codes: 1 init success, 2 init failure,
 * 4 client login success, 5 client login failure.
 */
public interface IJuHeSDKListener {

	void onResult(int code, String msg);

	void onLoginResult(String result);

	void onSwitchAccount();

	void onSwitchAccount(String result);

	void onLogout();

	/**
	 * Arrives on the main thread.
	 */
	void onAuthResult(UToken uToken);

	void onPayResult(PayResult payResult);

	void onInitResult(InitResult initResult);
}
