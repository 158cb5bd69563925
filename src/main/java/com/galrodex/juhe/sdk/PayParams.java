/*
 * A plain holder the game side fills and JuHePay.pay hands to the channel's IPay; JuHePay itself
 * reads only orderID, copying it into PayResult first.
 */
package com.galrodex.juhe.sdk;

//支付参数
public class PayParams {

	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * Kept as a String, so format and unit are left to the caller and the channel plugin; nothing
	 * here parses it.
	 */
	private String price;
	/**
	 * buyNum and coinNum are plain ints with no range check, so zero or negative values pass
	 * through.
	 */
	private int buyNum;
	private int coinNum;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private int roleLevel;
	private String vip;
	/**
	 * JuHePay.pay copies this into the shared PayResult, so set it before paying; a null is copied
	 * as null.
	 */
	private String orderID;
	/**
	 * Free-form text passed to the channel untouched.
	 */
	private String extension;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
