/*
 * Launches the splash, idles past it, follows to Main and prints each menu item with its ID and
 * position; it asserts nothing beyond GameHost.follow's checks.
 */
package com.raltato;

import static org.robolectric.Shadows.shadowOf;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on Robolectric, its host here: the launcher activity, past its splash, then prints the activity that is up. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		SplashExample splash = Robolectric.buildActivity(SplashExample.class).setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName());
		GameHost.idle(3.1f);
		Main main = GameHost.follow(splash, Main.class);
		System.out.println("After the splash: " + main.getClass().getSimpleName() + " is up, its menu:");
		// Item IDs index this array, so the menu is expected to give IDs 0 to 2, in Play, Help,
		// Quit order.
		String[] names = { "Play", "Help", "Quit" };
		for (int i = 0; i < main.mMenuScene.getLastChild().getChildCount(); i++) {
			SpriteMenuItem item = (SpriteMenuItem) main.mMenuScene.getLastChild().getChild(i);
			System.out.println("  " + names[item.getID()] + " (item " + item.getID() + ") at " + item.getX() + "," + item.getY());
		}
	}
}
