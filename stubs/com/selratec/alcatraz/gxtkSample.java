package com.selratec.alcatraz;

/** Stand-in for a loaded sound: only its length is kept, read from the WAV header. */
class gxtkSample {
	int _length;

	gxtkSample(int lengthMillis) {
		_length = lengthMillis;
	}
}
