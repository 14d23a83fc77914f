/*
 * Runs a two-player card game between the user and the computer on AndEngine, in which a hand card
 * plus chosen table cards that sum to 15 capture those table cards. onLoadEngine, onLoadResources
 * (which ends by calling initResources) and onLoadScene build the camera, textures, sprites and
 * scene in that order. After that, a scene update handler drives a per-frame state machine:
 * Shuffling, DealCards, Playing, RoundEnd, then GameOver or back to Shuffling. Touch callbacks on
 * the buttons, the score panel and the scene change shared fields such as turnGame, cardsTable,
 * player.cardSelected and continueGame, and the handler reads them on its next frame.
 * CheckAnimations holds back most steps until no card is moving or flipping, and a banner ad view
 * is shown at round end and hidden during play.
 */
package com.raltato;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;
import com.mobfox.sdk.RequestException;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.LimitedFPSEngine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Main game class of Raltato.
 */
public class RaltatoGame extends LayoutGameActivity implements MenuScene.IOnMenuItemClickListener, IOnSceneTouchListener, BannerListener {
	
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * Half of these sizes, 360 and 240, appear as bare literals in many positions below, so
	 * changing the camera size means changing those numbers too.
	 */
	private static final int CAMERA_HEIGHT = 480;

	private static final int FONT_SIZE = 24;

	protected static final int MENU_RESET = 0;
	/**
	 * IDs handed to the SpriteMenuItems in createMenuScene and matched in onMenuItemClicked.
	 */
	protected static final int MENU_QUIT = 1;
	protected static final int MENU_BACK = 2;
	/**
	 * Negative Y puts the computer's hand partly above the top edge, so with 126-pixel-high cards
	 * only the lower 86 pixels are on screen.
	 */
	protected static final int CPUHAND_POSY = -40;
	
	private static final String MOBFOX_PUBLISHER_ID = "YOUR_MOBFOX_PUBLISHER_ID";

	// ===========================================================
	// Fields
	// ===========================================================

	//Estados del juego
	enum gameState {
		/**
		 * The update handler moves through these states in order; RoundEnd goes back to Shuffling
		 * unless a total reaches 21, and GameOver also returns to Shuffling after a touch.
		 */
		Shuffling,
		DealCards,
		Playing,
		RoundEnd,
		GameOver
	}
	
	//Turnos del juego
	public enum TurnGame {
		/**
		 * Whose move it is; the same values also record in lastPlayerWithGame who made the last
		 * capture.
		 */
		SinglePlayer,
		MachinePlayer
	}
	
	/**
	 * Created while the activity is constructed, so it is bound to the main thread's Looper and
	 * posted runnables run there.
	 */
	final Handler updateHandler = new Handler();
	
	//Font que usaremos en el juego
	private Font mFont;
	private Font mFrankFont;

	//Texturas para fonts
	private Texture mFontTexture;
	private Texture mFrankFontTexture;

	protected Scene mMainScene;

	/**
	 * Scene coordinates of the last touch-down, which onSceneTouchEvent tests against card bounds.
	 */
	private float mTouchX = 0;
	private float mTouchY = 0;

	private Texture mSelectedCardTexture;
	private Texture mCardTexture;
	/**
	 * Holds 41 regions: indices 0 to 39 are card faces in ten-card rows, and index 40 is the card
	 * back.
	 */
	protected TextureRegion[] mCardTextureRegion;

	private Texture mTexture;

	private Texture mDecorationTexture;

	private TextureRegion mFaceTextureRegion;

	protected TextureRegion mSelectedCardTextureRegion;

	private Texture mBgTexture;

	private TextureRegion mBgTextureRegion;

	private Texture mButtonsTexture;

	protected TiledTextureRegion mPlayButtonTextureRegion;
	protected TiledTextureRegion mThrowButtonTextureRegion;
	protected TiledTextureRegion mContinuePlayingButtonTextureRegion;
	protected TextureRegion mInfoButtonTextureRegion;

	protected Camera mCamera;

	protected MenuScene mMenuScene;

	protected TextureRegion mMenuResetTextureRegion;

	protected TextureRegion mMenuQuitTextureRegion;
	protected TextureRegion mMenuBackTextureRegion;

	private Texture mMenuTexture;

	private Texture mShuffleTexture;
	protected TiledTextureRegion mShuffleTextureRegion;

	private Sound mShuffleSound;
	private Sound mCardFlipSound;

	protected TextureRegion m7STextureRegion;

	protected TextureRegion mScorePanelRegion;

	/**
	 * Size of one card cell in the card atlas, also used as the step between cards laid out on
	 * screen.
	 */
	int widthCard = 90;
	int heightCard = 126;

	protected TextureRegion mTinyCardTextureRegion;

	protected TextureRegion mBroomTextureRegion;

	protected TextureRegion m7GoldTextureRegion;

	protected TextureRegion mGoldTextureRegion;

	public IUpdateHandler mIUpdateHandler;
	public IUpdateHandler mainIUpdateHandler;

	private ProgressDialog progressDialog;

	//Card Game objects
	Player player;
	Player cpu;
	/**
	 * cardsTable holds the face-up cards in the middle, and playerDeck and cpuDeck hold captured
	 * cards while they fly to a pile. playerLostCards holds table cards the computer may claim
	 * after the user's throw.
	 */
	ArrayList<Card> cardsTable;
	ArrayList<Card> playerDeck;
	ArrayList<Card> cpuDeck;
	ArrayList<Card> playerLostCards;
	Deck deckGame;
	private TurnGame turnGame;

	/**
	 * Five icon sprites, one for each statistics row from stats[1] to stats[5], repositioned each
	 * time ShowGameStats runs.
	 */
	ArrayList<Sprite> ScoreImgs;
	Sprite dealer;
	/**
	 * Flipped at the start of every Shuffling, which also decides who plays first and who gets the
	 * opening 15 in CheckRaltatoHandDealer.
	 */
	boolean playerIsDealer;
	boolean DealToCpuFinish;
	boolean DealToPlayerFinish;
	/**
	 * Set by a touch on the score panel and consumed, then cleared, by the RoundEnd or GameOver
	 * branch on the next frame.
	 */
	boolean continueGame;
	gameState GameState;

	ArrayList<Text> tScore;
	Sprite score;
	/**
	 * True while the round-end score panel is up; it stops RoundEnd from rebuilding the panel each
	 * frame and keeps the info button from showing a second copy.
	 */
	boolean setScoreOnce;

	AnimatedSprite ShuffleDeck;
	/**
	 * False marks the first frame of Shuffling, so the sound and animation start once per shuffle.
	 */
	private boolean enableShuffleAnimation;

	TiledSprite PlayButton;
	TiledSprite ThrowButton;
	TiledSprite ContinueButton;
	Sprite selectedCard;
	Sprite infoButton;
	Sprite deck;
	Sprite deckPanel;
	MsgGame msgGame;
	IACpu IACPU;

	protected TextureRegion mTrophyTextureRegion;
	Sprite trophy;
	Text tMsgGameOver;
	Text tPointsPlayer;
	Text tPointsCpu;

	//Msg for continue after the round
	Text tTouchContinue;

	//Decks for show only one card
	Sprite spriteDeckPlayer;
	Sprite spriteDeckCpu;
	/**
	 * Each flag makes sure its single face-down pile sprite is attached once per round; initRound
	 * clears both.
	 */
	boolean showDeckPlayer;
	boolean showDeckCpu;

	protected TextureRegion mDeckTextureRegion;

	protected TextureRegion mDeckPanelTextureRegion;
	/**
	 * Top edge that vertically centres the deck image on Y 240, shared by the deck, the pile
	 * sprites and every card's start position.
	 */
	float deckPosY;

	protected TextureRegion mDealerTextureRegion;

