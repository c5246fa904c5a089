/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/**
 * Takes its entity from start values to end values over its duration; each update sets the values
 * for the share of the duration that has passed.
 */
public abstract class TimedEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {

	protected final float mDuration;
	private float mSecondsElapsed;

	protected TimedEntityModifier(float pDuration, IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
		mDuration = pDuration;
	}

	@Override
	protected float onAdvance(float pSecondsElapsed, IEntity pItem) {
		float remaining = mDuration - mSecondsElapsed;
		float used;
		if (pSecondsElapsed >= remaining) {
			used = remaining;
			mSecondsElapsed = mDuration;
		} else {
			used = pSecondsElapsed;
			mSecondsElapsed += pSecondsElapsed;
		}
		onSetValue(pItem, mDuration > 0 ? mSecondsElapsed / mDuration : 1);
		return used;
	}

	@Override
	protected boolean hasEnded() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentage);

	protected static float between(float pFrom, float pTo, float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
