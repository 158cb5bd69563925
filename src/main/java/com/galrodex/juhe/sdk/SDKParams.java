/*
 * Backed by a HashMap: getString returns null for an absent key, and put on an existing key
 * replaces its value.
 */
package com.galrodex.juhe.sdk;

import java.util.HashMap;
import java.util.Map;

//SDK参数：配置项或渠道特殊接口的参数
public class SDKParams {

	private final Map<String, String> params = new HashMap<>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	public String getString(String key) {
		return params.get(key);
	}

	@Override
	public String toString() {
		return params.toString();
	}
}
