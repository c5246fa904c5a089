/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.engine.camera;

/**
 * The visible rectangle of the scene. Nothing is drawn here, so it keeps neither that nor the
 * surface size.
 */
public class Camera {

	/**
	 * The bounds are dropped; AndEngine's Camera keeps them and reports them through getWidth and
	 * getHeight.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}

	public void setSurfaceSize(int pSurfaceX, int pSurfaceY, int pSurfaceWidth, int pSurfaceHeight) {
	}
}
