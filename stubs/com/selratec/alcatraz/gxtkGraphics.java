/*
 * Draws with Java2D into an RGB back buffer that BeginRender recreates whenever the device size
 * changes; drawing works only between BeginRender and EndRender, which own the context.
 */
package com.selratec.alcatraz;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Stand-in for the engine's native graphics device, drawing with Java2D into a back buffer the
 * size of the device: images, rectangles, colour, alpha, matrix and scissor. Blend 1 (additive) is
 * drawn as plain alpha and images are not tinted by the colour: it is a plain stand-in, not the
 * renderer.
 */
class gxtkGraphics {
	BufferedImage _canvas;
	Graphics2D _g;
	Color _color = Color.WHITE;
	float _alpha = 1;

	gxtkGraphics(int width, int height) {
		_canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

	int BeginRender() {
		if (_canvas.getWidth() != BBGame.Game().GetDeviceWidth() || _canvas.getHeight() != BBGame.Game().GetDeviceHeight()) {
			_canvas = new BufferedImage(BBGame.Game().GetDeviceWidth(), BBGame.Game().GetDeviceHeight(), BufferedImage.TYPE_INT_RGB);
		}
		_g = _canvas.createGraphics();
		return 1;
	}

	void EndRender() {
		_g.dispose();
		_g = null;
	}

	gxtkSurface LoadSurface(String path) {
		try (java.io.InputStream in = BBGame.OpenData(path)) {
			BufferedImage image = in == null ? null : javax.imageio.ImageIO.read(in);
			return image == null ? null : new gxtkSurface(image);
		} catch (java.io.IOException e) {
			return null;
		}
	}

	void Cls(float r, float g, float b) {
		AffineTransform matrix = _g.getTransform();
		_g.setTransform(new AffineTransform());
		_g.setComposite(AlphaComposite.Src);
		_g.setColor(new Color((int) r, (int) g, (int) b));
		_g.fillRect(0, 0, _canvas.getWidth(), _canvas.getHeight());
		_g.setTransform(matrix);
		SetAlpha(_alpha);
	}

	void SetAlpha(float alpha) {
		_alpha = Math.max(0, Math.min(1, alpha));
		_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, _alpha));
	}

	void SetColor(float r, float g, float b) {
		_color = new Color(clamp(r), clamp(g), clamp(b));
	}

	static int clamp(float value) {
		return (int) Math.max(0, Math.min(255, value));
	}

	void SetBlend(int blend) {
	}

	void SetScissor(int x, int y, int width, int height) {
		AffineTransform matrix = _g.getTransform();
		_g.setTransform(new AffineTransform());
		_g.setClip(x, y, width, height);
		_g.setTransform(matrix);
	}

	void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
		_g.setTransform(new AffineTransform(ix, iy, jx, jy, tx, ty));
	}

	void DrawRect(float x, float y, float width, float height) {
		_g.setColor(_color);
		_g.fill(new Rectangle2D.Float(x, y, width, height));
	}

	void DrawSurface2(gxtkSurface surface, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight) {
		AffineTransform matrix = _g.getTransform();
		_g.translate(x, y);
		_g.drawImage(surface._image, 0, 0, srcWidth, srcHeight, srcX, srcY, srcX + srcWidth, srcY + srcHeight, null);
		_g.setTransform(matrix);
	}
}
