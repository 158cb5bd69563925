/*
 * Its Activity constructor is what JuHeSDK.newPlugin looks up; pay hands the PayParams unchanged
 * to TapTapSDK's shared instance.
 */
package com.norretia.sdk;

import android.app.Activity;
import android.util.Log;

import com.galrodex.juhe.sdk.IPay;
import com.galrodex.juhe.sdk.PayParams;

/**
 * The TapTap pay plugin that JuHeSDK creates by name, like TapTapUser.
 */
public class TapTapPay implements IPay {

    public TapTapPay(Activity context){
    	Log.e("JuHeSDK", "DodPay init");
    }

    @Override
    public void pay(PayParams data) {
    	TapTapSDK.getInstance().pay(data);
    }
}
