/*
 * Checks that every string in a varargs list is non-null and non-empty.
 */
package com.raltenia.core.utils;

public class StringUtil {

	private static boolean isOneNotBank(String str) {
		if (str != null && !"".equals(str)) {
			return true;
		}
		return false;
	}

	public static boolean isNotBank(String... strs) {

		// A null or zero-length array returns false, and the loop stops at the first bad element:
		// isNotBank("a", "") gives false, isNotBank("a", "b") gives true.
		if (strs != null && strs.length != 0) {
			for (String str : strs) {
				if (!isOneNotBank(str)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

}
