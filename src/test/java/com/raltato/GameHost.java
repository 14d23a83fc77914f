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

	static void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The activity that the given one started last, created and resumed as the host does */
	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static Main startMain() {
		SplashExample splash = Robolectric.buildActivity(SplashExample.class).setup().get();
		idle(3.1f);
		return follow(splash, Main.class);
	}

	static RaltatoGame startGame() {
		Main main = startMain();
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
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 720f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle(0.05f);
	}

	static void touch(Activity activity, Sprite sprite) {
		touch(activity, sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	private static View renderSurfaceView(View view) {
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

	/** Whether the entity is attached to the game's scene */
	static boolean shown(RaltatoGame game, Entity entity) {
		return entity.getParent() == game.mMainScene.getLastChild();
	}
}
