/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Gives each particle its lifetime in seconds.
 */
public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {

	/**
	 * The lifetime is dropped, so nothing expires, unlike AndEngine.
	 */
	public ExpireParticleInitializer(float pLifeTime) {
	}
}
