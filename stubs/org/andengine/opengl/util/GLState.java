/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.opengl.util;

/**
 * The GL state handed to the surface callbacks; this stand-in draws nothing, so it holds nothing.
 */
public class GLState {
}
