/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.emitter;

/**
 * The rectangle particles start in, given by its centre and size.
 */
public class RectangleParticleEmitter {

	/**
	 * Ignores the rectangle; AndEngine spawns particles within it.
	 */
	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
	}
}
