/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.opengl.vbo;

/**
 * Owns the vertex buffers of the engine's shapes; with no rendering there are none to hold.
 */
public class VertexBufferObjectManager {
}
