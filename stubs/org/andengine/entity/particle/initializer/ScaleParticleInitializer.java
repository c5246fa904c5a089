/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {

	/**
	 * The scale is dropped; AndEngine sets it on each spawned particle.
	 */
	public ScaleParticleInitializer(float pScale) {
	}
}
