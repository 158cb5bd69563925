/*
 * Every method is a no-op and both boolean methods answer false, so a channel's subclass changes
 * only the calls it actually backs.
 */
package com.galrodex.juhe.sdk;

/**
 * A channel's user plugin, created by JuHeSDK with the activity. A channel overrides what it
 * supports and lists it in isSupportMethod.
 */
public class JuHeUserAdapter {

	public void login() {
	}

	public void switchLogin() {
	}

	public void logout() {
	}

	public boolean isSupportMethod(String methodName) {
		return false;
	}

	public void queryAntiAddiction() {
	}

	public void realNameRegister() {
	}

	public boolean showAccountCenter() {
		return false;
	}

	public void submitExtraData(UserExtraData data) {
	}

	public void exit() {
	}

	public void loginCustom(String data) {
	}
}
