/*
 * Builds a 40-card deck in four suits of ten values and shuffles it in place; callers then read
 * cards by position through get. Every card shares the one flip sound and selection sprite passed
 * in.
 */
package com.raltato;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Deck 
{
	// ============================================
	// Properties
	// ============================================
	
	ArrayList<Card> deck = new ArrayList<Card>(40);
	int index = 0;
	
	// ============================================
	// Initialization
	// ============================================
	
	/** Create deck */
	Deck (TextureRegion[] mCardTextureRegion, Sound mCardFlipSound, Sprite selectedCard)
	{		
		int i = 0;
		
		// Index i picks the suit by tens and the value as i+1 minus the suit offset, so i=0 gives
		// 1 of "O", i=23 gives 4 of "E" and i=39 gives 10 of "B". The texture array needs at least
		// 40 regions.
		while (i < 40)
		{			
			if (i < 10) 
			{
				Card card = new Card(0, 150, mCardTextureRegion[i], i + 1, "O", mCardFlipSound, selectedCard);
				deck.add(card);	
			}
			
			if (i > 9 && i < 20)
			{
				Card card = new Card(0, 150, mCardTextureRegion[i], i + 1 - 10, "C", mCardFlipSound, selectedCard);
				deck.add(card);	
			}
			
			if (i > 19 && i < 30)
			{
				Card card = new Card(0, 150, mCardTextureRegion[i], i + 1 - 20, "E", mCardFlipSound, selectedCard);
				deck.add(card);	
			}
			
			if (i > 29 && i < 40)
			{
				Card card = new Card(0, 150, mCardTextureRegion[i], i + 1 - 30, "B", mCardFlipSound, selectedCard);
				deck.add(card);	
			}
			
			i++;
		}
	}	
	
	/** Shuffle the deck */
	public void Shuffle ()
	{
		Random  generator = new Random();
		
		int i = 0;
		
		while (i < 40)
		{
			// Picks a slot from i to 39 and swaps it into slot i. At i=39, nextInt(1) is 0, so
			// that card swaps with itself.
			int indice = i + generator.nextInt(40 - i);
			
			Card c = deck.get(indice);
			deck.set(indice, deck.get(i));
			deck.set(i, c);
			
			i++;
		}
	}
	
	/** Allow access to the ArrayList inside the object */
	public Card get (int ind)
	{
		return deck.get(ind);		
	}
}