	//Position for dealer icon
	float dealerPosX;

	private Boolean enableAds = true;
	final Handler adsHandler = new Handler();
	/**
	 * Receives the leftover table cards in DealLastCards; while it is still null, the else branch
	 * there gives them to the computer.
	 */
	private TurnGame lastPlayerWithGame;
	
	/**
	 * Ad view changes must run on the UI thread, while the scene update handler does not run
	 * there, so these runnables are posted to adsHandler instead of being called directly.
	 */
	final Runnable unshowAdsRunnable = new Runnable() {
		@Override
		public void run() {
			unshowAds();
		}
	};

	final Runnable showAdsRunnable = new Runnable() {
		@Override
		public void run() {
			showAds();
		}
	};

	
	private MobFoxView mobfoxView;
	private RelativeLayout layout;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected int getLayoutID() {
		// Layout inflated by LayoutGameActivity; it holds both the render surface and the
		// container that receives the banner view.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	public Engine onLoadEngine() {

		// Camera covering the 720x480 scene space in which every position in this class is
		// expressed.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full screen, landscape, and a ratio policy that keeps the 3:2 aspect on any display by
		// letterboxing.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		// Delivers touch events on the engine's update thread, so touch callbacks and the
		// per-frame state machine never run at the same time on the shared fields.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsSound(true);

		// Caps the update and draw loop at 60 frames per second.
		final LimitedFPSEngine engine = new LimitedFPSEngine(engineOptions, 60);
		return engine;
	}

	@Override
	public void onLoadResources() {

		this.mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mFrankFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font loaded from an asset at size 32; it is used only for the centred game messages
		// drawn by msgGame.
		this.mFrankFont = FontFactory.createFromAsset(this.mFrankFontTexture, this, "font/Alien-Encounters-Solid-Regular.ttf", 32, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFrankFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFrankFont);

		// A failed sound load is only logged, and the field then stays null.
		try {

			this.mShuffleSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "mfx/CardsShuffle.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
		try {

			this.mCardFlipSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "mfx/CardFlip.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}


		mCardTextureRegion = new TextureRegion[41];
		this.mCardTexture = new Texture(1024, 1024, TextureOptions.BILINEAR);

		// Each group of ten indices reads one row of images into the atlas: column i%10 at x =
		// column*90+1, and row i/10 at y = row*126+1, except row 0, which starts at y 0. For
		// example, i=23 loads "4E.png" at x 271, y 253.
		for(int i = 0;i< 40; i++) {

			if(i <10)
				mCardTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mCardTexture, this, "gfx/cards/"+ String.valueOf(i+1)+"O.png", (widthCard * i)+1, 0);

			if(i >9 && i<20)
				mCardTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mCardTexture, this, "gfx/cards/"+ String.valueOf(i-10+1)+"C.png", ((i-10) * widthCard) + 1, heightCard+1);

			if(i >19 && i<30)
				mCardTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mCardTexture, this, "gfx/cards/"+ String.valueOf(i-20+1)+"E.png", ((i-20) * widthCard) + 1, (heightCard*2)+1);

			if(i >29 && i<40)
				mCardTextureRegion[i] = TextureRegionFactory.createFromAsset(this.mCardTexture, this, "gfx/cards/"+ String.valueOf(i-30+1)+"B.png", ((i-30) * widthCard) + 1, (heightCard*3)+1);

		}

		// The back image sits in a fifth row below the forty faces; the pile sprites clone this
		// region later.
		mCardTextureRegion[40] = TextureRegionFactory.createFromAsset(this.mCardTexture, this, "gfx/cards/CardBack_Blue.png", 0,(heightCard*4)+1);
		this.mEngine.getTextureManager().loadTexture(this.mCardTexture);

		// Every decoration image is packed at a fixed offset into one 1024x1024 atlas, so a larger
		// image needs its neighbours' offsets moved.
		this.mDecorationTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mScorePanelRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/Score.png", 0, 0);

		//Load Deck Mark textures
		this.mDeckPanelTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/deckMark.png", 601, 0);

		//Load Deck textures
		this.mDeckTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/Deck.png", 687, 0);

		//Load Dealer textures
		this.mDealerTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/dealerDELUXE.png", 767, 0);

		//Load tiny card texture for the stats
		this.mTinyCardTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/CardIcon.png", 0, 401);

		//Load broom texture for the stats
		this.mBroomTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/broom_icon.png", 32, 401);

		//Load 7 Gold texture for the stats
		this.m7GoldTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/7goldIcon.png", 64, 401);

		//Load 7 S texture for the stats
		this.m7STextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/7sIcon.png", 96, 401);

		//Load Gold texture for the stats
		this.mGoldTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/GoldIcon.png", 128, 401);

		//Load trophy texture
		this.mTrophyTextureRegion = TextureRegionFactory.createFromAsset(this.mDecorationTexture, this, "gfx/trophy.png", 160, 401);

		// Loads the atlas only after all regions are created on it.
		this.mEngine.getTextureManager().loadTexture(this.mDecorationTexture);

		this.mBgTexture = new Texture(1024, 512, TextureOptions.BILINEAR);
		this.mBgTextureRegion = TextureRegionFactory.createFromAsset(this.mBgTexture, this, "gfx/tapete.jpg", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mBgTexture);

