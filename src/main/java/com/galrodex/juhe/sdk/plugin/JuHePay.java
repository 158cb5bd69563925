/*
 * One shared instance holds the pay plugin that JuHeSDK.init creates.
 */
package com.galrodex.juhe.sdk.plugin;

import com.galrodex.juhe.sdk.IPay;
import com.galrodex.juhe.sdk.PayParams;
import com.galrodex.juhe.sdk.PayResult;

/**
 * The platform's way to the channel's pay plugin.
 */
public class JuHePay {

	private static JuHePay instance;
	private IPay payPlugin;

	public static JuHePay getInstance(){
		if(instance == null){
			instance = new JuHePay();
		}
		return instance;
	}

	public void init(IPay plugin) {
		payPlugin = plugin;
	}

	//记下本次订单号，再调起渠道支付
	public void pay(PayParams data) {
		// Without a plugin, because init failed or never ran, pay does nothing and PayResult keeps
		// its previous order id.
		if (payPlugin != null) {
			// Stored before the plugin runs, so the order id is already in PayResult for anything
			// the payment triggers.
			PayResult.getInstance().setOrderId(data.getOrderID());
			payPlugin.pay(data);
		}
	}
}
