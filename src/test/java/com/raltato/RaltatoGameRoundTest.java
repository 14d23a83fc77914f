/*
 * Plays whole rounds and games through GameHost and checks the score panel: round points against
 * the rules, totals kept into the next round, the game-over winner and trophy, the info button's
 * held panel, the menu pause and the ad banner's visibility. Round counts are capped, so an
 * unlucky run fails rather than looping forever.
 */
package com.raltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaltatoGameRoundTest {

	/** The round's points as the rules count them: a point a Raltato, and one for the most of each other stat */
	private static int points(Player side, Player other) {
		// stats[2] to stats[5] each give a point only to a strictly larger count, so a tie gives
		// none to either side; for example stats[1] = 2, more in stats[2] and stats[5], and a tie
		// in stats[3] give 4.
		int points = side.stats[1];
		for (int i = 2; i < 6; i++)
			if (side.stats[i] > other.stats[i])
				points++;
		return points;
	}

	/** The score panel's text for each stat of both sides, as ShowGameStats lays them out after the five headings */
	private static void assertPanelShowsStats(RaltatoGame game) {
		for (int i = 0; i < 6; i++) {
			// Player stats take panel texts 5 to 10 and CPU stats 11 to 16, in stats order.
			assertEquals(String.valueOf(game.player.stats[i]), game.tScore.get(5 + i).getText());
			assertEquals(String.valueOf(game.cpu.stats[i]), game.tScore.get(11 + i).getText());
		}
	}

	private static void menuKey(RaltatoGame game) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
	}

	private static Sprite menuItem(RaltatoGame game, int index) {
		// Items are taken by position among the children of the menu scene's last child; the test
		// expects 0 to continue and 1 to leave.
		return (Sprite) game.mMenuScene.getLastChild().getChild(index);
	}

	@Test
	public void roundEndCountsThePointsAndThePanelStartsTheNextRound() {
		RaltatoGame game = GameHost.startGame();
		GameHost.playRound(game);

		// Both piles together hold all 40 cards once a round ends.
		assertEquals(40, game.player.stats[5] + game.cpu.stats[5]);
		assertEquals(points(game.player, game.cpu), game.player.stats[0]);
		assertEquals(points(game.cpu, game.player), game.cpu.stats[0]);
		// After the first round each total equals that round's points.
		assertEquals(game.player.stats[0], game.player.totalPoints);
		assertEquals(game.cpu.stats[0], game.cpu.totalPoints);
		assertEquals(" " + game.player.totalPoints, game.tScore.get(3).getText());
		assertEquals(" " + game.cpu.totalPoints, game.tScore.get(4).getText());
		assertPanelShowsStats(game);
		assertTrue(GameHost.shown(game, game.tTouchContinue));
		assertEquals("Touch score panel to continue.", game.tTouchContinue.getText());
		assertFalse(game.PlayButton.isVisible());

		int playerTotal = game.player.totalPoints;
		// Touching the panel starts the next round: piles are cleared and totals kept.
		GameHost.touch(game, game.score);
		assertFalse(GameHost.shown(game, game.score));
		assertFalse(GameHost.shown(game, game.tTouchContinue));
		assertEquals(RaltatoGame.gameState.Shuffling, game.GameState);
		assertEquals(0, game.player.stats[5] + game.cpu.stats[5]);
		assertTrue(GameHost.nextTurn(game));
		assertEquals(3, game.player.handPlayer.size());
		assertEquals(playerTotal, game.player.totalPoints);
	}

	@Test
	public void aMissedCaptureWithTheRoundsLastCardGoesToTheCpuBeforeTheRoundEnds() {
		RaltatoGame game = GameHost.startGame();
		for (int round = 0; round < 30; round++) {
			GameHost.nextTurnOfAnyRound(game);
			boolean missed;
			do {
				Card last = game.player.handPlayer.get(0);
				// Targets the round's last card: deck index at least 39, an empty CPU hand and one
				// player card that could capture; throwing it checks that the CPU still takes it
				// before the count, so the piles hold 40.
				missed = game.deckGame.index >= 39 && game.cpu.handPlayer.isEmpty() && game.player.handPlayer.size() == 1
					&& !GameHost.capture(game, last).isEmpty();
				if (missed)
					GameHost.throwCard(game, last);
				else
					GameHost.playTurn(game);
			} while (GameHost.nextTurn(game));
			GameHost.waitFor(game, g -> GameHost.shown(g, g.score), "the score panel");
			assertEquals(40, game.player.stats[5] + game.cpu.stats[5]);
			// missed keeps its value from the round's last turn, so success needs that last turn
			// to be the throw.
			if (missed)
				return;
		}
		fail("no round ended on a missed capture");
	}

	@Test
	public void gameOverShowsTheWinnerAndThePanelStartsANewGame() {
		RaltatoGame game = GameHost.startGame();
		for (int round = 0; round < 40 && game.GameState != RaltatoGame.gameState.GameOver; round++) {
			GameHost.playRound(game);
			GameHost.touch(game, game.score);
		}
		assertEquals(RaltatoGame.gameState.GameOver, game.GameState);
		int player = game.player.totalPoints, cpu = game.cpu.totalPoints;
		// Game over is expected once either total reaches 21.
		assertTrue(Math.max(player, cpu) >= 21);
		assertEquals(player > cpu ? "YOU WIN" : player < cpu ? "YOU LOSE" : "DRAW", game.tMsgGameOver.getText());
		assertTrue(GameHost.shown(game, game.tMsgGameOver));
		assertTrue(GameHost.shown(game, game.trophy));
		float trophyCentre = game.trophy.getX() + game.trophy.getWidth() / 2;
		// The trophy's centre is expected at 270 for a player win, 480 for a CPU win and 380 for a
		// draw.
		assertEquals(player > cpu ? 270 : player < cpu ? 480 : 380, trophyCentre, 0.5f);

		GameHost.touch(game, game.score);
		assertFalse(GameHost.shown(game, game.tMsgGameOver));
		assertFalse(GameHost.shown(game, game.score));
		// A new game zeroes both totals, except after a draw, where both are kept.
		assertEquals(player == cpu ? player : 0, game.player.totalPoints);
		assertEquals(player == cpu ? cpu : 0, game.cpu.totalPoints);
		assertTrue(GameHost.nextTurn(game));
	}

	@Test
	public void infoButtonShowsTheScoreWhileHeld() {
		RaltatoGame game = GameHost.startGame();
		GameHost.nextTurn(game);
		GameHost.playTurn(game);
		GameHost.nextTurn(game);
		float x = game.infoButton.getX() + game.infoButton.getWidth() / 2;
		float y = game.infoButton.getY() + game.infoButton.getHeight() / 2;

		// press rather than touch, so the panel can be checked while the button is still held.
		GameHost.press(game, x, y, MotionEvent.ACTION_DOWN);
		assertTrue(GameHost.shown(game, game.score));
		assertPanelShowsStats(game);
		assertFalse(GameHost.shown(game, game.tTouchContinue));

		GameHost.press(game, x, y, MotionEvent.ACTION_UP);
		assertFalse(GameHost.shown(game, game.score));
		assertTrue(game.tScore.isEmpty());
		assertEquals(RaltatoGame.gameState.Playing, game.GameState);
	}

	@Test
	public void menuKeyPausesTheGameUntilContinueAndBackLeavesIt() {
		RaltatoGame game = GameHost.startGame();
		GameHost.nextTurn(game);
		GameHost.playTurn(game);
		assertTrue(GameHost.animating(game));

		menuKey(game);
		assertTrue(game.mMainScene.hasChildScene());
		GameHost.idle(3);
		// The animations started before the menu are still running after 3 seconds, which shows
		// the game stands still under the menu.
		assertTrue("the game stands still under the menu", GameHost.animating(game));

		GameHost.touch(game, menuItem(game, 0));
		assertFalse(game.mMainScene.hasChildScene());
		assertTrue(GameHost.nextTurn(game));

		menuKey(game);
		GameHost.touch(game, menuItem(game, 1));
		assertTrue(game.isFinishing());
	}

	@Test
	public void bannerShowsAtRoundEndAndHidesInPlay() {
		RaltatoGame game = GameHost.startGame();
		View banner = ((ViewGroup) game.findViewById(R.id.mobFoxView)).getChildAt(0);
		GameHost.nextTurn(game);
		assertEquals(View.INVISIBLE, banner.getVisibility());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is captured because the banner's failure is only seen in what
		// bannerLoadFailed prints; finally restores it even if the round fails.
		System.setOut(new PrintStream(printed, true));
		try {
			GameHost.playRound(game);
			// The extra half second lets posted banner requests run; the MobFoxView stub answers
			// each one with bannerLoadFailed.
			GameHost.idle(0.5f);
		} finally {
			System.setOut(out);
		}
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue("the failed banner reached bannerLoadFailed", printed.toString().contains("Fallo leyendo anuncio"));
	}
}
