/*
 * Landing menu for the game: a 720x480 landscape AndEngine activity whose engine calls
 * onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in turn. Resources load a
 * background and three localized button images into textures. The scene is that background with a
 * menu scene of three buttons laid over it. Clicks come back to onMenuItemClicked, which starts
 * the game or help activity or ends the process, choosing by the IDs given to the menu items.
 */
package com.raltato;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Main extends BaseGameActivity implements MenuScene.IOnMenuItemClickListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Menu item IDs; each is given to a SpriteMenuItem in createMenuScene and matched in
	 * onMenuItemClicked, so they must stay distinct.
	 */
	protected static final int MENU_START = 0;
	protected static final int MENU_QUIT = 2;
	protected static final int MENU_HELP = 1;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera; 
	
	protected MenuScene mMenuScene;

	private Scene mMainScene;

	private TextureRegion mBgTextureRegion;	
	private TextureRegion mStartGameTextureRegion;
	private TextureRegion mExitTextureRegion;
	private TextureRegion mHelpTextureRegion;
	
	private Texture mBgTexture;
	private Texture mStartGameTexture;
	private Texture mFontTexture;
	private Font mFont;
	

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================


	@Override
	public Engine onLoadEngine() { 
		
		/* Create the camera */
	    this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT); 

	    /* Create the engine object */
	    return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));
	}

	/**
	 * Runs after onLoadEngine, so mEngine already exists. Each texture's regions are created
	 * before the texture is handed to the texture manager.
	 */
	@Override
	public void onLoadResources() { 

		this.mBgTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		this.mBgTextureRegion = TextureRegionFactory.createFromAsset(this.mBgTexture, this, "gfx/background.jpg", 0, 0);		
		this.mEngine.getTextureManager().loadTexture(mBgTexture);
										
		
		this.mStartGameTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		
		// Only the exact "Español" string selects the Spanish button images; any other value uses
		// the English ones.
		if (getString(R.string.language).equals("Español")) {
			this.mStartGameTextureRegion = TextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/Jugar.png", 0, 0);
			// The three buttons share mStartGameTexture, placed at y 0, 75 and 150 in separate
			// bands of the 512x256 texture.
			this.mHelpTextureRegion = TextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/info.png", 0, 75);
			this.mExitTextureRegion = TextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/salir.png", 0, 150);
		}
		else {
			this.mStartGameTextureRegion = TextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/Play.png", 0, 0);
			this.mHelpTextureRegion = TextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/Help.png", 0, 75);
			this.mExitTextureRegion = TextureRegionFactory.createFromAsset(this.mStartGameTexture, this, "gfx/Quit.png", 0, 150);
		}
		this.mEngine.getTextureManager().loadTextures(this.mStartGameTexture);
		
	}

	@Override
	public Scene onLoadScene() {
		// Must run first because it assigns mMenuScene, which the next line attaches.
		createMenuScene();				
		this.mMainScene = new Scene(1);
		// The menu is a child scene. With these flags the main scene still draws its background
		// behind it, while updates and touches go only to the menu.
		this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
		this.mMainScene.setBackground(new SpriteBackground(new Sprite(0, 0, this.mBgTextureRegion)));
		return this.mMainScene;
	}

	@Override
	public void onLoadComplete() { 

	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {

		// Returning true marks the click as handled; unknown IDs return false.
		switch(pMenuItem.getID()) {

	    case MENU_START:
	    	Intent intent = new Intent();
            intent.setClass(getApplicationContext(), RaltatoGame.class);
            startActivity(intent);
	    	return true;	    	
	    	
	    case MENU_HELP:
	    	Intent helpIntent = new Intent();
            helpIntent.setClass(getApplicationContext(), Help.class);
            startActivity(helpIntent);
	    	return true;
	    	
	    case MENU_QUIT:
	    	// System.exit ends the whole process, so the return below is never reached.
	    	System.exit(0);
	    	return true;
	    	
	    default:
	    	return false;
	    }
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private void createMenuScene() {

		this.mMenuScene= new MenuScene(this.mCamera);

		this.mMenuScene.setMenuAnimator(new AlphaMenuAnimator(5));
		this.mMenuScene.buildAnimations();

		// Focus enlarges a button to 1.3 times its size, and losing focus restores 1.0; the other
		// two items repeat this.
		final SpriteMenuItem startGameMenuItem = new SpriteMenuItem(MENU_START, this.mStartGameTextureRegion) {
			@Override
			public void onSelected() {
				this.setScale(1.3f);
			}

			@Override
			public void onUnselected() {
				this.setScale(1.0f);
			}
		};
		
		// Centers the start button: a 200-pixel-wide image gets x = 360 - 100 = 260. Rows sit 80
		// pixels apart at y 160, 240 and 320.
		startGameMenuItem.setPosition(CAMERA_WIDTH/2 - startGameMenuItem.getWidth()/2, 160);
		// Standard alpha blending, so transparent pixels in the button image let the background
		// show.
		startGameMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(startGameMenuItem);
		
		final SpriteMenuItem infoMenuItem = new SpriteMenuItem(MENU_HELP, this.mHelpTextureRegion) {
			@Override
			public void onSelected() {
				this.setScale(1.3f);
			}

			@Override
			public void onUnselected() {
				this.setScale(1.0f);
			}
		};
		
		// Uses the start button's width, so the help and quit buttons share its left edge. They
		// are centered only if their images are equally wide.
		infoMenuItem.setPosition(CAMERA_WIDTH/2 - startGameMenuItem.getWidth()/2, 240);
		infoMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(infoMenuItem);
		
		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mExitTextureRegion) {
			@Override
			public void onSelected() {
				this.setScale(1.3f);
			}

			@Override
			public void onUnselected() {
				this.setScale(1.0f);
			}
		};
		
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		quitMenuItem.setPosition(CAMERA_WIDTH/2 - startGameMenuItem.getWidth()/2, 320);
		this.mMenuScene.addMenuItem(quitMenuItem);

		// With the menu's own background off, the main scene's sprite background shows through.
		this.mMenuScene.setBackgroundEnabled(false);		
		// Routes clicks on all three items to onMenuItemClicked.
		this.mMenuScene.setOnMenuItemClickListener(this);
	}

}
