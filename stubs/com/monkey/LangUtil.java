package com.monkey;

/**
 * Stand-in for the game language's number parsing: leading numbers are read, anything that is not
 * a number gives 0, as the language's own conversion does.
 */
public class LangUtil {
	public static int parseInt(String str) {
		int i = 0;
		int sign = 1;
		if (i < str.length() && (str.charAt(i) == '-' || str.charAt(i) == '+')) {
			sign = str.charAt(i) == '-' ? -1 : 1;
			i++;
		}
		int value = 0;
		while (i < str.length() && Character.isDigit(str.charAt(i))) {
			value = value * 10 + (str.charAt(i) - '0');
			i++;
		}
		return sign * value;
	}

	public static float parseFloat(String str) {
		try {
			return Float.parseFloat(str.trim());
		} catch (NumberFormatException e) {
			return parseInt(str);
		}
	}
}
