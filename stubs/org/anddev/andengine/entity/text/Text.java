/* Stand-in for AndEngine GLES1's Text (the engine is not rebuilt): holds its string at a position; nothing is drawn. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class Text extends Entity {

	protected final Font mFont;
	protected String mText;
	protected final HorizontalAlign mHorizontalAlign;

	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY);
		this.mFont = pFont;
		this.mText = pText;
		this.mHorizontalAlign = pHorizontalAlign;
	}

	public String getText() {
		return this.mText;
	}
}
