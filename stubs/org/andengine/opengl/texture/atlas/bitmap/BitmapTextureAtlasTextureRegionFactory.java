/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Places images from the app's assets on an atlas.
 */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Reads the image's size from the asset under the base path and returns its region at the
	 * given place.
	 *
	 * @throws IllegalArgumentException when the asset can't be read as an image, or would not fit
	 *         inside the atlas at that place.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas,
			Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		String path = sAssetBasePath + pAssetPath;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + path, e);
		}
		int width = options.outWidth;
		int height = options.outHeight;
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException("Not an image: " + path);
		}
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + width > pBitmapTextureAtlas.getWidth()
				|| pTextureY + height > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException(path + " (" + width + "x" + height + ") does not fit at "
					+ pTextureX + "," + pTextureY + " in a " + pBitmapTextureAtlas.getWidth() + "x"
					+ pBitmapTextureAtlas.getHeight() + " atlas");
		}
		// Only the bounds are decoded and nothing is added to the atlas; AndEngine adds the asset
		// as a source that is drawn onto the texture when it loads.
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height);
	}
}
