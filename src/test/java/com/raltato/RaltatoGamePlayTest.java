/*
 * Plays the game through GameHost touches and checks turns against IACpu: a Play whose sum is not
 * 15 changes nothing, a real capture moves cards to the player's pile, a thrown card that could
 * capture goes to the CPU, and the CPU either captures or throws its lowest card. Loops are capped
 * at 200 turns, so a run without the needed deal fails instead of hanging.
 */
package com.raltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaltatoGamePlayTest {

	/** Plays turns until the player's hand can capture, and returns that capture */
	private static ArrayList<Card> turnWithACapture(RaltatoGame game) {
		// Each pass waits for the player's turn, starting new rounds from the score panel, and
		// returns the first capture IACpu finds for a hand card; otherwise playTurn throws a card,
		// since none could capture.
		for (int turns = 0; turns < 200; turns++) {
			GameHost.nextTurnOfAnyRound(game);
			for (Card card : game.player.handPlayer) {
				ArrayList<Card> capture = GameHost.capture(game, card);
				if (!capture.isEmpty())
					return capture;
			}
			GameHost.playTurn(game);
		}
		throw new AssertionError("no capture in 200 turns");
	}

	@Test
	public void playCapturesFifteenAndNothingElse() {
		RaltatoGame game = GameHost.startGame();

		// the deal: three cards each, four on the table unless the dealer took them at once
		assertTrue(GameHost.nextTurn(game));
		assertEquals(3, game.player.handPlayer.size());
		assertEquals(3, game.cpu.handPlayer.size());
		assertEquals(game.cardsTable.isEmpty() ? "RALTATO DEALER" : "START", game.msgGame.getText());
		assertTrue(game.cardsTable.isEmpty() || game.cardsTable.size() == 4);

		// a turn with a capture and a table card that does not make 15 with its hand card
		ArrayList<Card> capture;
		Card wrong = null;
		// The hand card with this table card alone must not reach 15; the card may still belong to
		// the capture, as 2 does in 7 + 2 + 6, because 7 + 2 is 9.
		while (true) {
			capture = turnWithACapture(game);
			for (Card card : game.cardsTable)
				if (capture.get(0).value + card.value != 15)
					wrong = card;
			if (wrong != null)
				break;
			GameHost.playTurn(game);
		}
		Card handCard = capture.get(0);
		int handSize = game.player.handPlayer.size();
		int tableSize = game.cardsTable.size();
		// stats[5] is checked to grow by exactly the captured card count.
		int pile = game.player.stats[5];

		// Play with the wrong card captures nothing, the turn stays
		GameHost.touch(game, handCard);
		GameHost.touch(game, wrong);
		GameHost.touch(game, game.PlayButton);
		GameHost.idle(1);
		assertEquals(handSize, game.player.handPlayer.size());
		assertEquals(tableSize, game.cardsTable.size());
		assertEquals(pile, game.player.stats[5]);
		assertSame(RaltatoGame.TurnGame.SinglePlayer, GameHost.turn(game));

		// leave both, then capture
		GameHost.touch(game, wrong);
		GameHost.touch(game, handCard);
		GameHost.play(game, capture);
		assertTrue(game.playerDeck.containsAll(capture));
		assertFalse(game.player.handPlayer.contains(handCard));
		for (Card card : capture)
			assertFalse(game.cardsTable.contains(card));
		assertEquals(pile + capture.size(), game.player.stats[5]);
		// Taking every table card, one fewer than the capture's size, is expected to show RALTATO.
		if (capture.size() - 1 == tableSize)
			assertEquals("RALTATO", game.msgGame.getText());
		assertSame(RaltatoGame.TurnGame.MachinePlayer, GameHost.turn(game));
	}

	@Test
	public void throwingACardThatCouldCaptureLetsTheCpuTakeIt() {
		RaltatoGame game = GameHost.startGame();
		ArrayList<Card> lost = turnWithACapture(game);
		Card thrown = lost.get(0);
		int cpuPile = game.cpu.stats[5];

		GameHost.throwCard(game, thrown);
		assertTrue(game.cardsTable.contains(thrown));
		assertFalse(game.player.handPlayer.contains(thrown));

		// The CPU is expected to take exactly lost: the thrown card plus the table cards IACpu
		// picked before the throw.
		GameHost.waitFor(game, g -> !g.cardsTable.contains(thrown), "the CPU to take the thrown card");
		assertEquals("CAPTURE CARDS", game.msgGame.getText());
		assertTrue(game.cpuDeck.containsAll(lost));
		assertEquals(15, GameHost.sum(lost));
		assertEquals(cpuPile + lost.size(), game.cpu.stats[5]);
	}

	@Test
	public void cpuCapturesOrThrowsItsLowestCard() {
		RaltatoGame game = GameHost.startGame();
		boolean captured = false;
		for (int turns = 0; turns < 200 && !captured; turns++) {
			GameHost.nextTurnOfAnyRound(game);
			GameHost.playTurn(game);
			// An empty snapshot is contained in any later hand, so the wait below could never end;
			// such turns are skipped.
			if (game.cpu.handPlayer.isEmpty())
				continue;
			ArrayList<Card> cpuHand = new ArrayList<Card>(game.cpu.handPlayer);
			ArrayList<Card> cpuDeck = new ArrayList<Card>(game.cpuDeck);
			int cpuPile = game.cpu.stats[5];
			GameHost.waitFor(game, g -> !g.cpu.handPlayer.containsAll(cpuHand), "the CPU's turn");

			// Removing the cards still held leaves the one the CPU played.
			cpuHand.removeAll(game.cpu.handPlayer);
			Card played = cpuHand.get(0);
			if (game.cardsTable.contains(played)) {
				ArrayList<Card> table = new ArrayList<Card>(game.cardsTable);
				table.remove(played);
				// The hand is rebuilt as before the turn and the table as it was without the
				// thrown card, so IACpu must find no capture from that state.
				cpuHand.addAll(game.cpu.handPlayer);
				assertTrue(new IACpu().SelectedCards(cpuHand, table).isEmpty());
				for (Card card : cpuHand)
					assertTrue(played.value <= card.value);
			} else {
				// Cards new to the CPU's pile are what it captured, led by its played card and
				// summing to 15.
				ArrayList<Card> taken = new ArrayList<Card>(game.cpuDeck);
				taken.removeAll(cpuDeck);
				assertTrue(taken.contains(played));
				assertEquals(15, GameHost.sum(taken));
				assertEquals(cpuPile + taken.size(), game.cpu.stats[5]);
				captured = true;
			}
		}
		assertTrue("the CPU captured", captured);
	}
}
