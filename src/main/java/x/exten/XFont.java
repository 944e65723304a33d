package x.exten;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Bitmap font: glyphs indexed by character code, already at screen size. A character without a
 * glyph, such as a space, only moves the pen on by one character width.
 */
public class XFont {
	private int charWidth;
	private int charHeight;
	private Bitmap[] glyphs;
	private int x;
	private int y;

	public void initialFont(int charWidth, int charHeight, Bitmap[] glyphs) {
		this.charWidth = charWidth;
		this.charHeight = charHeight;
		this.glyphs = glyphs;
	}

	public void setCurrentLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void writeString(Canvas c, String s) {
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			Bitmap glyph = glyphs != null && ch < glyphs.length ? glyphs[ch] : null;
			if (glyph != null && !glyph.isRecycled()) {
				c.drawBitmap(glyph, x, y + charHeight - glyph.getHeight(), null);
				x += glyph.getWidth();
			} else {
				x += charWidth;
			}
		}
	}
}
