/*
 * One shared instance holds the order id of the last pay call; each pay overwrites it, and it is
 * null until the first.
 */
package com.galrodex.juhe.sdk;

/**
 * The order being paid: JuHePay.pay sets it from PayParams before the pay plugin runs.
 */
public class PayResult {

	private static PayResult instance;
	private String orderId;

	public static PayResult getInstance(){
		if(instance == null){
			instance = new PayResult();
		}
		return instance;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
