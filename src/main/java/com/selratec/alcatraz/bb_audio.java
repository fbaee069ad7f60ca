/*
 * Forwards sound and music calls to the gxtkAudio stored in g_device by g_SetAudioDevice,
 * resolving file paths through bb_data.g_FixDataPath. Every method except g_ChannelState,
 * g_PlayMusic and g_LoadSound returns 0.
 */
package com.selratec.alcatraz;

class bb_audio {
	public static int g_SetAudioDevice(gxtkAudio t_dev) {
		g_device = t_dev;
		return 0;
	}

	public static int g_SetChannelRate(int t_channel, float t_rate) {
		g_device.SetRate(t_channel, t_rate);
		return 0;
	}

	/**
	 * A null sound, or one without a sample, is skipped without playing anything.
	 */
	public static int g_PlaySound(c_Sound t_sound, int t_channel, int t_flags) {
		if (t_sound != null && t_sound.m_sample != null) {
			g_device.PlaySample(t_sound.m_sample, t_channel, t_flags);
		}
		return 0;
	}

	public static int g_ChannelState(int t_channel) {
		return g_device.ChannelState(t_channel);
	}

	public static int g_StopChannel(int t_channel) {
		g_device.StopChannel(t_channel);
		return 0;
	}

	public static int g_SetMusicVolume(float t_volume) {
		g_device.SetMusicVolume(t_volume);
		return 0;
	}

	public static int g_PlayMusic(String t_path, int t_flags) {
		return g_device.PlayMusic(bb_data.g_FixDataPath(t_path), t_flags);
	}

	public static int g_PauseMusic() {
		g_device.PauseMusic();
		return 0;
	}

	/**
	 * Returns null when the device cannot load the sample, so no c_Sound is created.
	 */
	public static c_Sound g_LoadSound(String t_path) {
		gxtkSample t_sample = g_device.LoadSample(bb_data.g_FixDataPath(t_path));
		if (t_sample != null) {
			return new c_Sound().m_Sound_new(t_sample);
		}
		return null;
	}

	public static int g_SetChannelVolume(int t_channel, float t_volume) {
		g_device.SetVolume(t_channel, t_volume);
		return 0;
	}

	public static int g_StopMusic() {
		g_device.StopMusic();
		return 0;
	}
	static gxtkAudio g_device;
}
