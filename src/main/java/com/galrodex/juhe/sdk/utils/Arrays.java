/*
 * A linear search that calls equals on each element, so a null element throws.
 */
package com.galrodex.juhe.sdk.utils;

public class Arrays {

	//数组中是否包含该值
	public static <T> boolean contain(T[] values, T value) {
		for (T v : values) {
			if (v.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
