/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A rectangle of an atlas that holds one image.
 */
public class TextureRegion {

	private final int mWidth;
	private final int mHeight;

	/**
	 * Keeps only the size; AndEngine also keeps atlas and position for texture coordinates.
	 */
	public TextureRegion(BitmapTextureAtlas pTexture, int pTextureX, int pTextureY, int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
