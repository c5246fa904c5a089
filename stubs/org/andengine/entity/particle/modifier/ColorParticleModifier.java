/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.modifier;

/**
 * Moves each particle's colour between the given times of its life.
 */
public class ColorParticleModifier<T> implements IParticleModifier<T> {

	/**
	 * Ignores all values; AndEngine changes each particle's colour over that span.
	 */
	public ColorParticleModifier(float pFromTime, float pToTime, float pFromRed, float pToRed,
			float pFromGreen, float pToGreen, float pFromBlue, float pToBlue) {
	}
}
