/*
 * Checks the splash's timing: nothing is started after 2.5 seconds, but by 3.1 seconds the splash
 * is finishing and has started Main, whose menu scene has children.
 */
package com.raltato;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashExampleTest {

	@Test
	public void splashOpensMainAfterItsDuration() {
		SplashExample splash = Robolectric.buildActivity(SplashExample.class).setup().get();
		GameHost.idle(2.5f);
		assertNull(shadowOf(splash).peekNextStartedActivity());

		GameHost.idle(0.6f);
		assertTrue(splash.isFinishing());
		Main main = GameHost.follow(splash, Main.class);
		assertTrue(main.mMenuScene.getChildCount() > 0);
	}
}
