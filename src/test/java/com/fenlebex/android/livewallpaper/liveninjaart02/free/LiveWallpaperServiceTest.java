/*
 * Runs LiveWallpaperService through WallpaperHost: it shows the wallpaper on a surface, lets
 * main-looper time pass, and reads the service's layer sprites, finished art, background rectangle
 * and particle systems. The tests pin the timing of the layer-by-layer reveal, its restart when
 * the wallpaper is shown again or the surface changes, and which effects and colours follow from
 * saved settings. They also check dp conversion and that hiding the wallpaper removes the particle
 * systems.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	/**
	 * Grey background expected in night mode; WHITE is the day background.
	 */
	private static final float[] NIGHT_BACKGROUND = {0.1f, 0.1f, 0.1f};
	private static final float[] WHITE = {1, 1, 1};

	@Test
	public void revealsTheLayersInTurnThenTheFinishedArt() {
		WallpaperHost host = new WallpaperHost().show(1080, 1920);
		List<Sprite> layers = host.layers();
		assertEquals(7, layers.size());
		// The scale fits the 450-unit art to the surface height: 1920 / 450 ≈ 4.267. Each layer's
		// x is then 1080 − 224 × 4.267 ≈ 124.3.
		float scale = 1920f / 450f;
		for (Sprite layer : layers) {
			assertEquals(scale, layer.getScaleX(), 1e-4f);
			assertEquals(1080 - 224 * scale, layer.getX(), 0.01f);
			assertEquals(0, layer.getY(), 0.01f);
		}

		// At 1 s the first layer is about half faded in; at 1.9 s the second is still hidden; by
		// 2.2 s the first is fully shown and the second has begun.
		host.pass(1000);
		assertEquals(0.5f, layers.get(0).getAlpha(), 0.05f);
		host.pass(900);
		assertEquals(0, layers.get(1).getAlpha(), 0);

		host.pass(300);
		assertEquals(1, layers.get(0).getAlpha(), 0);
		assertTrue(layers.get(1).getAlpha() > 0);
		assertEquals(0, layers.get(2).getAlpha(), 0);

		// Brings the total to 13.7 s: the last layer is mostly in and the finished art not yet
		// started. By 14.7 s the art has begun and the last layer has started to fade.
		host.pass(13_700 - 2_200);
		assertTrue(layers.get(6).getAlpha() > 0.8f);
		assertEquals(0, host.finishedArt().getAlpha(), 0);
		host.pass(1_000);
		assertTrue(host.finishedArt().getAlpha() > 0);
		assertTrue(layers.get(6).getAlpha() < 1);

		// Every layer fades out over the same 4 s in which the finished art fades in.
		host.pass(1_300);
		// At 16.0 s in total, every layer is about half-way out; by 18.5 s all are gone and the
		// art is full.
		for (Sprite layer : layers) {
			assertEquals(0.5f, layer.getAlpha(), 0.1f);
		}
		host.pass(2_500);
		for (Sprite layer : layers) {
			assertEquals(0, layer.getAlpha(), 0);
		}
		assertEquals(1, host.finishedArt().getAlpha(), 0);
	}

	@Test
	public void showingAgainOrASurfaceChangeRestartsTheRevealAsTheOnlyRun() {
		WallpaperHost host = new WallpaperHost().show(1080, 1920);
		List<Sprite> layers = host.layers();
		// Hidden at 5 s for 3 s of clock time. When shown again, checks every quarter second for 2
		// s that only the first layer runs, so the reveal restarts from the start.
		host.pass(5_000);
		host.engine.onVisibilityChanged(false);
		host.pass(3_000);
		host.engine.onVisibilityChanged(true);
		for (int step = 0; step < 8; step++) {
			host.pass(250);
			for (int i = 1; i < layers.size(); i++) {
				assertEquals(0, layers.get(i).getAlpha(), 0);
			}
		}
		assertTrue(layers.get(0).getAlpha() > 0.8f);
		host.pass(200);
		assertEquals(1, layers.get(0).getAlpha(), 0);
		assertTrue(layers.get(1).getAlpha() > 0);

		// A surface change 12 s into the finished art's hold: the new run's hold runs its full 60 s.
		host.pass(30_000 - 2_200);
		assertEquals(1, host.finishedArt().getAlpha(), 0);
		// The swapped size reports a rotated surface. A second, older run would end its hold 48 s
		// after this change; the per-second loop requires the art to stay full for 60 s.
		host.show(1920, 1080);
		host.pass(18_000);
		for (int second = 18; second < 78; second++) {
			assertEquals(1, host.finishedArt().getAlpha(), 0);
			assertEquals(0, layers.get(0).getAlpha(), 0);
			host.pass(1_000);
		}
		host.pass(1_000);
		assertEquals(0, host.finishedArt().getAlpha(), 0);
		assertTrue(layers.get(0).getAlpha() > 0);
	}

	@Test
	public void withNothingSavedShowsDayModeWithWaterAndLeaves() {
		WallpaperHost host = new WallpaperHost().show(1080, 1920);

		// The Entity overload of colour reads the rectangle's own colour; the particle-system
		// overload reads the colour given to particles.
		assertArrayEquals(WHITE, WallpaperHost.colour(host.background()), 0);
		assertArrayEquals(VGUtils.COLOR_RED, WallpaperHost.colour(host.effect("waterParticleSystem")), 0);
		assertArrayEquals(VGUtils.COLOR_SNOW_GREEN, WallpaperHost.colour(host.effect("snowParticleSystem")), 0);
		assertNotNull(host.effect("snowParticleSystem2"));
		assertNull(host.effect("bgParticleSystem"));
		// Three systems: water and the two snow systems.
		assertEquals(3, host.effectsInScene().size());
	}

	@Test
	public void choicesSavedOnTheSettingsScreenShowWhenTheWallpaperIsNextShown() {
		WallpaperHost host = new WallpaperHost().show(1080, 1920);
		ArtLiveSettings screen = Robolectric.buildActivity(ArtLiveSettings.class).setup().get();
		screen.radioNight.performClick();
		screen.btnNightColor3.performClick();
		screen.leafCheck.performClick();
		screen.btnSave.performClick();

		// Saved settings show when the wallpaper is next shown, so the test hides and shows it.
		host.engine.onVisibilityChanged(false);
		host.engine.onVisibilityChanged(true);

		assertArrayEquals(NIGHT_BACKGROUND, WallpaperHost.colour(host.background()), 0);
		assertArrayEquals(VGUtils.COLOR_PARTICLE3, WallpaperHost.colour(host.effect("bgParticleSystem")), 0);
		assertNull(host.effect("snowParticleSystem"));
		// With leaves off, the night background effect is the only system left.
		assertEquals(1, host.effectsInScene().size());
	}

	@Test
	public void dayModeWithItsEffectOffShowsOnlyLeavesInTheSavedColour() {
		ArtLiveSettings screen = Robolectric.buildActivity(ArtLiveSettings.class).setup().get();
		screen.dayEffectCheck.performClick();
		screen.btnLeafColor3.performClick();
		screen.btnSave.performClick();

		// Here settings are saved before the host exists, so the first show already reads them.
		WallpaperHost host = new WallpaperHost().show(1080, 1920);

		assertArrayEquals(WHITE, WallpaperHost.colour(host.background()), 0);
		assertNull(host.effect("waterParticleSystem"));
		assertArrayEquals(VGUtils.COLOR_SNOW_PINK, WallpaperHost.colour(host.effect("snowParticleSystem")), 0);
	}

	@Test
	@Config(qualifiers = "420dpi")
	public void convertsBetweenDpAndPixelsAtTheScreenDensity() {
		Context context = RuntimeEnvironment.getApplication();
		// 420 dpi is density 2.625, so ±10 dp is ±26.25 px. The expected results are 26 and −25,
		// so negative values do not come out as the mirror of positive ones.
		assertEquals(26, LiveWallpaperService.convertDpToPixel(10, context), 0);
		assertEquals(-25, LiveWallpaperService.convertDpToPixel(-10, context), 0);
		// The pixel-to-dp direction is not rounded: 200 / 2.625 ≈ 76.19.
		assertEquals(200 / 2.625f, LiveWallpaperService.convertPixelsToDp(200, context), 1e-4f);
	}

	@Test
	public void hidingRemovesTheParticleSystemsAndShowingRebuildsThem() {
		WallpaperHost host = new WallpaperHost().show(1080, 1920);
		host.pass(500);

		host.engine.onVisibilityChanged(false);
		assertEquals(0, host.effectsInScene().size());
		// Hiding also nulls the service's field, not just detaches the system.
		assertNull(host.field("waterParticleSystem"));

		host.engine.onVisibilityChanged(true);
		assertEquals(3, host.effectsInScene().size());
		assertNotNull(host.effect("waterParticleSystem"));
	}
}
