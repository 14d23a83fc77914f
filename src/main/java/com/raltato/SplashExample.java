/*
 * Splash activity that shows gfx/badge.png in landscape for SPLASH_DURATION seconds and then hands
 * over to Main, the menu activity. The base class drives the timing and the switch; these
 * overrides only supply its settings.
 */
package com.raltato;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashExample extends BaseSplashActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int SPLASH_DURATION = 3;
	/**
	 * Starting scale of the splash image; 1 starts it at its natural size.
	 */
	private static final float SPLASH_SCALE_FROM = 1;

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		// Activity started once the splash time is up.
		return Main.class;
	}

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE;
	}

	@Override
	protected float getSplashDuration() {
		return SPLASH_DURATION;
	}

	@Override
	protected ITextureSource onGetSplashTextureSource() {
		return new AssetTextureSource(this, "gfx/badge.png");
	}

	@Override
	protected float getSplashScaleFrom() {
		return SPLASH_SCALE_FROM;
	}

}
