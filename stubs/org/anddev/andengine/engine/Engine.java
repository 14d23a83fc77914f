/* Stand-in for AndEngine GLES1's Engine (the engine and its renderer are not rebuilt): ticks on the main thread's Handler by SystemClock time, updates its handlers and scene, and hands the view's touches to the scene. Nothing is drawn. */
package org.anddev.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {

	// ===========================================================
	// Constants
	// ===========================================================

	/** The rate of a phone's display, at which an unlimited engine is seen to tick. */
	private static final int DISPLAY_FPS = 60;

	// ===========================================================
	// Fields
	// ===========================================================

	private final EngineOptions mEngineOptions;
	private final long mTickMillis;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<TouchEvent> mPendingTouchEvents = new ArrayList<TouchEvent>();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	/**
	 * Unlike AndEngine, which updates on its own update thread, this stub updates only when a test
	 * idles the main looper; each tick's elapsed seconds are the real gap since the previous tick.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTickMillis) / 1000f);
			Engine.this.mLastTickMillis = now;
			if(Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, Engine.this.mTickMillis);
			}
		}
	};

	// ===========================================================
	// Constructors
	// ===========================================================

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, DISPLAY_FPS);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		this.mEngineOptions = pEngineOptions;
		// Integer division: 60 ticks per second gives a 16 ms delay, not 16.67.
		this.mTickMillis = 1000 / pFramesPerSecond;
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, this.mTickMillis);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** Maps a touch on the view from its pixels to the camera and gives it to the scene. */
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Camera camera = this.getCamera();
		final float x = camera.getMinX() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
		final float y = camera.getMinY() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), x, y);
		if(this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.mPendingTouchEvents.add(touchEvent);
		} else {
			this.onTouchEvent(touchEvent);
		}
		return true;
	}

	private void onTouchEvent(final TouchEvent pTouchEvent) {
		if(this.mScene != null) {
			this.mScene.onSceneTouchEvent(pTouchEvent);
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		for(final TouchEvent touchEvent : this.mPendingTouchEvents) {
			this.onTouchEvent(touchEvent);
		}
		this.mPendingTouchEvents.clear();
		for(final IUpdateHandler updateHandler : this.mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}
}
