/*
 * Two callbacks, one for each outcome; both carry their details as plain strings.
 */
package com.norretia.sdk.pay;

//支付结果监听
public interface DodPayEventListener {

    void onPaySuccess(String mess);

    void onPayCancel(String strResId, String mess);
}
