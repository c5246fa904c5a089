/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.modifier;

/**
 * Scales each particle between the given times of its life.
 */
public class ScaleParticleModifier<T> implements IParticleModifier<T> {

	/**
	 * All values are ignored; AndEngine scales particles over that span.
	 */
	public ScaleParticleModifier(float pFromTime, float pToTime, float pFromScale, float pToScale) {
	}
}
