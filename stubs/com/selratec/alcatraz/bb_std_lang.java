package com.selratec.alcatraz;

import java.util.Arrays;

/**
 * Stand-in for the game language's runtime (the host's native "lang" module): strings, arrays,
 * printing and errors. error("") is how the game asks to end; MonkeyGame turns it into exit 0.
 */
class bb_std_lang {
	static final float D2R = 0.017453292519943295f;
	static final String[] emptyStringArray = new String[0];
	static final int[] emptyIntArray = new int[0];

	/** Splits on every occurrence of t_sep, keeping empty fields: "a,,b," gives 4 parts. */
	static String[] split(String t_str, String t_sep) {
		if (t_sep.length() == 0) {
			String[] t_chars = new String[t_str.length()];
			for (int t_i = 0; t_i < t_str.length(); t_i++) t_chars[t_i] = t_str.substring(t_i, t_i + 1);
			return t_chars;
		}
		java.util.ArrayList<String> t_parts = new java.util.ArrayList<String>();
		int t_from = 0;
		int t_at;
		while ((t_at = t_str.indexOf(t_sep, t_from)) != -1) {
			t_parts.add(t_str.substring(t_from, t_at));
			t_from = t_at + t_sep.length();
		}
		t_parts.add(t_str.substring(t_from));
		return t_parts.toArray(emptyStringArray);
	}

	static int length(Object t_array) {
		return t_array == null ? 0 : java.lang.reflect.Array.getLength(t_array);
	}

	static String replace(String t_str, String t_find, String t_with) {
		return t_str.replace(t_find, t_with);
	}

	static void print(String t_msg) {
		System.out.println(t_msg);
	}

	static void error(String t_msg) {
		throw new RuntimeException(t_msg);
	}

	static String[] stringArray(int t_length) {
		String[] t_arr = new String[t_length];
		Arrays.fill(t_arr, "");
		return t_arr;
	}

	static Object[] resize(Object[] t_arr, int t_length, Class<?> t_type) {
		Object[] t_res = (Object[]) java.lang.reflect.Array.newInstance(t_type, t_length);
		System.arraycopy(t_arr, 0, t_res, 0, Math.min(t_arr.length, t_length));
		return t_res;
	}

	static Object[] sliceArray(Object[] t_arr, int t_from) {
		return Arrays.copyOfRange(t_arr, Math.min(t_from, t_arr.length), t_arr.length);
	}
}
