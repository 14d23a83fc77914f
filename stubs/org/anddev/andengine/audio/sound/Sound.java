/* Stand-in for AndEngine GLES1's Sound (the engine is not rebuilt): there is no audio device here, so it plays nothing. */
package org.anddev.andengine.audio.sound;

public class Sound {

	/**
	 * Plays nothing, unlike AndEngine's Sound, which plays the loaded sound.
	 */
	public void play() {
	}
}
