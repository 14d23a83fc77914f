/* Stand-in for AndEngine GLES1's IMenuItem (the engine is not rebuilt). */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {

	public int getID();

	public void onSelected();

	public void onUnselected();
}
