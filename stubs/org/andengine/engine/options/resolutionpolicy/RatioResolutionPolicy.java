/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.engine.options.resolutionpolicy;

/**
 * Keeps the width to height ratio of the camera on the surface.
 */
public class RatioResolutionPolicy {

	/**
	 * Both ratios are ignored; AndEngine's policy uses them to measure the render view.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
