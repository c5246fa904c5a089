/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.opengl.texture;

/**
 * How a texture is sampled when drawn.
 */
public class TextureOptions {

	/**
	 * Carries no filter or wrap settings here, unlike AndEngine's.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
