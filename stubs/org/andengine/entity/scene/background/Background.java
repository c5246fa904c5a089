/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.scene.background;

/**
 * The colour the scene is cleared with.
 */
public class Background {

	/**
	 * The colour is dropped; AndEngine clears the scene with it.
	 */
	public Background(float pRed, float pGreen, float pBlue, float pAlpha) {
	}
}
