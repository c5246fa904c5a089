/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * Only one value exists here; AndEngine's enum also has the landscape and sensor orientations.
	 */
	PORTRAIT_FIXED
}
