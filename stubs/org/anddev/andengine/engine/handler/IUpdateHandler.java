/* Stand-in for AndEngine GLES1's IUpdateHandler (the engine is not rebuilt): called on each engine tick. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
