/*
 * A singleton wrapping the JuHeUserAdapter from JuHeSDK.init; each method checks for the plugin
 * and then forwards to it.
 */
package com.galrodex.juhe.sdk.plugin;

import com.galrodex.juhe.sdk.JuHeUserAdapter;
import com.galrodex.juhe.sdk.UserExtraData;

/**
 * The platform's way to the channel's user plugin. Before JuHeSDK.init has created a plugin,
 * every call does nothing and nothing is supported.
 */
public class JuHeUser {

	private static JuHeUser instance;
	private JuHeUserAdapter userPlugin;

	public static JuHeUser getInstance(){
		if(instance == null){
			instance = new JuHeUser();
		}
		return instance;
	}

	public void init(JuHeUserAdapter plugin) {
		// Passing null here puts every method back into its no-op state.
		userPlugin = plugin;
	}

	public boolean isSupport(String method) {
		// The name is passed through as given; the plugin's own isSupportMethod decides, and the
		// base adapter answers false for every name.
		return userPlugin != null && userPlugin.isSupportMethod(method);
	}

	public void login() {
		if (userPlugin != null) {
			userPlugin.login();
		}
	}

	public void logout() {
		if (userPlugin != null) {
			userPlugin.logout();
		}
	}

	public boolean showAccountCenter() {
		// false means either that there is no plugin or that the channel did not show an account
		// centre.
		return userPlugin != null && userPlugin.showAccountCenter();
	}

	public void submitExtraData(UserExtraData data) {
		if (userPlugin != null) {
			userPlugin.submitExtraData(data);
		}
	}

	public void exit() {
		if (userPlugin != null) {
			userPlugin.exit();
		}
	}
}
