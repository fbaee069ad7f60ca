/*
 * Pairs a loaded sound with the channel it last played on, plus static helpers that play sounds
 * and music and set volumes through bb_audio. Volumes are stored in c_Config. m_play either uses a
 * requested channel or takes the next one from the round-robin counter m_curSound, which all
 * instances share. m_isPlaying and m_stop act on the channel recorded by the last play. Sound
 * names without a dot get .wav appended, and music names get .ogg.
 */
package com.selratec.alcatraz;

class c_IGAudio
{
	c_Sound m_sound;
	/**
	 * Channel of the most recent m_play, read by m_isPlaying and m_stop.
	 */
	int m_channel;
	
	static int m_MAX_CHANNELS;
	/**
	 * Next round-robin channel. It wraps to 0 only after passing m_MAX_CHANNELS, so channels 0
	 * through m_MAX_CHANNELS inclusive are used.
	 */
	static int m_curSound;
	
	public static int m_play(c_IGAudio t_audio,int t_useSound,int t_flags,float t_rate){
		if (t_audio==null){
			bb_std_lang.print("Audio inexistente!");
			return 0;
		}else{
			// Nothing plays while the sound volume is 0 or below, and the rotating counter is
			// returned unchanged.
			if (c_Config.m_audioVol>0){
				if (t_audio.m_sound == null) {
					bb_std_lang.print("Erro ao tocar audio!");
				} else {
					if (t_useSound>=0) {
						t_audio.m_channel=t_useSound;
						// The rate is set on both branches, so a rate left over on the channel
						// from an earlier sound is reset to 1.
						if (t_rate!=1.0f) {
							bb_audio.g_SetChannelRate(t_useSound,t_rate);
						}else{
							bb_audio.g_SetChannelRate(t_useSound,1);
						}
						bb_audio.g_PlaySound(t_audio.m_sound,t_useSound,t_flags);
						return t_useSound;
					}else{
						// No channel requested: use the next one in rotation
						t_audio.m_channel=m_curSound;
						if (t_rate!=1.0f) {
							bb_audio.g_SetChannelRate(m_curSound,t_rate);
						}else{
							bb_audio.g_SetChannelRate(m_curSound,1);
						}
						bb_audio.g_PlaySound(t_audio.m_sound,m_curSound,t_flags);
						m_curSound+=1;
						if (m_curSound>m_MAX_CHANNELS){
							m_curSound=0;
						}
					}
				}
			}
			return m_curSound;
		}
	}
	public static int m_isPlaying(c_IGAudio t_audio){
		return bb_audio.g_ChannelState(t_audio.m_channel);
	}
	public static int m_stop(c_IGAudio t_audio){
		bb_audio.g_StopChannel(t_audio.m_channel);
		return 0;
	}
	public static int m_setupAudio(){
		c_Config.m_audioVol=1;
		c_Config.m_musicVol=0.7f;
		return 0;
	}
	public static void m_loadMusic(String t_filename,int t_loop,int t_pause){
		String t_Extension = "ogg";
		bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		bb_std_lang.print("Music Extension:" + t_Extension);
		bb_audio.g_SetMusicVolume(c_Config.m_musicVol);
		// A name containing any dot is played as given; otherwise .ogg is appended.
		if (t_filename.indexOf(".",0)!=-1){
			bb_std_lang.print("name has . - playing:" + t_filename);
			if (t_loop==0){
				bb_audio.g_PlayMusic(t_filename,0);
			}else{
				bb_audio.g_PlayMusic(t_filename,1);
			}
		}else{
			String t_fname = t_filename + "." + t_Extension;
			bb_std_lang.print("playing:" + t_fname);
			if (t_loop==0){
				bb_audio.g_PlayMusic(t_fname,0);
			}else{
				bb_audio.g_PlayMusic(t_fname,1);
			}
		}
		// Pausing after the play call leaves the track started but paused.
		if (t_pause==1) bb_audio.g_PauseMusic();
	}
	public final c_IGAudio m_IGAudio_new(){
		return this;
	}
	public static c_IGAudio m_loadAudio(String t_file){
		String t_Extension="wav";
		c_IGAudio t_iga = new c_IGAudio().m_IGAudio_new();
		if (t_file.indexOf(".",0)!=-1){
			bb_std_lang.print("loading:" + t_file);
			t_iga.m_sound = bb_audio.g_LoadSound(t_file);
			if (t_iga.m_sound == null) {
				bb_std_lang.print("Error loading sound " + t_file);
			}else{
				bb_std_lang.print("Loaded sound " + t_file);
			}
		}else{
			bb_std_lang.print("loading:" + t_file + "." + t_Extension);
			t_iga.m_sound = bb_audio.g_LoadSound(t_file + "." + t_Extension);
			if (t_iga.m_sound == null) {
				bb_std_lang.print("Error loading sound " + t_file);
			}else{
				bb_std_lang.print("Loaded sound " + t_file + "." + t_Extension);
			}
		}
		return t_iga;
	}
	public static int m_setAudioVol(float t_vol){
		c_Config.m_audioVol=t_vol;
		// The loop includes m_MAX_CHANNELS, which covers the same channel range that m_play
		// rotates through.
		for (int t_f=0;t_f<=m_MAX_CHANNELS;t_f=t_f+1){
			bb_audio.g_SetChannelVolume(t_f,t_vol);
		}
		return 0;
	}
	public static int m_setMusicVol(float t_vol){
		c_Config.m_musicVol=t_vol;
		bb_audio.g_SetMusicVolume(t_vol);
		return 0;
	}
	public static int m_stopMusic(){
		bb_audio.g_StopMusic();
		return 0;
	}
	public c_IGAudio(){
		m_sound = null;
		m_channel = 0;
	}
}
