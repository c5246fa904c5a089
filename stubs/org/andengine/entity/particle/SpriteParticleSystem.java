/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Keeps the initializers it is given. Spawning and drawing particles is rendering, which this
 * stand-in leaves out.
 */
public class SpriteParticleSystem extends Entity {

	private final List<IParticleInitializer<?>> mParticleInitializers = new ArrayList<IParticleInitializer<?>>();

	public SpriteParticleSystem(RectangleParticleEmitter pParticleEmitter, float pRateMinimum,
			float pRateMaximum, int pParticlesMaximum, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 0, 0);
	}

	public void addParticleInitializer(IParticleInitializer<?> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public List<IParticleInitializer<?>> getParticleInitializers() {
		return mParticleInitializers;
	}

	/**
	 * Ignores the modifier; AndEngine applies it to every live particle.
	 */
	public void addParticleModifier(IParticleModifier<?> pParticleModifier) {
	}

	/**
	 * Does nothing here; AndEngine turns spawning of new particles on or off.
	 */
	public void setParticlesSpawnEnabled(boolean pParticlesSpawnEnabled) {
	}
}
