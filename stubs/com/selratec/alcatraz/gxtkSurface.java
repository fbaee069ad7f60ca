package com.selratec.alcatraz;

import java.awt.image.BufferedImage;

/** Stand-in for the graphics device's loaded image. */
class gxtkSurface {
	BufferedImage _image;

	gxtkSurface(BufferedImage image) {
		_image = image;
	}

	int Width() {
		return _image.getWidth();
	}

	int Height() {
		return _image.getHeight();
	}

	void Discard() {
		_image = null;
	}
}
