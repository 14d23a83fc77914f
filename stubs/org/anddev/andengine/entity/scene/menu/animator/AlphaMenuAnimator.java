/* Stand-in for AndEngine GLES1's AlphaMenuAnimator (the engine is not rebuilt): places the menu items in a centred column; nothing fades, as nothing is drawn. */
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;

public class AlphaMenuAnimator {

	private final float mMenuItemSpacing;

	public AlphaMenuAnimator(final float pMenuItemSpacing) {
		this.mMenuItemSpacing = pMenuItemSpacing;
	}

	public void buildAnimations(final ArrayList<SpriteMenuItem> pMenuItems, final Camera pCamera) {
		float height = -this.mMenuItemSpacing;
		for(final SpriteMenuItem menuItem : pMenuItems) {
			height += menuItem.getHeight() + this.mMenuItemSpacing;
		}
		float y = (pCamera.getHeight() - height) / 2;
		for(final SpriteMenuItem menuItem : pMenuItems) {
			menuItem.setPosition((pCamera.getWidth() - menuItem.getWidth()) / 2, y);
			y += menuItem.getHeight() + this.mMenuItemSpacing;
		}
	}
}
