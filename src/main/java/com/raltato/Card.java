package com.raltato;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A card sprite that carries its value and suit and runs its own move, flip and selection-pulse
 * animations each frame, driven by the boolean flags below.
 */
public class Card extends Sprite {
	
	// ===========================================================
	// Properties
	// ===========================================================	
	
	int value;
	String cardID;
	String suit;
	Sprite selectedCard;																/** The sprite showed when a card is selected */
							
	// ===========================================================
	// Initialization
	// ===========================================================
	
	public Card(float pX, float pY, TextureRegion pTextureRegion, int _value, String _suit, Sound FlipSound, Sprite _selectedCard) {
		super(pX, pY, pTextureRegion);
		
		this.newPosX = pX;
		this.newPosY = pY;
		this.suit = _suit;
		this.value = _value;
		// The ID is the value followed by the suit, e.g. value 7 with suit "O" gives "7O". Player
		// matches cards by this string.
		this.cardID = Integer.toString(value) + suit;
		
		this.animate = false;											/** Move this card?  */
		this.flip = false;												/** Flip this card? */
		this.percent = 0;												/** Percent used to interpolate between two positions */
		this.selected = false;											/** Is this card selected by the player? */
		this.moveTouch = false;											/** Is this card moving using the touch system? */
		this.percent = 0;
		this.elapsed = 0;												
		this.mCardFlipSound = FlipSound;
		this.activateFlipSound = false;	
		this.flipAndAnimate = false;									/** Does this card move flipping while moving? */
		this.inverseFlip = false;										/** Does this card flip BACK? */
		this.selectedCard = _selectedCard;
		this.alphaPlus = false;											/** Is the color of the selected card increasing? */
		this.alphaMinor = true;											/** Is the color of the selected card decreasing? */
		this.alpha = 1;													/** Current alpha level */
		
		// The face position has to be read before the region is moved to the back image just
		// below, because the forward flip restores the card to this position.
		this.posTextureX = pTextureRegion.getTexturePositionX();		/** Default card texture X position */
		this.posTextureY = pTextureRegion.getTexturePositionY();		/** Default card texture Y position */
		
		/** Configure the card to be born flipped */
		pTextureRegion.setTexturePosition(0, cardHeight*4 + 1);			/** Position of the flipped texture */

	}

	// ===========================================================
	// Variables used to store interpolation information 
	// ===========================================================
	
	float positionSourceX;
	float positionSourceY;	
	float positionDeltaY;
	float positionDeltaX;
	boolean animate;																	/** Move this card? */
	boolean flip;																		/** Flip this card? */
	/**
	 * With height 126 the back image is read from x 0, y 126*4 + 1 = 505.
	 */
	int cardHeight = 126;																/** Height of a card in the texture */
	int cardWidth = 90;																	/** Width of a card in the texture */
	float duration;
	float transitionDuration;														/** Duration of the move, apart from the flip's */
	float newPosX;																		/** New position X after animation */
	float newPosY;																		/** New position Y after animation */
	float percent;																		/** Percent used to interpolate between two positions */
	Boolean selected;																	/** Is this card selected by the player? */	
	Boolean moveTouch;																	/** Is this card moving using the touch system? */
	float elapsed;																		/** Elapsed of time used in animation */
	private Sound mCardFlipSound;														/** The sound used in the card flipping */
	boolean activateFlipSound;															/** Flag used to reproduce the sound when the card starts flipping */
	boolean flipAndAnimate;																/** Does this card move flipping while moving? */
	boolean inverseFlip;																/** Does this card flip BACK? */
	Boolean alphaPlus;																	/** Is the color of the selected card increasing? */
	Boolean alphaMinor;																	/** Is the color of the selected card decreasing? */
	float alpha;																		/** Current alpha level */
	float posTextureX;																	/** Default card texture X position used in the flipping */
	float posTextureY;																	/** Default card texture Y position used in the flipping */

	// ===========================================================
	// Methods
	// ===========================================================
	
