/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * The textures that have been loaded.
 */
public class TextureManager {

	private final Set<BitmapTextureAtlas> mTexturesLoaded = new LinkedHashSet<BitmapTextureAtlas>();

	/** @return false when the texture was loaded already. */
	public boolean loadTexture(BitmapTextureAtlas pTexture) {
		// Only records the atlas; AndEngine also queues it for upload to GL.
		return mTexturesLoaded.add(pTexture);
	}
}
