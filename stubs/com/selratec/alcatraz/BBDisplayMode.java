package com.selratec.alcatraz;

/** Stand-in for the host's display mode record. */
class BBDisplayMode {
	int width;
	int height;

	BBDisplayMode(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
