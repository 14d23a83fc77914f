/* Stand-in for AndEngine GLES1's ITextureSource (the engine is not rebuilt): an image's size. */
package org.anddev.andengine.opengl.texture.source;

public interface ITextureSource {

	public int getWidth();

	public int getHeight();
}
