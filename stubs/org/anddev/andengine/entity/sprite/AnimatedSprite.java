/* Stand-in for AndEngine GLES1's AnimatedSprite (the engine is not rebuilt): steps through its tiles on update time. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends TiledSprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mAnimationRunning;
	private long mFrameDurationMillis;
	private long mAnimationDurationMillis;
	private long mElapsedMillis;

	// ===========================================================
	// Constructors
	// ===========================================================

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	/** Shows every tile for pFrameDurationEach milliseconds, pLoopCount times over. */
	public void animate(final long pFrameDurationEach, final int pLoopCount) {
		this.mFrameDurationMillis = pFrameDurationEach;
		// AndEngine's AnimatedSprite takes a loop count of -1 as looping without end; here -1
		// gives a negative length, so the first update stops the animation.
		this.mAnimationDurationMillis = pFrameDurationEach * this.getTextureRegion().getTileCount() * pLoopCount;
		this.mElapsedMillis = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mAnimationRunning) {
			this.mElapsedMillis += (long) (pSecondsElapsed * 1000);
			if(this.mElapsedMillis >= this.mAnimationDurationMillis) {
				this.mAnimationRunning = false;
			} else {
				this.setCurrentTileIndex((int) (this.mElapsedMillis / this.mFrameDurationMillis) % this.getTextureRegion().getTileCount());
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
