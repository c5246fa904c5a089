/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle.modifier;

import org.andengine.engine.camera.Camera;

/**
 * Ends each particle that leaves the camera's view.
 */
public class OffCameraExpireParticleModifier<T> implements IParticleModifier<T> {

	/**
	 * The camera is ignored; AndEngine ends particles outside its view.
	 */
	public OffCameraExpireParticleModifier(Camera pCamera) {
	}
}
