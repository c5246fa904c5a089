/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.modifier;

/**
 * Turns each particle between the given times of its life.
 */
public class RotationParticleModifier<T> implements IParticleModifier<T> {

	/**
	 * All values are ignored; AndEngine turns particles over that span.
	 */
	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
	}
}