	@Override
	public void setAlpha(float pAlpha) {			
		// This changes only the selection sprite, never the card itself, so the selection pulse
		// fades the highlight while the card stays opaque.
		selectedCard.setAlpha(pAlpha);
		selectedCard.setColor(pAlpha, pAlpha, pAlpha);
	}
	

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		// The selection pulse steps alpha by 0.05 each frame, down to about 0.35 and back up to 1.
		// It counts frames, not seconds, so its speed follows the frame rate.
		if (selected) {
			
			if (alphaMinor)         
			{
				alpha -= .05;		
				
				if (alpha > 0.35)
					setAlpha(alpha);				
				else
				{
					alphaMinor = false;
					alphaPlus = true;
				}
			}
			
			// This is checked after the fading branch, so on the frame where fading turns into
			// brightening, alpha is stepped back up in that same frame.
			if (alphaPlus) {
				
				alpha += .05;
				
				if (alpha <= 1) 
					setAlpha(alpha);				
				else
				{
					alphaMinor = true;
					alphaPlus = false;
				}
			}
						
		}
					
		// In this mode the flip runs first. Movement only starts once UpdateFlip clears flip, so
		// the two happen one after the other, not at the same time.
		if (flipAndAnimate)   																				/** Are going to move flipping the card? */
		{
			
			if (flip)						/** Flip the card while moving if this card was selected for burning */
			{
				// The sound plays once per flip. The flag is cleared when the flip ends.
				if (activateFlipSound != true)
				{				
					activateFlipSound = true;
					mCardFlipSound.play();
				}
				
				duration = 0.5f;
				UpdateFlip(pSecondsElapsed);
			}
			
			if (!flip && animate)			/** Move the card while flipping if this card was selected for burning */
				Transition(pSecondsElapsed);		
					
		}
		else {
			
			// Outside the combined mode, flips and inverse flips wait until any move has finished.
			if (flip && !animate)			/** Flip the card if hasn't been selected for burning and it isn't moving */
			{
				if (activateFlipSound != true)
				{										
					activateFlipSound = true;
					mCardFlipSound.play();
				}
				
				duration = 0.5f;
				
				UpdateFlip(pSecondsElapsed);
			}
			
			if (inverseFlip && !animate)	/** Flip BACK the card */
			{						
				if (activateFlipSound != true)
				{										
					activateFlipSound = true;
					mCardFlipSound.play();
				}
				
				duration = 0.5f;
				
				UpdateFlipInverse(pSecondsElapsed);
			}
			
			if (animate)					/** Move the card if it isn't flipping */
			{		
				Transition(pSecondsElapsed);
			}
		}
				
		// The engine's own update still has to run after the card logic.
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	/** Draws the selection sprite behind the card when it is selected */
	@Override
	protected void onManagedDraw(GL10 pGL, Camera pCamera) {
		
		if (selected)
		{
			// The highlight sits 5 px up and left of the card and is drawn first, so the card
			// covers it.
			selectedCard.setPosition(this.getX() - 5, this.getY() - 5);			
			selectedCard.onDraw(pGL, pCamera);		
		}
		
		super.onManagedDraw(pGL, pCamera);
	}
		
	/**
	 * This sets the position directly, with no animation. The move source and target are left
	 * unchanged.
	 */
	public void initPosition (float posX, float posY) {		
		mX = posX;
		mY = posY;		
	}
	
	
	/**
	 * The move starts from the current position and lasts _duration seconds. Transition shares
	 * elapsed and percent with the flip code, so neither is reset here.
	 */
	public void StartTransition(float _newPosX, float _newPosY, float _duration)		/** Start moving the card */
	{
		/** Record duration */
		this.transitionDuration = _duration;
		
		/** Record the target */
		this.newPosX = _newPosX;
		this.newPosY = _newPosY;
		
		/** Record the current position of the card as the source */
		this.positionSourceX = mX;
		this.positionSourceY = mY;
		
		/** Compute the deltas */
		positionDeltaX = newPosX - positionSourceX;
		positionDeltaY = newPosY - positionSourceY;
		
		/** Enable the updates */
		animate = true;

	}
	
