/*
 * Implemented by the class JUHE_PAY_PLUGIN names, which needs a constructor taking an Activity.
 */
package com.galrodex.juhe.sdk;

/**
 * A channel's pay plugin, created by JuHeSDK with the activity.
 */
public interface IPay {

	void pay(PayParams data);
}
