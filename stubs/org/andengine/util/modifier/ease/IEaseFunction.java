/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.util.modifier.ease;

/**
 * Maps the share of the duration that has passed, 0 to 1, to the share of the change to apply.
 */
public interface IEaseFunction {

	/**
	 * AndEngine's takes seconds elapsed and duration instead.
	 */
	float getPercentage(float pLinearPercentage);
}
