/* Stand-in for AndEngine GLES1's HorizontalAlign (the engine is not rebuilt). */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT,
	CENTER,
	RIGHT;
}
