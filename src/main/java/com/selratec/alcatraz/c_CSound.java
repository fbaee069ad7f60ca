/*
 * Keeps a static name-to-audio map and forwards play, stop and playing-status calls to c_IGAudio
 * by name. m_load fills the map. It must run, with m_list already created, before any name is
 * played, or the lookup finds nothing. Every sound plays at volume 1.0.
 */
package com.selratec.alcatraz;

class c_CSound
{
	
	static c_StringMap m_list;
	
	
	/**
	 * The channel and flags pass through unchanged. Callers in this code use channel -1 and flags
	 * 0.
	 */
	public static int m_play(String name,int channel,int flags)
	{
		return c_IGAudio.m_play(c_CSound.m_list.p_Get(name),channel,flags,1.0F);
	}
	
	public static int m_isPlaying(String name)
	{
		return c_IGAudio.m_isPlaying(c_CSound.m_list.p_Get(name));
	}
	
	public static int m_stop(String name)
	{
		c_IGAudio.m_stop(c_CSound.m_list.p_Get(name));
		return 0;
	}
	
	/**
	 * Each key is the name callers pass to m_play. The file path is under "sounds/" with no
	 * extension; the audio layer resolves it. Always returns 0.
	 */
	public static int m_load()
	{
		c_CSound.m_list.p_Set2("caneca",c_IGAudio.m_loadAudio("sounds/caneca"));
		c_CSound.m_list.p_Set2("grades",c_IGAudio.m_loadAudio("sounds/grades"));
		c_CSound.m_list.p_Set2("door01",c_IGAudio.m_loadAudio("sounds/door01"));
		c_CSound.m_list.p_Set2("door02",c_IGAudio.m_loadAudio("sounds/door02"));
		c_CSound.m_list.p_Set2("locked",c_IGAudio.m_loadAudio("sounds/locked"));
		c_CSound.m_list.p_Set2("step",c_IGAudio.m_loadAudio("sounds/step"));
		c_CSound.m_list.p_Set2("chaves",c_IGAudio.m_loadAudio("sounds/chaves"));
		c_CSound.m_list.p_Set2("reward",c_IGAudio.m_loadAudio("sounds/reward"));
		c_CSound.m_list.p_Set2("rip",c_IGAudio.m_loadAudio("sounds/rip"));
		
		c_CSound.m_list.p_Set2("alarme",c_IGAudio.m_loadAudio("sounds/alarme"));
		c_CSound.m_list.p_Set2("shock",c_IGAudio.m_loadAudio("sounds/shock"));
		c_CSound.m_list.p_Set2("fire",c_IGAudio.m_loadAudio("sounds/fire"));
		c_CSound.m_list.p_Set2("burn",c_IGAudio.m_loadAudio("sounds/burn"));
		c_CSound.m_list.p_Set2("fireout",c_IGAudio.m_loadAudio("sounds/fireout"));
		c_CSound.m_list.p_Set2("saw",c_IGAudio.m_loadAudio("sounds/saw"));
		c_CSound.m_list.p_Set2("bark",c_IGAudio.m_loadAudio("sounds/bark"));
		c_CSound.m_list.p_Set2("flush",c_IGAudio.m_loadAudio("sounds/flush"));
		c_CSound.m_list.p_Set2("action",c_IGAudio.m_loadAudio("sounds/action"));
		c_CSound.m_list.p_Set2("explosion",c_IGAudio.m_loadAudio("sounds/explosion"));
		c_CSound.m_list.p_Set2("dinamite",c_IGAudio.m_loadAudio("sounds/dinamite"));
		
		// The key differs from the file name: callers must use "arma" to play the gunshot file.
		c_CSound.m_list.p_Set2("arma",c_IGAudio.m_loadAudio("sounds/gunshot"));
		
		c_CSound.m_list.p_Set2("gate",c_IGAudio.m_loadAudio("sounds/gate"));
		
		c_CSound.m_list.p_Set2("crumble",c_IGAudio.m_loadAudio("sounds/crumble"));
		
		c_CSound.m_list.p_Set2("crash",c_IGAudio.m_loadAudio("sounds/crash"));
		
		c_CSound.m_list.p_Set2("bite",c_IGAudio.m_loadAudio("sounds/bite"));
		
		return 0;
	}
}
