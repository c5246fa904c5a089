/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> implements IParticleInitializer<T> {

	/**
	 * The alpha is dropped; AndEngine sets it on each spawned particle.
	 */
	public AlphaParticleInitializer(float pAlpha) {
	}
}
