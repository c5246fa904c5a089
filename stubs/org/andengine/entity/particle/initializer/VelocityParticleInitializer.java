/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.initializer;

/**
 * Gives each particle a velocity, in pixels a second, picked within the given ranges.
 */
public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {

	/**
	 * The ranges are dropped; AndEngine picks each particle's velocity from them.
	 */
	public VelocityParticleInitializer(float pMinimumVelocityX, float pMaximumVelocityX,
			float pMinimumVelocityY, float pMaximumVelocityY) {
	}
}
