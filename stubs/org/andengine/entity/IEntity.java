/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity;

/**
 * What the modifiers and their listeners change and read on an entity.
 */
public interface IEntity {

	/**
	 * AndEngine's IEntity declares far more, such as children and modifier methods.
	 */
	int getTag();

	void reset();

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	void setColor(float pRed, float pGreen, float pBlue);

	void setScale(float pScaleX, float pScaleY);

	void setRotation(float pRotation);
}
