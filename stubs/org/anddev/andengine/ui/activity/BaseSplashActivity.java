/* Stand-in for AndEngine GLES1's BaseSplashActivity (the engine is not rebuilt): shows the splash image for its duration of engine time, then starts the follow-up activity and finishes. */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/**
 * Counts engine seconds and, once the splash duration is reached, starts the follow-up activity
 * and finishes. Unlike AndEngine, the splash sprite's texture never receives the image and
 * onLoadResources loads nothing. The start scale is set once, with no scaling toward an end value.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {

	// ===========================================================
	// Fields
	// ===========================================================

	private ITextureSource mSplashTextureSource;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract ITextureSource onGetSplashTextureSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected float getSplashScaleFrom() {
		return 1;
	}

	@Override
	public Engine onLoadEngine() {
		this.mSplashTextureSource = this.onGetSplashTextureSource();
		final int width = this.mSplashTextureSource.getWidth();
		final int height = this.mSplashTextureSource.getHeight();
		final Camera camera = new Camera(0, 0, width, height);
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new RatioResolutionPolicy(width, height), camera));
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		final int width = this.mSplashTextureSource.getWidth();
		final int height = this.mSplashTextureSource.getHeight();
		final Sprite splash = new Sprite(0, 0, new TextureRegion(new Texture(width, height, TextureOptions.BILINEAR), 0, 0, width, height));
		splash.setScale(this.getSplashScaleFrom());

		final Scene scene = new Scene(1);
		scene.getLastChild().attachChild(splash);
		scene.registerUpdateHandler(new IUpdateHandler() {
			private float mSecondsElapsed;

			@Override
			public void onUpdate(final float pSecondsElapsed) {
				this.mSecondsElapsed += pSecondsElapsed;
				if(this.mSecondsElapsed >= BaseSplashActivity.this.getSplashDuration() && !BaseSplashActivity.this.isFinishing()) {
					BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
					BaseSplashActivity.this.finish();
				}
			}

			@Override
			public void reset() {
				this.mSecondsElapsed = 0;
			}
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
