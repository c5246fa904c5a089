/*
 * Every test builds one host. The constructor creates the service and its engine, and show() must
 * come before any pass() so the engine has a surface and is visible. pass() advances the
 * Robolectric main looper's clock, which runs the frame updates the Engine class posts there. All
 * reads go through field(), which looks up LiveWallpaperService's private fields by name, so a
 * renamed field surfaces as IllegalStateException at run time rather than at compile time.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the wallpaper picker's part under Robolectric: binds LiveWallpaperService, asks it for its
 * engine, reports a surface and visibility, and lets clock time pass. Reads what the wallpaper
 * shows from the service's fields.
 */
final class WallpaperHost {

	final LiveWallpaperService service;
	final WallpaperService.Engine engine;

	WallpaperHost() {
		service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		// The engine gets null for the surface holder, here and in onSurfaceChanged.
		engine.onCreate(null);
	}

	/** Reports a surface of the given size, then makes the wallpaper visible. */
	WallpaperHost show(int pWidth, int pHeight) {
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, pWidth, pHeight);
		engine.onVisibilityChanged(true);
		return this;
	}

	void pass(long pMillis) {
		// Runs every main-looper task due within the period. With Engine's 33 ms frames,
		// pass(1000) runs about 30 updates.
		ShadowLooper.idleMainLooper(pMillis, TimeUnit.MILLISECONDS);
	}

	List<Sprite> layers() {
		// Returns the service's own list, not a copy, so a list held across pass() calls shows
		// later alphas.
		return field("picList");
	}

	Sprite finishedArt() {
		return field("originalSprite");
	}

	Rectangle background() {
		return field("coloredRect");
	}

	/** The particle system in the named field, or null when it is not attached to the scene. */
	SpriteParticleSystem effect(String pName) {
		SpriteParticleSystem system = field(pName);
		// The parent is compared with the scene by identity, so a system that still exists but was
		// detached also gives null.
		return system != null && system.getParent() == field("mScene") ? system : null;
	}

	List<SpriteParticleSystem> effectsInScene() {
		Scene scene = field("mScene");
		List<SpriteParticleSystem> found = new ArrayList<SpriteParticleSystem>();
		// Counts only direct children of the scene.
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			if (child instanceof SpriteParticleSystem) {
				found.add((SpriteParticleSystem) child);
			}
		}
		return found;
	}

	static float[] colour(Entity pEntity) {
		return new float[] {pEntity.getRed(), pEntity.getGreen(), pEntity.getBlue()};
	}

	/** The colour a particle system gives its particles. */
	static float[] colour(SpriteParticleSystem pSystem) {
		// The first ColorParticleInitializer wins; a system without one gives null.
		for (IParticleInitializer<?> initializer : pSystem.getParticleInitializers()) {
			if (initializer instanceof ColorParticleInitializer) {
				ColorParticleInitializer<?> c = (ColorParticleInitializer<?>) initializer;
				return new float[] {c.getRed(), c.getGreen(), c.getBlue()};
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	<T> T field(String pName) {
		try {
			// getDeclaredField finds only fields declared on LiveWallpaperService itself, not
			// inherited ones.
			Field field = LiveWallpaperService.class.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(service);
		} catch (ReflectiveOperationException e) {
			// A missing or inaccessible field becomes an unchecked exception, so callers need no
			// throws clause.
			throw new IllegalStateException(e);
		}
	}
}
