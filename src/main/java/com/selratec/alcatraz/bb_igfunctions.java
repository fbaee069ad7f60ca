package com.selratec.alcatraz;

/**
 * BASIC-style string helpers (positions count from 1) and a random integer.
 */
class bb_igfunctions {
	public static String g_Left(String t_str,int t_n){
		return t_str.substring(0,Math.max(0,Math.min(t_n,t_str.length())));
	}
	public static String g_Right(String t_str,int t_n){
		return t_str.substring(t_str.length()-Math.max(0,Math.min(t_n,t_str.length())));
	}
	/**
	 * t_size -1 takes the rest of the string.
	 */
	public static String g_Mid(String t_str,int t_pos,int t_size){
		int t_from=Math.max(0,Math.min(t_pos-1,t_str.length()));
		int t_to=t_size<0?t_str.length():Math.min(t_str.length(),t_from+t_size);
		return t_str.substring(t_from,t_to);
	}
	public static int g_Len(String t_str){
		return t_str.length();
	}
	/**
	 * Code of the first character, or 0 for an empty string.
	 */
	public static int g_Asc(String t_str){
		return t_str.length()>0?(int)t_str.charAt(0):0;
	}
	public static String g_Chr(int t_code){
		return String.valueOf((char)t_code);
	}
	/**
	 * Eight upper-case hex digits.
	 */
	public static String g_Hex(int t_value){
		return String.format("%08X",t_value);
	}
	/**
	 * A whole number from t_low to t_high, both included.
	 */
	public static int g_Rand(int t_low,int t_high){
		return (int)Math.floor(bb_random.g_Rnd2((float)t_low,(float)(t_high+1)));
	}
	/**
	 * The system's locale, such as "en_US" or "pt_BR".
	 */
	public static String g_getOSLanguage(){
		return java.util.Locale.getDefault().toString();
	}
}
