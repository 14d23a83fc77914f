package com.raltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;

/** Runs the app under Robolectric as a user does: from the splash, with touches on the RenderSurfaceView and the clock advanced. */
class GameHost {

	/**
	 * Runs the main-looper tasks due within this much clock, so delayed engine work advances only
	 * here.
	 */
	static void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The activity that the given one started last, created and resumed as the host does */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// This takes the latest start off the shadow's queue, so each start can be followed once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup() drives the new activity through create, start and resume.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static Main startMain() {
		SplashExample splash = Robolectric.buildActivity(SplashExample.class).setup().get();
		// follow asserts that Main has started by now, so the splash must hand over within 3.1 s
		// of clock.
		idle(3.1f);
		return follow(splash, Main.class);
	}

	static RaltatoGame startGame() {
		Main main = startMain();
		// This is the camera point of Play on the menu. MainTest reaches Help 80 units lower.
		touch(main, 360, 160 + 35);
		return follow(main, RaltatoGame.class);
	}

	/** A touch down and up at a point in camera coordinates (720x480), given to the activity's RenderSurfaceView */
	static void touch(Activity activity, float x, float y) {
		press(activity, x, y, MotionEvent.ACTION_DOWN);
		press(activity, x, y, MotionEvent.ACTION_UP);
	}

	static void press(Activity activity, float x, float y, int action) {
		View view = renderSurfaceView(activity.getWindow().getDecorView());
		long now = SystemClock.uptimeMillis();
		// Scales camera units to view pixels: on a 1440x960 view, (360, 195) becomes (720, 390).
		// downTime equals eventTime, so each event stands alone.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 720f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		// Recycled only after the view has dispatched it.
		event.recycle();
		// Lets the engine handle this event before the next one arrives.
		idle(0.05f);
	}

	static void touch(Activity activity, Sprite sprite) {
		touch(activity, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	private static View renderSurfaceView(View view) {
		// Depth-first search: the first match wins, and null means the window has none.
		if (view instanceof RenderSurfaceView)
			return view;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = renderSurfaceView(group.getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}

	// ===========================================================
	// The game screen
	// ===========================================================

	static Object field(Object object, String name) {
		try {
			// getDeclaredField looks only at the runtime class, not its superclasses. A wrong name
			// fails the test with an AssertionError.
			java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static boolean animating(RaltatoGame game) {
		try {
			java.lang.reflect.Method method = RaltatoGame.class.getDeclaredMethod("CheckAnimations");
			method.setAccessible(true);
			return (Boolean) method.invoke(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static RaltatoGame.TurnGame turn(RaltatoGame game) {
		return (RaltatoGame.TurnGame) field(game, "turnGame");
	}

	/** Whether the player can play: the buttons are up and nothing moves */
	static boolean playersTurn(RaltatoGame game) {
		return game.GameState == RaltatoGame.gameState.Playing && turn(game) == RaltatoGame.TurnGame.SinglePlayer
			&& game.PlayButton.isVisible() && !animating(game) && !game.player.handPlayer.isEmpty();
	}

	static void waitFor(RaltatoGame game, java.util.function.Predicate<RaltatoGame> condition, String what) {
		// Up to 600 steps of 0.1 s, so a condition gets 60 s of clock before the assert.
		for (int i = 0; i < 600 && !condition.test(game); i++)
			idle(0.1f);
		assertTrue("waited for " + what, condition.test(game));
	}

	/** Waits for the player's turn, or the round's end; false at the round's end */
	static boolean nextTurn(RaltatoGame game) {
		waitFor(game, g -> playersTurn(g) || g.GameState == RaltatoGame.gameState.RoundEnd, "the player's turn");
		return game.GameState != RaltatoGame.gameState.RoundEnd;
	}

	/** Waits for the player's turn, starting the next round (or game) from the score panel when one ends */
	static void nextTurnOfAnyRound(RaltatoGame game) {
		// Each pass either finds the player's turn or dismisses one score panel.
		for (int panels = 0; panels < 10; panels++) {
			waitFor(game, g -> playersTurn(g) || shown(g, g.score), "the player's turn");
			if (playersTurn(game))
				return;
			touch(game, game.score);
		}
		throw new AssertionError("no turn after ten score panels");
	}

	/** A capture of 15 that the hand card could make with the table, led by the hand card; empty if none */
	static ArrayList<Card> capture(RaltatoGame game, Card card) {
		// This uses the CPU's own search, so it returns the most-cards capture: the same one the
		// CPU takes if this card is thrown.
		return new IACpu().CheckRejectedCardPlayer(card, game.cardsTable);
	}

	static int sum(ArrayList<Card> cards) {
		int sum = 0;
		for (Card card : cards)
			sum += card.value;
		return sum;
	}

	/** Touches the hand card, then the table cards, then Play */
	static void play(RaltatoGame game, ArrayList<Card> cards) {
		// A capture lists the hand card first, so it is touched first.
		for (Card card : cards)
			touch(game, card);
		touch(game, game.PlayButton);
	}

	/** Touches the hand card, then Throw */
	static void throwCard(RaltatoGame game, Card card) {
		touch(game, card);
		touch(game, game.ThrowButton);
	}

	/** Plays a turn: the first capture the hand can make, else throws a card that makes none */
	static void playTurn(RaltatoGame game) {
		for (Card card : game.player.handPlayer) {
			ArrayList<Card> capture = capture(game, card);
			if (!capture.isEmpty()) {
				play(game, capture);
				return;
			}
		}
		// Reached only when no hand card can capture, so the thrown card leaves the CPU nothing to
		// take with it.
		throwCard(game, game.player.handPlayer.get(0));
	}

	/** Plays turns until the round's score panel is up */
	static void playRound(RaltatoGame game) {
		while (nextTurn(game))
			playTurn(game);
		waitFor(game, g -> shown(g, g.score), "the score panel");
	}

	/** Whether the entity is attached to the game's scene */
	static boolean shown(RaltatoGame game, Entity entity) {
		// An entity counts as shown only while its parent is the scene's last child.
		return entity.getParent() == game.mMainScene.getLastChild();
	}
}
