/*
 * Holds a list of strings, starting as an empty array.
 */
package com.selratec.alcatraz;

class c_ScoreList {
	String[] m_list = bb_std_lang.emptyStringArray;
	public final c_ScoreList m_ScoreList_new(){
		return this;
	}
}
