/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.modifier;

/**
 * Changes each particle over its lifetime.
 */
public interface IParticleModifier<T> {
}
