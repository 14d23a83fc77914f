/* Stand-in for AndEngine GLES1's MenuScene (the engine is not rebuilt): a child scene of menu items; a touch released on an item clicks it. */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {

	// ===========================================================
	// Fields
	// ===========================================================

	private final Camera mCamera;
	private final ArrayList<SpriteMenuItem> mMenuItems = new ArrayList<SpriteMenuItem>();
	private AlphaMenuAnimator mMenuAnimator;
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MenuScene(final Camera pCamera) {
		super(1);
		this.mCamera = pCamera;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void addMenuItem(final SpriteMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.getLastChild().attachChild(pMenuItem);
	}

	public void setMenuAnimator(final AlphaMenuAnimator pMenuAnimator) {
		this.mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		this.mMenuAnimator.buildAnimations(this.mMenuItems, this.mCamera);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Leaves the scene this menu is the child of. */
	public void back() {
		// AndEngine's MenuScene also clears its own child scene and forgets its parent scene here;
		// this stub only clears the parent's child scene.
		if(this.mParentScene != null) {
			this.mParentScene.clearChildScene();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for(final SpriteMenuItem menuItem : this.mMenuItems) {
			if(menuItem.contains(x, y)) {
				// Unlike AndEngine, a move onto another item does not select it, and leaving an
				// item does not unselect it.
				if(pSceneTouchEvent.isActionDown()) {
					menuItem.onSelected();
				} else if(pSceneTouchEvent.isActionUp()) {
					menuItem.onUnselected();
					return this.mOnMenuItemClickListener != null && this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, x - menuItem.getX(), y - menuItem.getY());
				}
				return true;
			}
		}
		return false;
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY);
	}
}
