/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Changes nothing; it only takes its duration.
 */
public class DelayModifier extends TimedEntityModifier {

	public DelayModifier(float pDuration) {
		super(pDuration, null);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
	}

	@Override
	public DelayModifier deepCopy() {
		return new DelayModifier(mDuration);
	}
}
