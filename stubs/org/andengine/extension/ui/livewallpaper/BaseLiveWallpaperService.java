/* Stand-in for AndEngine, which no registry serves: only what the wallpaper calls, no rendering. */
package org.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * A wallpaper service that runs a game. Its wallpaper engine does the part of a GL thread: when
 * the wallpaper becomes visible the game resumes and then, once the host has reported a surface,
 * gets onSurfaceCreated and onSurfaceChanged with that surface's size; the first onSurfaceCreated
 * creates the game, later ones reload its resources. Hiding it pauses the game.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {

	protected org.andengine.engine.Engine mEngine;
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onCreateEngine(onCreateEngineOptions());
	}

	@Override
	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new org.andengine.engine.Engine(pEngineOptions);
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new GameWallpaperEngine();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	/**
	 * Any exception from the three steps is rethrown here as IllegalStateException, where
	 * AndEngine's BaseGameActivity logs it instead.
	 */
	protected void onCreateGame() {
		final OnPopulateSceneCallback populateSceneCallback = new OnPopulateSceneCallback() {
			@Override
			public void onPopulateSceneFinished() {
				onGameCreated();
			}
		};
		final OnCreateSceneCallback createSceneCallback = new OnCreateSceneCallback() {
			@Override
			public void onCreateSceneFinished(Scene pScene) {
				mEngine.setScene(pScene);
				try {
					onPopulateScene(pScene, populateSceneCallback);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
		final OnCreateResourcesCallback createResourcesCallback = new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				try {
					onCreateScene(createSceneCallback);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
		try {
			onCreateResources(createResourcesCallback);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onGameCreated() {
		mGameCreated = true;
	}

	@Override
	public void onGameDestroyed() {
		mGameCreated = false;
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	@Override
	public void onSurfaceCreated(GLState pGLState) {
		if (mGameCreated) {
			onReloadResources();
		} else {
			onCreateGame();
		}
	}

	@Override
	public void onSurfaceChanged(GLState pGLState, int pWidth, int pHeight) {
	}

	/**
	 * Empty here; in AndEngine's BaseGameActivity it has the engine reload its resources.
	 */
	@Override
	public void onReloadResources() {
	}

	@Override
	public void onDestroyResources() throws Exception {
	}

	protected void onTap(int pX, int pY) {
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
			float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
	}

	protected class GameWallpaperEngine extends WallpaperService.Engine {

		private final GLState mGLState = new GLState();
		private boolean mResumed;
		private boolean mHasSurface;
		private int mSurfaceWidth;
		private int mSurfaceHeight;

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible == mResumed) {
				return;
			}
			mResumed = pVisible;
			if (pVisible) {
				onResumeGame();
				deliverSurface();
			} else {
				onPauseGame();
			}
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
			super.onSurfaceChanged(pHolder, pFormat, pWidth, pHeight);
			mHasSurface = true;
			mSurfaceWidth = pWidth;
			mSurfaceHeight = pHeight;
			if (mResumed) {
				deliverSurface();
			}
		}

		/**
		 * Runs on the wallpaper engine's thread with no GL context; AndEngine calls the surface
		 * callbacks from its GL thread.
		 */
		private void deliverSurface() {
			if (mHasSurface) {
				BaseLiveWallpaperService.this.onSurfaceCreated(mGLState);
				BaseLiveWallpaperService.this.onSurfaceChanged(mGLState, mSurfaceWidth, mSurfaceHeight);
			}
		}

		@Override
		public Bundle onCommand(String pAction, int pX, int pY, int pZ, Bundle pExtras, boolean pResultRequested) {
			if (WallpaperManager.COMMAND_TAP.equals(pAction)) {
				BaseLiveWallpaperService.this.onTap(pX, pY);
			}
			return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
				float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep,
					pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}

		@Override
		public void onDestroy() {
			onVisibilityChanged(false);
			if (mGameCreated) {
				try {
					onDestroyResources();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
				onGameDestroyed();
			}
			super.onDestroy();
		}
	}
}
