package com.selratec.alcatraz;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the engine's native audio device. It is silent: it loads the sound and music files
 * from the data folder and keeps each channel's state, volume and rate, and the music's volume; a
 * sample counts as playing for its length (longer at a lower rate), a looping one until stopped.
 */
class gxtkAudio {
	static final int CHANNELS = 32;
	gxtkSample[] _sample = new gxtkSample[CHANNELS];
	long[] _start = new long[CHANNELS];
	boolean[] _loop = new boolean[CHANNELS];
	float[] _volume = new float[CHANNELS];
	float[] _rate = new float[CHANNELS];
	float _musicVolume = 1;

	gxtkAudio() {
		java.util.Arrays.fill(_volume, 1);
		java.util.Arrays.fill(_rate, 1);
	}

	gxtkSample LoadSample(String path) {
		try (java.io.InputStream in = BBGame.OpenData(path)) {
			if (in == null) return null;
			ByteBuffer wav = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
			if (wav.limit() < 44) return null;
			int byteRate = wav.getInt(28);
			int dataSize = wav.getInt(40);
			return new gxtkSample(byteRate > 0 ? (int) (dataSize * 1000L / byteRate) : 0);
		} catch (java.io.IOException e) {
			return null;
		}
	}

	int PlaySample(gxtkSample sample, int channel, int flags) {
		_sample[channel] = sample;
		_start[channel] = System.currentTimeMillis();
		_loop[channel] = (flags & 1) != 0;
		return 0;
	}

	int StopChannel(int channel) {
		_sample[channel] = null;
		return 0;
	}

	int ChannelState(int channel) {
		gxtkSample sample = _sample[channel];
		if (sample == null) return 0;
		if (_loop[channel] || System.currentTimeMillis() - _start[channel] < sample._length / _rate[channel]) return 1;
		return 0;
	}

	int SetVolume(int channel, float volume) {
		_volume[channel] = volume;
		return 0;
	}

	int SetRate(int channel, float rate) {
		_rate[channel] = rate;
		return 0;
	}

	int PlayMusic(String path, int flags) {
		try (java.io.InputStream in = BBGame.OpenData(path)) {
			if (in == null) return -1;
		} catch (java.io.IOException e) {
			return -1;
		}
		return 0;
	}

	int StopMusic() {
		return 0;
	}

	int PauseMusic() {
		return 0;
	}

	int SetMusicVolume(float volume) {
		_musicVolume = volume;
		return 0;
	}
}
