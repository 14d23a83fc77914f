/* Stand-in for AndEngine GLES1's RatioResolutionPolicy (the engine is not rebuilt): the stand-in view fills its layout and touches are scaled to the camera. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
