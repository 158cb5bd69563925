/*
 * An immutable result of JuHeSDK.verifyLogin, built from the auth server's token, uniqueUserId and
 * channelUserId fields and delivered to onAuthResult on the main thread.
 */
package com.galrodex.juhe.sdk.verify;

//聚合服务器验证登录后返回的用户信息
public class UToken {

	private final String token;
	private final String uniqueUserId;
	private final String channelUserId;

	public UToken(String token, String uniqueUserId, String channelUserId) {
		this.token = token;
		this.uniqueUserId = uniqueUserId;
		this.channelUserId = channelUserId;
	}

	public String getToken() {
		return token;
	}

	public String getUniqueUserId() {
		return uniqueUserId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}
}
