/*
 * Checks IACpu on hand-built cards: the largest capture of 15 across a hand, the lowest-value
 * discard, and the capture of a card the player threw away, including the empty results.
 */
package com.raltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class IACpuTest {

	private final IACpu ia = new IACpu();

	/**
	 * Only value and suit vary; IACpu reads nothing of a card but its value, so the fixed other
	 * arguments do not affect these results.
	 */
	private static Card card(int value, String suit) {
		return new Card(0, 0, new TextureRegion(null, 0, 0, 90, 126), value, suit, null, null);
	}

	private static ArrayList<Card> cards(Card... cards) {
		return new ArrayList<Card>(Arrays.asList(cards));
	}

	@Test
	public void cpuCapturesFifteenWithTheMostCards() {
		Card seven = card(7, "O");
		Card two = card(2, "C"), six = card(6, "E");
		ArrayList<Card> hand = cards(card(9, "O"), seven);
		// Table order is 8, 2, 6, 10: for the 7, mask {8} gives a two-card capture first, then
		// mask {2, 6} gives three and replaces it; the 9 only reaches {6}, so the 7's capture wins
		// and keeps table order.
		ArrayList<Card> table = cards(card(8, "C"), two, six, card(10, "B"));

		// 9+6, 7+8 and 7+2+6 make 15: the three-card capture wins, led by its hand card
		ArrayList<Card> capture = ia.SelectedCards(hand, table);
		assertSame(seven, capture.get(0));
		assertEquals(cards(seven, two, six), capture);

		// a sweep of the whole table is always the largest capture
		ArrayList<Card> sweep = ia.SelectedCards(cards(card(4, "O")), cards(card(5, "C"), card(6, "E")));
		assertEquals(3, sweep.size());
		assertEquals(15, GameHost.sum(sweep));

		// no hand card can make 15
		assertTrue(ia.SelectedCards(cards(card(1, "O"), card(2, "C")), cards(card(3, "E"), card(4, "B"))).isEmpty());
		// An empty table yields no masks at all, since the loop starts at 1 and 1 << 0 is 1.
		assertTrue(ia.SelectedCards(cards(card(5, "O")), new ArrayList<Card>()).isEmpty());
	}

	@Test
	public void cpuDiscardsItsLowestCard() {
		Card two = card(2, "E");
		assertSame(two, ia.DiscardCards(cards(card(1, "C")), cards(card(9, "O"), two, card(4, "B"))));
	}

	@Test
	public void cpuTakesWhatThePlayerThrewAwayElseNothing() {
		Card thrown = card(10, "B");
		// Mask {5} gives a two-card capture first, and the later mask {2, 3} gives three and
		// replaces it.
		Card five = card(5, "O"), two = card(2, "C"), three = card(3, "E");
		// 10+5 and 10+2+3 make 15: the CPU takes the thrown card and the most cards
		assertEquals(cards(thrown, two, three), ia.CheckRejectedCardPlayer(thrown, cards(five, card(9, "E"), two, three)));
		assertTrue(ia.CheckRejectedCardPlayer(card(1, "O"), cards(card(2, "C"), card(3, "E"))).isEmpty());
	}
}
