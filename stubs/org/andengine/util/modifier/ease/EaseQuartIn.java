/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.util.modifier.ease;

/**
 * Starts slowly and speeds up: the fourth power of the time share.
 */
public class EaseQuartIn implements IEaseFunction {

	private static final EaseQuartIn INSTANCE = new EaseQuartIn();

	private EaseQuartIn() {
	}

	public static EaseQuartIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pLinearPercentage) {
		// AndEngine passes seconds elapsed and duration here, not a share.
		return pLinearPercentage * pLinearPercentage * pLinearPercentage * pLinearPercentage;
	}
}
