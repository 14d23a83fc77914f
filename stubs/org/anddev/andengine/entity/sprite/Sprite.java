/* Stand-in for AndEngine GLES1's Sprite (the engine is not rebuilt): a rectangle the size of its texture region that can be touched; nothing is drawn. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {

	// ===========================================================
	// Fields
	// ===========================================================

	private final TextureRegion mTextureRegion;
	protected final float mWidth;
	protected final float mHeight;
	protected int mSourceBlendFunction;
	protected int mDestinationBlendFunction;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
	}

	protected Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureRegion = pTextureRegion;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mSourceBlendFunction = pSourceBlendFunction;
		this.mDestinationBlendFunction = pDestinationBlendFunction;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/** Whether the point, in scene coordinates, lies on the sprite as scaled about its centre. */
	public boolean contains(final float pX, final float pY) {
		final float width = this.mWidth * this.mScaleX;
		final float height = this.mHeight * this.mScaleY;
		final float left = this.mX + (this.mWidth - width) / 2;
		final float top = this.mY + (this.mHeight - height) / 2;
		return pX >= left && pX < left + width && pY >= top && pY < top + height;
	}

	/** Called for a registered touch area that holds the touch; true when it took the touch. */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