		//Load selected card texture
		this.mSelectedCardTexture = new Texture(128, 256, TextureOptions.NEAREST);
		this.mSelectedCardTextureRegion = TextureRegionFactory.createFromAsset(this.mSelectedCardTexture, this, "gfx/selected.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mSelectedCardTexture);

		this.mButtonsTexture = new Texture(1024, 128, TextureOptions.BILINEAR);

		//Load buttons textures in spanish or english
		if(getString(R.string.language).equals("Español")) {
			this.mPlayButtonTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mButtonsTexture, this, "gfx/PlayButton.png", 0, 0, 2, 1);
			this.mThrowButtonTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mButtonsTexture, this, "gfx/ThrowButton.png", 300, 0, 2, 1);
		}
		else {
			this.mPlayButtonTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mButtonsTexture, this, "gfx/PlayGameCards.png", 0, 0, 2, 1);
			this.mThrowButtonTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mButtonsTexture, this, "gfx/ThrowGameCards.png", 300, 0, 2, 1);
		}

		this.mInfoButtonTextureRegion = TextureRegionFactory.createFromAsset(this.mButtonsTexture, this, "gfx/information_button.png", 600, 0);
		this.mEngine.getTextureManager().loadTexture(this.mButtonsTexture);

		this.mMenuTexture = new Texture(256, 256, TextureOptions.BILINEAR);

		//Load menu textures in spanish or english
		if(getString(R.string.language).equals("Español")) {
			this.mMenuQuitTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "gfx/menu_quit.png", 0, 50);
			this.mMenuBackTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "gfx/menu_continue.png", 0, 150);
		}
		else {
			this.mMenuQuitTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "gfx/MenuBack.png", 0, 50);
			this.mMenuBackTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "gfx/MenuContinue.png", 0, 150);
		}

		this.mEngine.getTextureManager().loadTexture(this.mMenuTexture);

		//Load Shuffle textures
		this.mShuffleTexture = new Texture(1024, 512, TextureOptions.NEAREST);
		// Shuffle animation sheet cut into 11 columns by 3 rows, giving 33 frames.
		this.mShuffleTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mShuffleTexture, this, "gfx/Shuffle_Blue.png", 0, 0, 11, 3);
		this.mEngine.getTextureManager().loadTexture(this.mShuffleTexture);

		// Must run last, because it reads region sizes such as the dealer and deck heights and
		// builds sprites from these regions.
		initResources();
	}

	private void initResources() {

		// Adds the banner view to the container in the inflated layout, next to the render
		// surface.
		layout = (RelativeLayout) findViewById(R.id.mobFoxView);
		boolean includeLocation = false;
		boolean useAnimation = true;

		mobfoxView = new MobFoxView(RaltatoGame.this, MOBFOX_PUBLISHER_ID, Mode.LIVE, includeLocation, useAnimation);
		mobfoxView.setBannerListener(this);
		layout.addView(mobfoxView);
		
		// Ads start visible and are hidden by the first Playing frame.
		adsHandler.post(showAdsRunnable);
		
		if(getString(R.string.language).equals("Español"))
			tTouchContinue = new Text(190, 415,this.mFont, "Pulse el recuadro para continuar.", HorizontalAlign.LEFT);
		else
			tTouchContinue = new Text(190, 415,this.mFont, "Touch score panel to continue.", HorizontalAlign.LEFT);

		tScore = new ArrayList<Text>();
		// Message sprite centred on the 720x480 scene; InitMsgGame moves it again for each text.
		msgGame = new MsgGame(360,240, mFrankFont, "", HorizontalAlign.CENTER, 25);
		ScoreImgs = new ArrayList<Sprite>();
		// Dealer icon X is one third of its own width, and only its Y changes between rounds.
		dealerPosX = mDealerTextureRegion.getWidth() / 3;
		// Starts true so the first Shuffling turns it false and gives the user the first move.
		playerIsDealer = true;
		continueGame = false;
		setScoreOnce = false;

		player = new Player("Player");
		cpu = new Player("Cpu");
		cardsTable = new ArrayList<Card>();
		playerDeck = new ArrayList<Card>();
		cpuDeck = new ArrayList<Card>();
		playerLostCards = new ArrayList<Card>();
		// One highlight sprite shared through the Deck rather than one per card.
		selectedCard = new Sprite(200,100,mSelectedCardTextureRegion);
		deckGame = new Deck(mCardTextureRegion,mCardFlipSound, selectedCard);
		IACPU = new IACpu();
		GameState = gameState.Shuffling;
		turnGame = TurnGame.SinglePlayer;
		enableShuffleAnimation = false;
		showDeckPlayer = false;
		showDeckCpu = false;

		// Bottom-right corner: x 540, with the button's bottom edge on the screen bottom.
		float PlayButtonX = CAMERA_WIDTH - 180;
		float PlayButtonY = CAMERA_HEIGHT - mPlayButtonTextureRegion.getHeight();
		// On touch-down during the user's turn, it collects the selected table cards and captures
		// them if they sum to 15 with the selected hand card. It switches to the pressed frame on
		// down and back on up, and always returns true so the touch is consumed.
		PlayButton = new TiledSprite(PlayButtonX,PlayButtonY,this.mPlayButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {		  
					if(turnGame == TurnGame.SinglePlayer) {
						ArrayList<Card> selectedCardList = SelectedCards(cardsTable);
						// cardSelected is -1 when no hand card is chosen; without this check,
						// get(-1) would throw.
						if (player.cardSelected != -1 && selectedCardList.size() >0)
							if(IsValid(player.handPlayer.get(player.cardSelected),selectedCardList)) {
								//Show raltato message
								if(selectedCardList.size() == cardsTable.size()) 
									InitMsgGame("RALTATO");
								// Must run before ErasePlayerCards, which removes the hand card,
								// sets cardSelected to -1 and empties selectedCardList, and it
								// needs the table size from before the capture.
								player.RefreshStats(player.handPlayer.get(player.cardSelected),selectedCardList,cardsTable.size());
								lastPlayerWithGame = TurnGame.SinglePlayer;
								ErasePlayerCards(selectedCardList);
								// Handing the turn over makes the next Playing frame run the
								// computer's move once animations stop.
								turnGame = TurnGame.MachinePlayer;
							}
					}
					this.setCurrentTileIndex(1);
				} 
				else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					this.setCurrentTileIndex(0);
				}
				return true;
			}

		};

		// Uses the play button height for Y, so both buttons share one baseline as long as the two
		// images are the same height.
		float ThrowButtonX = 72;
		float ThrowButtonY = CAMERA_HEIGHT - mPlayButtonTextureRegion.getHeight();
		ThrowButton = new TiledSprite(ThrowButtonX,ThrowButtonY,this.mThrowButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){   
					// CheckPlayerThrowCard must read the hand card before ThrowCard removes it and
					// resets cardSelected; the table is then re-laid out including the thrown
					// card, and any table selections are dropped.
					if(player.cardSelected != -1 && turnGame == TurnGame.SinglePlayer) {
						this.setCurrentTileIndex(1);
						CheckPlayerThrowCard(player.handPlayer.get(player.cardSelected),cardsTable);
						ThrowCard();
						SortCardsTable();
						DeselectCardsTable();
						turnGame = TurnGame.MachinePlayer;
					}
				} 
				else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					this.setCurrentTileIndex(0);
				}
				return true;
			}

		};

		// Registered as a touch area only from RoundEnd on; touching it resets the deck and hands
		// through initRound and lets the state machine advance.
		score = new Sprite(90, 65, mScorePanelRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){   
					initRound();
					continueGame = true;
				}
				return true;   
			}

		};

		// Press-and-hold stats view, active only while Playing and with no round-end panel up:
		// down attaches the panel and stats, up removes them.
		infoButton = new Sprite(5, 10, mInfoButtonTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN && setScoreOnce != true && GameState == gameState.Playing) {
					if(deckGame.index < 40) {
						mMainScene.getLastChild().attachChild(score);
						ShowGameStats();
					}
				}
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP && setScoreOnce != true && GameState == gameState.Playing) {
					mMainScene.getLastChild().detachChild(score);
					QuitGameStats();
				}
				return true;   
			}

		};

		// Centres the deck marker on the scene's vertical middle, Y 240.
		float deckPanelPosY = 240 - (mDeckPanelTextureRegion.getHeight() / 2);
		deckPanel = new Sprite(0, deckPanelPosY, mDeckPanelTextureRegion);
		deckPosY = 240 - (mDeckTextureRegion.getHeight() / 2);
		deck = new Sprite(0,deckPosY,mDeckTextureRegion);

		//Deck for show only one card
		spriteDeckPlayer = new Sprite(-20,deckPosY,mCardTextureRegion[40].clone());
		spriteDeckCpu = new Sprite(0,deckPosY,mCardTextureRegion[40].clone());

		//Trophy
		trophy = new Sprite(0,0,mTrophyTextureRegion);

		// Dealer icon starts just above the deck; Shuffling moves it above or below each round.
		float dealerPosY = 240 - mDeckTextureRegion.getHeight();
		dealer = new Sprite(dealerPosX,dealerPosY, mDealerTextureRegion);
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate periodically through the engine.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Built before the main scene so the menu key works from the first frame; it needs the
		// menu textures already loaded.
		this.createMenuScene();

		// One layer, so getLastChild() used everywhere returns that single layer, and every entity
		// lives there in attach order.
		this.mMainScene = new Scene(1);
		this.mMainScene.setBackground(new SpriteBackground(new Sprite(0, 0, this.mBgTextureRegion)));

		ShuffleDeck = new AnimatedSprite(0,0, this.mShuffleTextureRegion);
		// Stretched and placed 50 pixels above the deck so the shuffle plays over the deck area.
		ShuffleDeck.setScale(1.5f,1.2f);
		ShuffleDeck.setPosition(25,deckPosY-50);

		mMainScene.getLastChild().attachChild(deckPanel);
		mMainScene.getLastChild().attachChild(dealer);
		mMainScene.getLastChild().attachChild(PlayButton);
		mMainScene.registerTouchArea(PlayButton);
		mMainScene.getLastChild().attachChild(ThrowButton);
		mMainScene.registerTouchArea(ThrowButton);
		mMainScene.getLastChild().attachChild(infoButton);
		mMainScene.registerTouchArea(infoButton);
		mMainScene.getLastChild().attachChild(msgGame);

		// The first shuffle happens here; later rounds reshuffle in initRound.
		deckGame.Shuffle();
		// Binds each touch area to its touch-down, so move and up events reach the same sprite and
		// the buttons can return to frame 0 on release.
		this.mMainScene.setTouchAreaBindingEnabled(true);
		this.mMainScene.setOnSceneTouchListener(this);

		// Starting positions only, since ShowGameStats moves these icons into its own rows.
		float ColumIconsPosX = 180f;
		float ColumIconsPosY = 145f;
		ScoreImgs.add(new Sprite(ColumIconsPosX,ColumIconsPosY, mBroomTextureRegion));
		ScoreImgs.add(new Sprite(ColumIconsPosX, ColumIconsPosY + 50, m7STextureRegion));
		ScoreImgs.add(new Sprite(ColumIconsPosX, ColumIconsPosY + 100, m7GoldTextureRegion));
		ScoreImgs.add(new Sprite(ColumIconsPosX, ColumIconsPosY + 150, mGoldTextureRegion));
		ScoreImgs.add(new Sprite(ColumIconsPosX, ColumIconsPosY + 200, mTinyCardTextureRegion));

		// Runs once per frame on the update thread and advances the game by GameState.
		this.mMainScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { }

			@Override
			public void onUpdate(float pSecondsElapsed) {
				switch (GameState) {

				case Shuffling:
					// First frame of a shuffle. It removes the deck, resets the panel flag, plays
					// the sound, starts the 33-frame animation at 50 ms per frame and flips the
					// dealer. When the user was dealer, the icon goes above the deck and the user
					// moves first; otherwise it goes below, at half the deck height plus 255, and
					// the computer moves first.
					if(!enableShuffleAnimation) {  
						mMainScene.getLastChild().detachChild(deck);
						setScoreOnce = false;
						mShuffleSound.play();
						enableShuffleAnimation = true;
						ShuffleDeck.animate(50,1);
						mMainScene.getLastChild().attachChild(ShuffleDeck);

						if(playerIsDealer) {
							float dealerPosY = 240 - mDeckTextureRegion.getHeight();
							dealer.setPosition(dealerPosX,dealerPosY);
							playerIsDealer = false;
							turnGame = TurnGame.SinglePlayer;
						}
						else {
							float dealerPosY = mDeckTextureRegion.getHeight() / 2 + 15 + 240;
							dealer.setPosition(dealerPosX, dealerPosY);
							playerIsDealer = true;
							turnGame = TurnGame.MachinePlayer;
						}
					}

					// Checked on every frame of the state, including the first; once the animation
					// stops, the deck returns, the start message shows and dealing begins.
					if(!ShuffleDeck.isAnimationRunning()) {
						mMainScene.getLastChild().detachChild(ShuffleDeck);
						mMainScene.getLastChild().attachChild(deck);

						if(getString(R.string.language).equals("Español")) 
							InitMsgGame("COMIENZO");
						else
							InitMsgGame("START");
						GameState = gameState.DealCards;
					}

					break;

				case DealCards:
					// Each deal starts transitions that make CheckAnimations true, so the user's
					// hand, the computer's hand and the four table cards are dealt on separate
					// frames, each after the previous cards land. Afterwards deckGame.index is
					// 3+3+4 = 10.
					if(!CheckAnimations()) {
						if(player.handPlayer.isEmpty())
							DealToPlayer(); 
					}

					if(!CheckAnimations()) {
						if(cpu.handPlayer.isEmpty()) 
							DealToCpu();

					}

					if(!CheckAnimations()) {
						if(!cpu.handPlayer.isEmpty() && !player.handPlayer.isEmpty()) { 
							initDeal();
							GameState = gameState.Playing;
						}
					}
					break;

				case Playing:
					
					//unshow advertising
					adsHandler.post(unshowAdsRunnable);
					
					if(!CheckAnimations()) {
						
						//Check RALTATO Hand DEALER
						if(deckGame.index <= 10 && player.handPlayer.size() == 3 && cpu.handPlayer.size() == 3 &&  CheckRaltatoHandDealer()) {
							if(getString(R.string.language).equals("Español")) 
								InitMsgGame("RALTATO DE MANO");

							else
								InitMsgGame("RALTATO DEALER");

						}

						// Redeals three cards each whenever both hands are empty: index goes
						// 10→16→22→28→34→40, and the deal at 34 is the last. The capture piles
						// collapse into single sprites here because their cards have stopped
						// moving.
						if(deckGame.index < 39 && player.handPlayer.isEmpty() && cpu.handPlayer.isEmpty()) {
							DealCards();
							OnlyShowOnecardPlayerDeck();
							OnlyShowOneCardCpuDeck();
						}

						// The round ends once the deck is used up, both hands are empty and no
						// claim from the user's throw is pending. The last capturer takes whatever
						// is left on the table.
						if(deckGame.index >= 39 && player.handPlayer.isEmpty() && cpu.handPlayer.isEmpty() && playerLostCards.isEmpty()) {

							//Dealer deal the last cards
							if(cardsTable.size() > 0) 
							DealLastCards();
							
							GameState = gameState.RoundEnd;
						}
						
						//Turno de la máquina, se coge del buffer la carta que quiere usar de la mano
						if(turnGame == TurnGame.MachinePlayer) {
							PlayButton.setVisible(false);
							ThrowButton.setVisible(false);

							//Check if player lost cards
							if(playerLostCards.size() > 0) {

								if(getString(R.string.language).equals("Español")) 
									InitMsgGame("BAZA DE MESA");
								else
									InitMsgGame("CAPTURE CARDS");

								// Stats are updated before the loop removes the claimed cards,
								// since they use the table size from before the removal.
								cpu.RefreshStatsPlayerLostCards(playerLostCards,cardsTable.size());

								//move all the cards from the table to the cpu deck graveyard
								for(Card card : playerLostCards) {
									cpuDeck.add(card);	
									card.inverseFlip = true;
									card.StartTransition(650, 0, 0.8f);
									cardsTable.remove(card);
								}

								// Emptying the list ensures the claim branch runs once per throw.
								playerLostCards.clear(); 
							}

							else if(cpu.handPlayer.size() > 0 && !CheckAnimations()) { 
								// AIPlay either captures or discards one card, then the turn
								// passes back to the user.
								AIPlay();
								turnGame = TurnGame.SinglePlayer;
							}
						}

						// Buttons reappear only when it is the user's turn, the user has cards and
						// nothing is animating, so a press cannot act on cards still in flight.
						if(turnGame == TurnGame.SinglePlayer && player.handPlayer.size() > 0 && !CheckAnimations()) {
							PlayButton.setVisible(true);
							ThrowButton.setVisible(true);
						}


					}
					break;

				case RoundEnd:
					
					// continueGame comes from the score panel touch, which has already run
					// initRound; this frame resets stats, removes the panel and chooses between
					// another round and game over.
					if(continueGame) {

						//reset stats
						player.ResetStats();
						cpu.ResetStats();
						continueGame = false;

						//quit score info
						QuitGameStats();

						//check end game by points
						if(player.totalPoints < 21 && cpu.totalPoints < 21) {
							mMainScene.getLastChild().detachChild(score);
							mMainScene.unregisterTouchArea(score);
							GameState = gameState.Shuffling;
						}
						else {
							GameState = gameState.GameOver;
							SetMsgGameOver();
						}
					}

					else {
						// Runs once per round end: it shows ads, adds and registers the score
						// panel, adds the round's points to the totals and shows the table of
						// stats.
						if(setScoreOnce != true) {
							
							//show advertising
							adsHandler.post(showAdsRunnable);
							
							mMainScene.getLastChild().attachChild(score);
							mMainScene.registerTouchArea(score);
							setScoreOnce = true;
							CountPoints();
							ShowGameStats();

							PlayButton.setVisible(false);
							ThrowButton.setVisible(false);
						}
					}
					break;

				case GameOver:
					// On the next score panel touch, the final screen is removed and a new round
					// starts. On a tie the totals are kept, so both stay at 21 or more and the
					// next round end goes straight back to GameOver.
					if(continueGame) {
						mMainScene.getLastChild().detachChild(tMsgGameOver);
						mMainScene.getLastChild().detachChild(trophy);
						mMainScene.getLastChild().detachChild(score);
						mMainScene.unregisterTouchArea(score);

						for(Text text : tScore) 
							mMainScene.getLastChild().detachChild(text);

						if(player.totalPoints != cpu.totalPoints) {
							player.totalPoints = 0;
							cpu.totalPoints = 0;
						}

						continueGame = false;
						GameState = gameState.Shuffling;
					}
					break;

				default:
					break;

				}
			}
		});

		return this.mMainScene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		// On touch-down, a hit on a hand card selects it and clears any previous hand selection,
		// and a second hit on the selected card clears it, so at most one hand card is selected. A
		// hit on a table card toggles it, and any number may be selected.
		if (pSceneTouchEvent.isActionDown())  {

			mTouchX = pSceneTouchEvent.getX();
			mTouchY = pSceneTouchEvent.getY();

			for(int i=0;i < player.handPlayer.size(); i++) {
				if( player.handPlayer.get(i).contains(mTouchX, mTouchY) && i != player.cardSelected ) {
					player.handPlayer.get(i).selected = true;
					if(player.cardSelected != -1)
						player.handPlayer.get(player.cardSelected).selected = false;
					player.cardSelected = i;
					return true;
				}

				else if(player.handPlayer.get(i).contains(mTouchX, mTouchY) && i == player.cardSelected ) {
					player.cardSelected = -1;
					player.handPlayer.get(i).selected = false;
					return true;
				}

			}
			for(int i=0;i < cardsTable.size(); i++) {
				if(cardsTable.get(i).contains(mTouchX, mTouchY))  {
					if(!cardsTable.get(i).selected) 
						cardsTable.get(i).selected = true;	

					else 
						cardsTable.get(i).selected = false;
					return true;
				}
			}

		}	
		if (pSceneTouchEvent.isActionUp())  {
			for(Card card : player.handPlayer) {

			}
		}

		return false;
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// The menu key opens the menu as a child scene, or closes it if one is open; other keys go
		// to the activity's default handling.
		boolean handled;

		if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(this.mMainScene.hasChildScene()) {
				mMenuScene.back();
			} else {
				// The flags are modal draw, update and touch: the main scene still draws behind
				// the menu, but its updates and touches stop, which pauses the game while the menu
				// is open.
				this.mMainScene.setChildScene(this.mMenuScene, false, true, true);
			}
			handled = true;
		} else {
			handled = super.onKeyDown(pKeyCode, pEvent);
		}
		return handled;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {

		boolean handled;

		// Back closes the menu and Quit finishes the activity; any other ID, MENU_RESET included,
		// returns false.
		switch(pMenuItem.getID()) {

  
		case MENU_BACK:
			this.mMenuScene.back();
			handled = true;
			break;

		case MENU_QUIT:
			this.finish();
			handled = true;
			break;

		default:
			handled = false;
			break;
		}
		return handled;
	}


	protected void createMenuScene() {
		this.mMenuScene = new MenuScene(this.mCamera);
		this.mMenuScene.setMenuAnimator(new AlphaMenuAnimator(15));

		/* Show up a back button */

		final SpriteMenuItem backMenuItem = new SpriteMenuItem(MENU_BACK, this.mMenuBackTextureRegion) {
			@Override
			public void onSelected() {
				this.setScale(1.3f);
			}

			@Override
			public void onUnselected() {
				this.setScale(1);
			}

		};
		// Standard alpha blending so the transparent parts of the menu images show the game
		// behind.
		backMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(backMenuItem);

		/* Show up a quit button */

		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mMenuQuitTextureRegion) {
			@Override
			public void onSelected() {
				this.setScale(1.3f);
			}

			@Override
			public void onUnselected() {
				this.setScale(1);
			}

		};

		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.mMenuScene.addMenuItem(quitMenuItem);
		// Animations are built after both items are added, so the animator lays out the full list.
		this.mMenuScene.buildAnimations();
		// No menu background, so the paused table stays visible.
		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);
	}

	//Reparte las cartas de la baraja a la mesa
	private void initDeal() {

		// These start values are not read; the table row below uses centerX and centerY.
		float startX =  (CAMERA_WIDTH - (deckGame.get(deckGame.index).getWidth() * 3)) / 2 ;
		float startY =  CAMERA_HEIGHT - deckGame.get(deckGame.index).getHeight() ;

		// Centres four card widths: with width 90, (720 - 360) / 2 = 180, so the cards land at x
		// 185, 275, 365 and 455, and Y is about (480 - 63) / 2 + 10 = 218.5.
		float centerX =  (CAMERA_WIDTH - (deckGame.get(deckGame.index).getWidth() * 4)) / 2 ;
		float centerY =  ((CAMERA_HEIGHT - (deckGame.get(deckGame.index).getHeight() / 2)) / 2) + 10 ;

		// cardsTable.get(i) matches the card just added only when the table starts empty, which
		// the state machine ensures because every round begins with a cleared table.
		for (int i = 0; i < 4; i++) {
			Card card = deckGame.get(deckGame.index);
			card.newPosX = (i * widthCard) + 5 + centerX;
			card.newPosY = centerY;
			deckGame.index++;
			cardsTable.add(card);
			cardsTable.get(i).StartTransition(card.newPosX, card.newPosY, 0.8f);
			// flip true counts as an animation in CheckAnimations, so Playing waits until these
			// cards finish turning over.
			cardsTable.get(i).flip = true;
		}

		//mete las cartas de la mesa en la escena
		for (int i = 0; i < 4; i++) {
			mMainScene.getLastChild().attachChild(cardsTable.get(i));
			mMainScene.registerTouchArea(cardsTable.get(i));
		}
	}

	//Reparte 3 cartas al jugador y a la maquina
	private void DealCards() {


		// At index 34 only the final six cards remain, so the last-hand message shows and the deck
		// sprite leaves the table.
		if(deckGame.index == 34) {
			if(getString(R.string.language).equals("Español")) 
				InitMsgGame("ULTIMAS");
			else
				InitMsgGame("LAST HAND");
			mMainScene.getLastChild().detachChild(deck);
		}

		DealToPlayer();
		DealToCpu();
	}

	private void DealToPlayer() {

		// Card 0's size stands in for every card's size. Three widths centre at (720 - 270) / 2 =
		// 225, giving x 225, 315 and 405, with y = 480 - 126 = 354 on the bottom edge.
		float centerX =  (CAMERA_WIDTH - (deckGame.get(0).getWidth() * 3)) / 2 ;
		float centerY =  CAMERA_HEIGHT - deckGame.get(0).getHeight() ;

		for (int i = 0; i < 3; i++) {
			Card card = deckGame.get(deckGame.index);
			card.newPosX = (i * (widthCard)) + centerX;
			card.newPosY = centerY;
			card.moveTouch = true;
			deckGame.index++;
			player.handPlayer.add(card);
			// get(i) assumes the hand was empty before dealing, which holds because DealCards only
			// runs once both hands are empty.
			player.handPlayer.get(i).StartTransition(card.newPosX, card.newPosY, 0.8f);
			player.handPlayer.get(i).flip = true;
		}

		//mete las cartas del jugador en la escena
		for (int i = 0; i < 3; i++) {
			mMainScene.getLastChild().attachChild(player.handPlayer.get(i));
			// Only the user's cards are registered as touch areas; the computer's hand below is
			// attached but never touchable.
			mMainScene.registerTouchArea(player.handPlayer.get(i));
		}
	}

	private void DealToCpu() {

		float centerX =  (CAMERA_WIDTH - (deckGame.get(deckGame.index).getWidth() * 3)) / 2 ;

		for (int i = 0; i < 3; i++) {
			Card card = deckGame.get(deckGame.index);
			card.newPosX = (i * (widthCard)) + centerX;
			// The computer's cards slide to y -40 at the same x positions as the user's row, but
			// they are not flipped here.
			card.newPosY = CPUHAND_POSY;
			deckGame.index++;
			cpu.handPlayer.add(card);
			cpu.handPlayer.get(i).StartTransition(card.newPosX, card.newPosY, 0.8f);
		}

		//attach the cpu cards to the scene
		for (int i = 0; i < 3; i++) {
			mMainScene.getLastChild().attachChild(cpu.handPlayer.get(i));
		}

	}


	//Da las cartas que quedan en la mesa al ultimo jugador que hizo baza
	private void DealLastCards() {

		// When nobody captured this round, lastPlayerWithGame is null and the else branch gives
		// the cards to the computer.
		if(lastPlayerWithGame == TurnGame.SinglePlayer)
			player.RefreshStatsLastCards(cardsTable);
		else
			cpu.RefreshStatsLastCards(cardsTable);

		// Leftover cards are removed from the scene directly, without an animation to a pile.
		for(Card card : cardsTable) {
			mMainScene.unregisterTouchArea(card);
			mMainScene.getLastChild().detachChild(card);
		}
		cardsTable.clear();
		System.out.println("Borrando las ultimas");
	}

	//Devuelve True si suman 15 las cartas seleccionadas de la mesa con la carta de la mano
	private Boolean IsValid(Card card, ArrayList<Card> cardList) {

		// Adds the table values to the hand card's value, stops adding once the sum reaches 16 or
		// more, and accepts only exactly 15. For example, a 7 with a selected 8 and 2 gives 15,
		// keeps going to 17, and is rejected.
		int sum = card.value;
		for(int i = 0; i < cardList.size() && sum < 16 ; i++) 
			sum += cardList.get(i).value;

		if(sum == 15)
			return true;

		return false;

	}

	//Devuelve Array List con las cartas seleccionadas
	private ArrayList<Card> SelectedCards(ArrayList<Card> CardsTable) {

		//Carga array con cartas seleccionadas
		ArrayList<Card> selectedCardList = new ArrayList<Card>();

		// Returns a new list in table order, leaving cardsTable unchanged; an empty result blocks
		// a capture in the play button handler.
		for(int i = 0; i < CardsTable.size(); i++) 
			if(CardsTable.get(i).selected) {
				Card card = CardsTable.get(i);
				selectedCardList.add(card);
			}

		return selectedCardList;
	}

	//Borra las cartas del jugador y las de la mesa cuando entre ellas suman 15
	private void ErasePlayerCards(ArrayList<Card> selectedCardList) { 
		// Needs a valid cardSelected and a non-empty selectedCardList; the hand card uses the
		// first selected card's height for its target, so it lands at the same spot as the table
		// cards.
		mMainScene.unregisterTouchArea(player.handPlayer.get(player.cardSelected));
		player.handPlayer.get(player.cardSelected).selected = false;
		player.handPlayer.get(player.cardSelected).moveTouch = false;
		player.handPlayer.get(player.cardSelected).inverseFlip = true;
		player.handPlayer.get(player.cardSelected).StartTransition(-20,  CAMERA_HEIGHT - selectedCardList.get(0).getTextureRegion().getHeight(),0.3f);
		// The user's pile spot is (-20, 480 minus the card height); the cards stay in playerDeck
		// until OnlyShowOnecardPlayerDeck collapses it.
		playerDeck.add(player.handPlayer.remove(player.cardSelected) );

		player.cardSelected = -1;

		// Empties the caller's list while moving each card from the table to the user's pile, so
		// the list cannot be reused afterwards.
		while(selectedCardList.size() > 0) {
			int i = cardsTable.indexOf(selectedCardList.get(0));
			mMainScene.unregisterTouchArea(cardsTable.get(i));
			selectedCardList.get(0).selected = false;
			selectedCardList.get(0).inverseFlip = true;
			selectedCardList.get(0).StartTransition(-20, CAMERA_HEIGHT - selectedCardList.get(0).getTextureRegion().getHeight(), 0.3f);
			playerDeck.add(selectedCardList.get(0));
			cardsTable.remove(selectedCardList.get(0));
			selectedCardList.remove(0);
		}
	}

	//Se borra del array de la mano y se introduce en el array de las cartas de la mesa
	private void ThrowCard() { 
		// No transition starts here; SortCardsTable, called right after by the throw button, moves
		// the card into place.
		Card card = player.handPlayer.get(player.cardSelected);
		player.handPlayer.remove(player.cardSelected);
		player.cardSelected = -1;
		card.selected = false;
		card.moveTouch = false;
		cardsTable.add(card);
	}

	//Ordena las cartas de la mesa
	private void SortCardsTable() { 

		// Cards alternate right and left of x 360 on row y 218, since (480 - 63) / 2 + 10 in
		// integer maths is 218. Indices 0 to 6 land at x 360, 265, 455, 170, 550, 75 and 645.
		float posX = CAMERA_WIDTH / 2; 
		float posY = (CAMERA_HEIGHT - heightCard/2) / 2  + 10; 
		float ind_positiveX = 0;
		float ind_negativeX = (widthCard + 5) * -1; 
		float ind_Y = 0;

		for(int i=0; i < cardsTable.size(); i++) {
			if(i % 2 == 0) {
				cardsTable.get(i).StartTransition(posX + ind_positiveX, posY + ind_Y, 0.4f); 
				ind_positiveX += widthCard + 5;
			}
			if(i % 2 != 0) {
				cardsTable.get(i).StartTransition(posX + ind_negativeX, posY + ind_Y, 0.4f); 
				ind_negativeX -= widthCard + 5;
			}
			// After the seventh card a second row starts 131 pixels higher: index 7 goes to x 270
			// and index 8 to x 360, both at y 87.
			if(i == 6) {
				ind_positiveX = 0;
				ind_negativeX = (widthCard  * -1);
				ind_Y = (heightCard + 5) * -1;
			}
		}
	}

	//Ordena las cartas del deck del jugador
	private void SortPlayerDeck() {
		// Sends every card in the user's pile face-down to (0, 350).
		for(Card card : playerDeck) { 
			card.inverseFlip = true;
			card.StartTransition(0,350,0.3f);
		}
	}

	private void AIPlay() {

		// The returned list is read as the computer's hand card first, followed by the table cards
		// it takes; an empty list means no capture.
		ArrayList<Card> selectedCards = new ArrayList<Card>(IACPU.SelectedCards(cpu.handPlayer,cardsTable));

		for(Card card : selectedCards)
			System.out.println(card.value + " " + card.cardID + "\n");

		//Coger cartas
		if(selectedCards.size() > 0) {

			lastPlayerWithGame = TurnGame.MachinePlayer;
			Card cardCPU = selectedCards.get(0);
			// The copy minus its first element leaves only the table cards, whose count decides
			// the all-table message and feeds the stats.
			ArrayList<Card> backupSelectedCards = new ArrayList<Card>(selectedCards);
			backupSelectedCards.remove(0);

			//Show raltato message
			if(backupSelectedCards.size() == cardsTable.size()) 
				InitMsgGame("RALTATO");

			// Stats are updated while the taken cards are still on the table, so the size passed
			// is the table size before the capture.
			cpu.RefreshStats(cardCPU,backupSelectedCards,cardsTable.size());

			//Coger las cartas de la mesa
			cardCPU.StartFlipAndAnimate(650,0, 0.8f);
			cardCPU.inverseFlip = true;
			cpuDeck.add(cardCPU);
			cpu.handPlayer.remove(cardCPU);

			for(Card card : backupSelectedCards) {
				cpuDeck.add(card);	
				card.inverseFlip = true;
				card.StartTransition(650, 0, 0.8f);
				cardsTable.remove(card);
			}
		}

		else {
			// The discard is added face up through flip, then the whole table is re-laid out.
			Card rejectedCard = IACPU.DiscardCards(cardsTable, cpu.handPlayer);
			cpu.handPlayer.remove(rejectedCard);
			rejectedCard.flip = true;
			cardsTable.add(rejectedCard);
			SortCardsTable();
		}
	}

	private void initRound() {

		// Reshuffles and rewinds index to 0, so the next Shuffling and DealCards start from a full
		// 40-card deck.
		deckGame.Shuffle();
		enableShuffleAnimation = false;
		showDeckCpu = false;
		showDeckPlayer = false;
		mMainScene.getLastChild().detachChild(spriteDeckPlayer);
		mMainScene.getLastChild().detachChild(spriteDeckCpu);
		deckGame.index = 0;

		// Clears stats 1 to 5 only; stats[0] holds the round points added in CountPoints.
		for(int i=1; i<6 ; i++) {
			player.stats[i] = 0;
			cpu.stats[i] = 0;
		}

		cardsTable.clear();
		player.handPlayer.clear();
		cpu.handPlayer.clear();
		playerDeck.clear();
		cpuDeck.clear();
		deckPosY = 240 - (mDeckTextureRegion.getHeight() / 2);

		//posicion inicial para todos las cartas
		for (Card card : deckGame.deck) {
			card.initPosition(0,deckPosY);
			card.initPositionTexture();
			card.selected = false;
			card.ResetCard();
			mMainScene.getLastChild().detachChild(card);
		}
	}

	/**
	 * Reports true while any card on the table, in either pile or in either hand is moving or
	 * flipping; for table cards only animate and flip are checked.
	 */
	private boolean CheckAnimations() {

		//Comprueba cartas de la mesa
		for(Card card : cardsTable) {
			if(card.animate == true || card.flip == true)
				return true;
		}

		// Comprueba cartas de la pila del jugador
		for(Card card : playerDeck) {
			if(card.animate == true || card.flip == true || card.flipAndAnimate)
				return true;
		}

		// Comprueba cartas de la pila del cpu
		for(Card card : cpuDeck) {
			if(card.animate == true || card.flip == true || card.flipAndAnimate)
				return true;
		}

		//Comprueba cartas de la mano del jugador
		for(Card card : player.handPlayer ) {
			if(card.animate == true || card.flip == true || card.flipAndAnimate)
				return true;
		}

		//Comprueba cartas de la mano de la maquina
		for(Card card : cpu.handPlayer) {
			if(card.animate == true || card.flip == true || card.flipAndAnimate)
				return true;
		}
		return false;
	}

	private Boolean CheckRaltatoHandDealer() {

		int sum = 0;
		Boolean result = false;

		// Adds all table values, meant to run right after the four-card initDeal.
		for(Card card : cardsTable) 
			sum += card.value;

		if(sum == 15) {

			// playerIsDealer is false in rounds where the user moves first, and then the 15 goes
			// to the computer's pile at (650, 0); otherwise it goes to the user's pile at (0,
			// 350).
			if(!playerIsDealer) {
				cpu.RefreshStatsRaltatoHandDealer(cardsTable);
				for(Card card : cardsTable) {
					cpuDeck.add(card);
					card.inverseFlip = true;
					card.StartTransition(650, 0, 0.3f); //Cpu 
				}
			} else {
				player.RefreshStatsRaltatoHandDealer(cardsTable);
				for(Card card : cardsTable) {
					playerDeck.add(card);
					card.inverseFlip = true;
					card.StartTransition(0,350, 0.3f); //Player
				}
			}

			// Emptying the table makes the next call's sum 0, so the capture and message happen
			// once.
			cardsTable.clear();
			result = true;
		}
		return result;
	}

	private void ShowGameStats() {

		Text playerText;
		Text PointsText;

		// The user's numbers sit at x 315 and the computer's at x 480, with rows every 50 pixels
		// from y 135; the headers and totals go 50 pixels above the first row.
		float ColumPlayerPosX = 315f;
		float ColumPlayerPosY = 135f;
		float ColumCpuPosX = 480f;
		float ColumCpuPosY = 135f;

		if(getString(R.string.language).equals("Español")) {
			playerText = new Text(ColumPlayerPosX - 49,ColumPlayerPosY - 50,this.mFont, "Jugador", HorizontalAlign.LEFT);
			PointsText = new Text(138, 100,this.mFont, "Puntos", HorizontalAlign.LEFT);
		}
		else {
			playerText = new Text(ColumPlayerPosX - 39 ,ColumPlayerPosY - 50,this.mFont, "Player", HorizontalAlign.LEFT);
			PointsText = new Text(138, 100,this.mFont, "Points", HorizontalAlign.LEFT);
		}

		playerText.setColor(1,1,0);
		Text playerTotalPoints = new Text(ColumPlayerPosX + 49 ,ColumPlayerPosY - 50,this.mFont, " " + player.totalPoints, HorizontalAlign.LEFT);

		Text cpuText = new Text(ColumCpuPosX - 21,ColumCpuPosY - 50,this.mFont, "Cpu", HorizontalAlign.LEFT);
		cpuText.setColor(1,1,0);
		Text cpuTotalPoints = new Text(ColumCpuPosX + 31 ,ColumCpuPosY - 50,this.mFont, " " + cpu.totalPoints, HorizontalAlign.LEFT);

		// Every text created here goes into tScore, so QuitGameStats and the GameOver branch can
		// detach all of them later.
		tScore.add(PointsText);
		tScore.add(playerText);
		tScore.add(cpuText);
		tScore.add(playerTotalPoints);
		tScore.add(cpuTotalPoints);

		mMainScene.getLastChild().attachChild(playerText);
		mMainScene.getLastChild().attachChild(cpuText);
		mMainScene.getLastChild().attachChild(playerTotalPoints);
		mMainScene.getLastChild().attachChild(cpuTotalPoints);

		// The continue prompt appears only when the panel is the round-end one, not for the info
		// button view during play.
		if(GameState == gameState.RoundEnd || GameState == gameState.GameOver )
			mMainScene.getLastChild().attachChild(tTouchContinue);

		int increment = 0;
		// Indices 0 to 5 fill the user's column from stats[0] to stats[5], and 6 to 11 fill the
		// computer's column from cpu.stats[0] to cpu.stats[5], with the row offset reset to 0 at
		// 6.
		for(int i = 0; i < 12 ; i++) {
			if(i < 6) {
				Text text = new Text(ColumPlayerPosX ,ColumPlayerPosY + increment,this.mFont, String.valueOf(player.stats[i]), HorizontalAlign.LEFT);
				increment += 50;
				tScore.add(text);
				mMainScene.getLastChild().attachChild(text);
			}

			else {
				if(i == 6)
					increment = 0;
				Text text = new Text(ColumCpuPosX ,ColumCpuPosY + increment,this.mFont, String.valueOf(cpu.stats[i-6]), HorizontalAlign.LEFT);
				increment += 50;
				tScore.add(text);
				mMainScene.getLastChild().attachChild(text);
			}
		}

		mMainScene.getLastChild().attachChild(PointsText);

		// Places the points label on the first row at x 194, to the left of the stats[0] numbers.
		PointsText.setPosition(ColumPlayerPosX - 100 - 21, ColumPlayerPosY);

		// Icons go on rows two to six, y 185 to 385 at x 215, lining up broom, the two seven
		// icons, gold and card icons with stats[1] to stats[5].
		increment = 50;
		for(int i=0; i < 5; i++) {
			mMainScene.getLastChild().attachChild(ScoreImgs.get(i));
			ScoreImgs.get(i).setPosition(ColumPlayerPosX - 100, increment + ColumPlayerPosY);
			increment += 50;
		}
	}

	private void QuitGameStats() {
		// Detaches the prompt, every text in tScore and the icons, then empties tScore so the next
		// ShowGameStats starts fresh.
		mMainScene.getLastChild().detachChild(tTouchContinue);
		for(Text text : tScore) {
			mMainScene.getLastChild().detachChild(text);

			for(Sprite sprite : ScoreImgs) 
				mMainScene.getLastChild().detachChild(sprite);

		}
		tScore.clear();
	}

	private void CountPoints() {

		//Add escobas
		player.stats[0] += player.stats[1];
		cpu.stats[0] += cpu.stats[1];

		for(int i=2; i < 6; i++) {
			if(player.stats[i] > cpu.stats[i])
				player.stats[0]++;
			if(player.stats[i] < cpu.stats[i]) 
				cpu.stats[0]++;
		}

		// Round points go into the running totals that RoundEnd compares with 21.
		player.totalPoints += player.stats[0];
		cpu.totalPoints += cpu.stats[0];
	}

	private void SetMsgGameOver() {

		Text playerText;
		// Columns match ShowGameStats' header row, except that the user's column sits at x 270.
		float ColumPlayerPosX = 270f;
		float ColumPlayerPosY = 150f;
		float ColumCpuPosX = 480f;
		float ColumCpuPosY = 150f;

		if(getString(R.string.language).equals("Español")) 
			playerText = new Text(ColumPlayerPosX - 49,ColumPlayerPosY - 50,this.mFont, "Jugador", HorizontalAlign.LEFT);
		else 
			playerText = new Text(ColumPlayerPosX - 39 ,ColumPlayerPosY - 50,this.mFont, "Player", HorizontalAlign.LEFT);	

		playerText.setColor(1,1,0);

		Text cpuText = new Text(ColumCpuPosX - 21,ColumCpuPosY - 50,this.mFont, "Cpu", HorizontalAlign.LEFT);
		cpuText.setColor(1,1,0);

		tScore.add(playerText);
		tScore.add(cpuText);

		mMainScene.getLastChild().attachChild(playerText);
		mMainScene.getLastChild().attachChild(cpuText);

		// The trophy is centred over the winner's column, or at x 380 on a tie, and the result
		// text gets a colour by outcome.
		if(player.totalPoints > cpu.totalPoints) {
			if(getString(R.string.language).equals("Español")) 
				tMsgGameOver = new Text(290,400,this.mFont, "HAS GANADO", HorizontalAlign.LEFT);
			else
				tMsgGameOver = new Text(310,400,this.mFont, "YOU WIN", HorizontalAlign.LEFT);

			tMsgGameOver.setColor(1, 1, 1);
			trophy.setPosition(ColumPlayerPosX - (trophy.getWidth() / 2), ColumPlayerPosY);
		}

		else if(player.totalPoints < cpu.totalPoints) {
			if(getString(R.string.language).equals("Español")) 
				tMsgGameOver = new Text(310,400,this.mFont, "HAS PERDIDO", HorizontalAlign.LEFT);
			else
				tMsgGameOver = new Text(330, 400,this.mFont, "YOU LOSE", HorizontalAlign.LEFT);
			tMsgGameOver.setColor(1,0,0);
			trophy.setPosition(ColumCpuPosX - (trophy.getWidth() / 2), ColumCpuPosY);
		}

		else {
			if(getString(R.string.language).equals("Español")) 
				tMsgGameOver = new Text(310,400,this.mFont, "EMPATE", HorizontalAlign.LEFT);
			else 
				tMsgGameOver = new Text(310, 400,this.mFont, "DRAW", HorizontalAlign.LEFT);

			trophy.setPosition(380 - (trophy.getWidth() / 2), ColumCpuPosY);
		}

		// The result text is moved to (290, 380) whatever its starting position was.
		tMsgGameOver.setPosition(290, 380);

		// tMsgGameOver and the trophy are detached in the GameOver branch, while the header texts
		// in tScore are detached there too.
		mMainScene.getLastChild().attachChild(tMsgGameOver);
		mMainScene.getLastChild().attachChild(trophy);

	}

	private void DeselectCardsTable() {
		// Clears every table selection, so a throw does not leave highlights for the next capture
		// attempt.
		for(Card card : cardsTable) 
			card.selected = false;	
	}

	private void InitMsgGame(String text) {
		// Detaching and re-attaching puts the message last in the layer, so it draws over the
		// cards. X assumes about 14 pixels per character, so "RALTATO" starts at 360 - 49 = 311,
		// at y 160.
		mMainScene.getLastChild().detachChild(msgGame);
		msgGame.InitMsgGame(text,CAMERA_WIDTH / 2 - ((text.length() * 14) / 2), 160, mFrankFont,0.6f);
		mMainScene.getLastChild().attachChild(msgGame);
	}

	private void CheckPlayerThrowCard(Card _cardPlayer, ArrayList<Card>_cardsTable) {
		// Replaces playerLostCards with the cards the computer may take after this throw; the
		// MachinePlayer branch of Playing consumes and clears the list.
		playerLostCards = IACPU.CheckRejectedCardPlayer(_cardPlayer, _cardsTable);
	}

	private void OnlyShowOnecardPlayerDeck() {
		// Once the pile holds more than one card, a single face-down sprite replaces it at (-20,
		// 354); every pile card is then removed from the scene and the list emptied.
		if(playerDeck.size() > 1 && showDeckPlayer != true) {
			showDeckPlayer = true;
			spriteDeckPlayer.setPosition(-20,CAMERA_HEIGHT/2 + 354 - 240);
			mMainScene.getLastChild().attachChild(spriteDeckPlayer);
		}

		for(Card card : playerDeck) {
			mMainScene.unregisterTouchArea(card);
			mMainScene.getLastChild().detachChild(card);
		}
		playerDeck.clear();
	}

	private void OnlyShowOneCardCpuDeck() {
		// Same collapse for the computer's pile, with its single sprite at (650, 0).
		if(cpuDeck.size() > 1 && showDeckCpu != true) {
			showDeckCpu = true;
			spriteDeckCpu.setPosition(650,0);
			mMainScene.getLastChild().attachChild(spriteDeckCpu);
		}

		for(Card card : cpuDeck) {
			mMainScene.unregisterTouchArea(card);
			mMainScene.getLastChild().detachChild(card);
		}

		cpuDeck.clear();

	}
	
	private void showAds() {
		// Resumes the banner view and makes it visible; it runs on the main thread through
		// adsHandler.
		mobfoxView.resume();
		mobfoxView.setVisibility(View.VISIBLE);
	}
	
	private void unshowAds() {
		// Pauses and hides the banner; the Playing state posts this every frame, so the banner
		// stays hidden throughout play.
		mobfoxView.pause();
		mobfoxView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void bannerLoadFailed(RequestException requestException) {
		// The failure message is posted to the main-thread handler and only logged.
		updateHandler.post(new Runnable() {
			public void run() {
				System.out.println("Fallo leyendo anuncio\n");
			}
		});
	}

	@Override
	public void bannerLoadSucceeded() {

	}

	@Override
	public void noAdFound() {

	}

}
