/* Stand-in for AndEngine GLES1's SoundManager (the engine is not rebuilt): there is no audio device to manage. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
