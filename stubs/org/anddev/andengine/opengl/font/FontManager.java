/* Stand-in for AndEngine GLES1's FontManager (the engine and its renderer are not rebuilt): there is no GPU to load glyphs into. */
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFont(final Font pFont) {
	}
}
