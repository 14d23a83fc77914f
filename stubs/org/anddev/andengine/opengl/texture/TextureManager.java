/* Stand-in for AndEngine GLES1's TextureManager (the engine and its renderer are not rebuilt): there is no GPU to load textures into. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {

	public void loadTexture(final Texture pTexture) {
	}

	public void loadTextures(final Texture ... pTextures) {
	}
}
