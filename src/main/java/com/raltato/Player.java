package com.raltato;

import java.util.ArrayList;

/**
 * A player's hand, points and statistics.
 */
public class Player 
{
	
	// ============================================
	// Properties
	// ============================================
	
	public int totalPoints;
	ArrayList<Card> handPlayer;	
	int cardSelected;
	String playerName;
	/**
	 * Slots written here: 1 counts Raltatos, 2 counts sevens, 3 counts the "7O" card, 4 counts "O"
	 * cards and 5 counts cards taken. Slot 0 is not written in this class.
	 */
	public int[] stats = new int[6];

	// ============================================
	// Initialization
	// ============================================
	
	/** Create a new player name and hand */
	Player(String name)	
	{
		this.playerName = name;
		handPlayer = new ArrayList<Card>(3);
		this.cardSelected = -1;
		totalPoints = 0;
	}	

	/** Refresh stats when there is no more cards on the deck, the game has ended and a round should be checked */
	public void RefreshStatsLastCards(ArrayList<Card> newCardList) {
		
		int i = 0;
		int tam = newCardList.size();
		
		// STATS
		this.stats[5] += tam;
		
		while (i < tam)
		{
			// The "7O" card is counted in slots 3, 2 and 4.
			if (newCardList.get(i).cardID.equals("7O"))			/** Number of 7 of Gold cards */		
				this.stats[3]++;
						
			if (newCardList.get(i).value == 7)					/** Number of 7s */			
				this.stats[2]++;
			
			// This compares references. It matches because Deck builds every suit from the literal
			// "O", and identical string literals share one interned instance.
			if (newCardList.get(i).suit == "O")					/** Number of cards of gold */
				this.stats[4]++;
			
			i++;
		}		
	}
	
	/** Refresh stats when a Raltato by the dealer occurs, after dropping the card */
	public void RefreshStatsRaltatoHandDealer(ArrayList<Card> newCardList) {
		
		stats[1]++;			/** Increase the count of escobas */
		
		RefreshStatsLastCards(newCardList);
	}
	
	/** Refresh stats when a player successfully capture or not the table's card */
	public void RefreshStatsPlayerLostCards(ArrayList<Card> newCardList, int tamTableCards) 
	{
		// Equal sizes mean the whole table was taken.
		if (newCardList.size() == tamTableCards)	/** If there was an Raltato, the new size will be the same as the table was */
			stats[1]++;
		
		// STATS
		RefreshStatsLastCards(newCardList);
	}
	
	/** Refresh stats when a player successfully capture or not the table's card */
	public void RefreshStats(Card card, ArrayList<Card> selectedCards, int tamTableCards) 
	{
		int i = 0;
	
		if (selectedCards.size() == tamTableCards)	/** If there was an Raltato, the new size will be the same as the table was */
			this.stats[1]++;
		
		// STATS
		this.stats[5] += selectedCards.size() + 1;
		
		// Working on a copy keeps the caller's list unchanged when the played card is added.
		ArrayList<Card> newCardList = new ArrayList<Card>(selectedCards);
		newCardList.add(card);
		
		while (i < newCardList.size())
		{
			if (newCardList.get(i).cardID.equals("7O"))			/** Number of 7 of Gold cards */		
				this.stats[3]++;
						
			if (newCardList.get(i).value == 7)					/** Number of 7s */			
				this.stats[2]++;
			
			if (newCardList.get(i).suit == "O")					/** Number of cards of gold */
				this.stats[4]++;
			
			i++;
		}		
				
	}

	/** Return true if the player has at least one card animating */
	public boolean isAnimating() {
		
		// Only moving or flipping cards count. Inverse flips and selection pulses do not.
		for (Card card : handPlayer)
			if (card.animate || card.flip)
				return true;
		
		return false;
	}
	
	/** Reset the stats variable */
	public void ResetStats() {
		int i = 0;
		
		while (i < 6) {			
			stats[i] = 0;
			i++;
		}
		
	}
	
	
}
