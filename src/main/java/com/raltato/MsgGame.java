package com.raltato;

import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * A text message that grows every frame until its duration has passed and then hides.
 */
public class MsgGame extends ChangeableText {

	// ===========================================================
	// Properties
	// ===========================================================
	
	/** Flag used to control the growing animation */
	boolean isActive = false;
	
	/** Duration of the message animation */
	float duration = 0;
	
	/** Elapsed of time used in animation */
	float elapsed = 0;
	
	/** Current scale of the message during the animation */
	float percentScale;
	
	/** Is this object detached to the scene? */
	public Boolean detach = false;
	
	// ===========================================================
	// Init
	// ===========================================================
	
	public MsgGame(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign, int pCharactersMaximum)  {
		super(pX, pY, pFont, pText, pHorizontalAlign, pCharactersMaximum);
		
		/** Default color of a message is yellow */
		this.setColor(1, 1, 0);	
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		
		if (isActive) {
			
			/** Update the elapsed time */
			AccumulateElapsedTime(pSecondsElapsed);
							
			// The scale is reset and the message hidden, so the next InitMsgGame starts from
			// normal size.
			if(elapsed > duration) {						/** The animation has finished */
				elapsed = 0;
				isActive = false;
				duration = 0;
				this.setScale(1);
				this.setVisible(false);								
			}
			else {
				
				// Growth is 0.05 per frame, tied to the frame rate. For example, after 30 frames a
				// message starting at scale 1 reaches 2.5.
				percentScale = this.getScaleX() + 0.05f;
				
				this.setScale(percentScale);
			}
							
		}
	}
	
	 /** Updates the total elapsed time */
	private void AccumulateElapsedTime(float pSecondsElapsed) {
		elapsed += pSecondsElapsed;			
	}
	
	/**
	 * Receive a message and activate this object to play a growing animation on the message 
	 * @param _text Message received to display
	 * @param posX Position X where to show the message
	 * @param posY Position Y where to show the message
	 * @param _font Font for the message (not used)
	 * @param _duration Duration of the effect
	 */
	public void InitMsgGame(String _text, int posX, int posY, Font _font, float _duration) {
		
		// The scale is not reset here. With a zero duration the message hides on the first update
		// that has time in it.
		this.setVisible(true);
		this.setText(_text);
		this.setPosition(posX, posY);
		duration = _duration;
		elapsed = 0;
		isActive = true;
		
	}
	
}
