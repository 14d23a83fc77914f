package com.raltato;

import java.util.ArrayList;

public class IACpu {

	// ===========================================================
	// Constants
	// ===========================================================

	/** Sum of the cards needed to capture */
	private static final int CAPTURE_SUM = 15;

	// ===========================================================
	// Methods
	// ===========================================================

	/** Return the capture of the cpu: a card of the hand followed by the table cards that sum 15 with it, the one with most cards; empty if there isn't any */
	public ArrayList<Card> SelectedCards(ArrayList<Card> hand, ArrayList<Card> table) {

		// Strict > keeps the earlier hand card when captures are the same size. An empty hand
		// returns the empty list.
		ArrayList<Card> bestCapture = new ArrayList<Card>();

		for (Card card : hand) {
			ArrayList<Card> capture = BestCapture(card, table);

			if (capture.size() > bestCapture.size())
				bestCapture = capture;
		}

		return bestCapture;
	}

	/** Return the card of the hand thrown to the table when the cpu can't capture: the one of lowest value */
	public Card DiscardCards(ArrayList<Card> table, ArrayList<Card> hand) {

		// The hand must not be empty. Only hand cards are compared, and ties keep the first lowest
		// card.
		Card rejectedCard = hand.get(0);

		for (Card card : hand)
			if (card.value < rejectedCard.value)
				rejectedCard = card;

		return rejectedCard;
	}

	/** Return the card thrown by the player followed by the table cards it could have captured, which the cpu takes; empty if there aren't any */
	public ArrayList<Card> CheckRejectedCardPlayer(Card card, ArrayList<Card> table) {
		return BestCapture(card, table);
	}

	/** Return the card followed by the most table cards that sum 15 with it; empty if no table cards do */
	private ArrayList<Card> BestCapture(Card card, ArrayList<Card> table) {

		ArrayList<Card> bestCapture = new ArrayList<Card>();
		int tam = table.size();

		/** Every subset of the table is a mask of bits, one bit for each card */
		for (int mask = 1; mask < (1 << tam); mask++) {

			int sum = card.value;

			for (int i = 0; i < tam; i++)
				if ((mask & (1 << i)) != 0)
					sum += table.get(i).value;

			// Strict > keeps the lowest mask among captures of equal size.
			if (sum == CAPTURE_SUM && Integer.bitCount(mask) + 1 > bestCapture.size()) {
				bestCapture = new ArrayList<Card>();
				bestCapture.add(card);

				for (int i = 0; i < tam; i++)
					if ((mask & (1 << i)) != 0)
						bestCapture.add(table.get(i));
			}
		}

		return bestCapture;
	}
}
