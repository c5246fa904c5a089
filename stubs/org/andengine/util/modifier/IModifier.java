/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.util.modifier;

/**
 * Changes an item over time. onUpdate advances it by up to the given seconds and returns the seconds
 * it used; a finished modifier uses none.
 */
public interface IModifier<T> {

	/**
	 * Lacks AndEngine's getDuration, getSecondsElapsed and listener add and remove methods.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	IModifier<T> deepCopy();

	boolean isAutoUnregisterWhenFinished();

	void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

	interface IModifierListener<T> {

		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
