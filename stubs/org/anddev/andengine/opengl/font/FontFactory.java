/* Stand-in for AndEngine GLES1's FontFactory (the engine is not rebuilt): opens the font asset; its glyphs are not read, as nothing is drawn. */
package org.anddev.andengine.opengl.font;

import java.io.IOException;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class FontFactory {

	public static Font createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			pContext.getAssets().open(pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading font asset: " + pAssetPath, e);
		}
		// AndEngine uses the asset's typeface, but this stub uses Typeface.DEFAULT.
		return new Font(pTexture, Typeface.DEFAULT, pSize, pAntiAlias, pColor);
	}
}
