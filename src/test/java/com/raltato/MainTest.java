/*
 * Drives the menu on Robolectric: Play opens the game, and Help opens a WebView page whose rules
 * file follows the device language.
 */
package com.raltato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/** Touches Help on the menu and returns the page that Help loads, checking it is in the assets */
	private static String helpPage(Main main) throws Exception {
		// Help's point lies 80 units below Play's (160 + 35) in the 720x480 camera space.
		GameHost.touch(main, 360, 240 + 35);
		Help help = GameHost.follow(main, Help.class);
		String url = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
		try (InputStream page = help.getAssets().open(url.replace("file:///android_asset/", ""))) {
			assertTrue(page.read() != -1);
		}
		return url;
	}

	@Test
	public void playOpensTheGameAndHelpTheEnglishRules() throws Exception {
		Main main = GameHost.startMain();
		GameHost.touch(main, 360, 160 + 35);
		GameHost.follow(main, RaltatoGame.class);

		assertEquals("file:///android_asset/html/Rules_en.html", helpPage(main));
	}

	/**
	 * Robolectric applies the es qualifier, so resources resolve as they would on a Spanish
	 * device.
	 */
	@Test
	@Config(qualifiers = "es")
	public void helpShowsTheSpanishRules() throws Exception {
		assertEquals("file:///android_asset/html/Rules_es.html", helpPage(GameHost.startMain()));
	}
}
