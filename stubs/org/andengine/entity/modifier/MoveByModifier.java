/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Moves the entity by the given distance from wherever it stands when the modifier starts.
 */
public class MoveByModifier extends TimedEntityModifier {

	/**
	 * Sets the position from the start point; AndEngine adds each step's share to the current
	 * position instead.
	 */
	private final float mX;
	private final float mY;
	private float mFromX;
	private float mFromY;

	public MoveByModifier(float pDuration, float pX, float pY) {
		super(pDuration, null);
		mX = pX;
		mY = pY;
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		mFromX = pItem.getX();
		mFromY = pItem.getY();
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentage) {
		pItem.setPosition(mFromX + mX * pPercentage, mFromY + mY * pPercentage);
	}

	@Override
	public MoveByModifier deepCopy() {
		return new MoveByModifier(mDuration, mX, mY);
	}
}
