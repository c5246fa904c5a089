/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Interpolates red, green and blue linearly over the duration; unlike AndEngine's ColorModifier,
 * this stub has no ease-function or listener overloads.
 */
public class ColorModifier extends TimedEntityModifier {

	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorModifier(float pDuration, float pFromRed, float pToRed, float pFromGreen,
			float pToGreen, float pFromBlue, float pToBlue) {
		super(pDuration, null);
		mFromRed = pFromRed;
		mToRed = pToRed;
		mFromGreen = pFromGreen;
		mToGreen = pToGreen;
		mFromBlue = pFromBlue;
		mToBlue = pToBlue;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setColor(between(mFromRed, mToRed, pPercentage),
				between(mFromGreen, mToGreen, pPercentage),
				between(mFromBlue, mToBlue, pPercentage));
	}

	@Override
	public ColorModifier deepCopy() {
		return new ColorModifier(mDuration, mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue);
	}
}