	/**
	 * _duration applies only to the move. The flip always lasts 0.5 s.
	 */
	public void StartFlipAndAnimate(float _pX, float _pY, float _duration) 
	{		
		flipAndAnimate = true;																	/** Set to also animate (move) when the card is flipping */		
		
		flip = true;																			/** Set to also flip */
		
		StartTransition(_pX, _pY, _duration);													/** Start moving the card */
	}
		
	
	private void Transition(final float pSecondsElapsed)
	{
		/** Compute elapsed time */
		this.AccumulateElapsedTime(pSecondsElapsed);
		
		// Once the time runs out, the card snaps exactly to the target so rounding cannot leave it
		// short. A zero duration snaps on the first frame that has time in it.
		if(elapsed > transitionDuration)	/** Finish the animation and set the position equal to the target position in the animation ended */
		{
			mX = newPosX;
			mY = newPosY;
			
			animate = false;
			percent = 0;
			elapsed = 0;
			
			if (flipAndAnimate) 
				flipAndAnimate = false;
							
		}
		else					/** Interpolate between the current position and the target position */ 
		{
			// Here percent is a fraction from 0 to 1. For example, with a 0.5 s move and 0.05 s
			// frames it grows by 0.1 per frame.
			percent += (pSecondsElapsed / transitionDuration);
			mX = positionSourceX + positionDeltaX * percent;
			mY = positionSourceY + positionDeltaY * percent;
		}			
	}
	
	private void UpdateFlip(final float pSecondsElapsed)
	{			
		/** Update the elapsed time */
		AccumulateElapsedTime(pSecondsElapsed);
				
		if(elapsed > duration)									/** The flip has finished */
		{
			flip = false;
			elapsed = 0;
			percent = 0;
			setScale (1,1);										/** Restore the original scale */
			activateFlipSound = false;
			getTextureRegion().setTexturePosition((int)posTextureX, (int)posTextureY);								/** Update the card's sprite */
		}
		else													/** Interpolate between start and end size */
		{
			// Here percent runs from 0 to 100. For example, with a 0.5 s flip and 0.05 s frames it
			// grows by 10 per frame. In the first half the X scale shrinks from 1 to 0, and in the
			// second half it grows back while showing the face. The image is swapped only when the
			// card is edge-on.
			percent += (pSecondsElapsed / duration) * 100;
			
			// Wrapping keeps the scale formulas between 0 and 1 if a frame pushes percent past 100
			// before elapsed exceeds the duration.
			if (percent >= 100)
				percent = 0;
			
			if (percent < 50) 
				setScaleX(1 - ((percent/100)*2));
			else
			{
				setScale(((percent/100)*2) - 1, 1);							/** Scale the sprite in X in order to simulate a turning */				
				getTextureRegion().setTexturePosition((int)posTextureX, (int)posTextureY);			/** Update the card's sprite */
			}				
			
		}
	}
	
	/**
	 * This mirrors UpdateFlip but ends on the back image.
	 */
	private void UpdateFlipInverse(final float pSecondsElapsed)
	{			
		/** Update the elapsed time */
		AccumulateElapsedTime(pSecondsElapsed);
				
		if(elapsed > duration)									/** The flip has finished */
		{
			inverseFlip = false;
			elapsed = 0;
			percent = 0;
			setScale (1,1);										/** Restore the original scale */
			activateFlipSound = false;
			getTextureRegion().setTexturePosition(0, cardHeight*4 + 1);	/** Update the card's sprite */
		}
		else													/** Interpolate between start and end size */
		{
			percent += (pSecondsElapsed / duration) * 100;
			
			if (percent >= 100)
				percent = 0;
			
			if (percent < 50) 
				setScaleX(1 - ((percent/100)*2));
			else
			{
				setScale(((percent/100)*2) - 1, 1);				/** Scale the sprite in X in order to simulate a turning */				
				getTextureRegion().setTexturePosition(0, cardHeight*4 + 1);				/** Update the card's sprite */
			}				
			
		}
	}
	
	private void AccumulateElapsedTime(float pSecondsElapsed)
	{
		elapsed += pSecondsElapsed;			
	}

	public void initPositionTexture(){
		getTextureRegion().setTexturePosition(0, cardHeight*4 + 1);
	}
	
	/**
	 * This clears animation and selection state and the scale. The position and texture are left
	 * as they are.
	 */
	public void ResetCard()
	{
		this.animate = false;
		this.flip = false;
		this.percent = 0;
		this.selected = false;
		this.moveTouch = false;
		this.percent = 0;
		this.elapsed = 0;
		this.activateFlipSound = false;
		this.flipAndAnimate = false;
		this.inverseFlip = false;
		this.alphaPlus = false;		
		this.alphaMinor = true;
		this.alpha = 1;
		this.setScale(1, 1);
	}
	

}
