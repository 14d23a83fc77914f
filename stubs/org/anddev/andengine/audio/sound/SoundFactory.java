/* Stand-in for AndEngine GLES1's SoundFactory (the engine is not rebuilt): opens the sound asset, failing when it is missing. */
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		// Only checks that the asset opens, unlike AndEngine, which loads the sound into the
		// manager's sound pool.
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
