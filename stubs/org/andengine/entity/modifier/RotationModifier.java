/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends TimedEntityModifier {

	private final float mFromRotation;
	private final float mToRotation;
	private final IEaseFunction mEaseFunction;

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	/** A null ease function changes the rotation evenly over the duration. */
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation,
			IEaseFunction pEaseFunction) {
		super(pDuration, null);
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		float eased = mEaseFunction == null ? pPercentage : mEaseFunction.getPercentage(pPercentage);
		pItem.setRotation(between(mFromRotation, mToRotation, eased));
	}

	@Override
	public RotationModifier deepCopy() {
		return new RotationModifier(mDuration, mFromRotation, mToRotation, mEaseFunction);
	}
}
