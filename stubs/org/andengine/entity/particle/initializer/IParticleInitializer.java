/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.initializer;

/**
 * Sets a value on each particle when it is spawned.
 */
public interface IParticleInitializer<T> {
}
