/*
 * Prints what the wallpaper shows once a second for its first 20 s: each layer's alpha, the
 * finished art, the background colour and every attached effect with its particle colour. It then
 * prints the settings screen's default check boxes and swatch colours. Nothing is asserted; the
 * output is a readable timeline of the behaviour the other tests pin.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import android.graphics.drawable.ColorDrawable;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.Locale;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the hosts' part and prints what the wallpaper and its settings screen show.
 * Run with: mvn -q test -Dtest=WallpaperExample
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperExample {

	/**
	 * Names of the service's particle-system fields, read by reflection; a system that is absent
	 * or detached prints nothing.
	 */
	private static final String[] EFFECTS = {"waterParticleSystem", "bgParticleSystem", "fgParticleSystem",
			"snowParticleSystem", "snowParticleSystem2", "cloudParticleSystem"};

	@Test
	public void run() {
		System.out.println("== Wallpaper picker: LiveWallpaperService on a 1080x1920 surface");
		WallpaperHost host = new WallpaperHost().show(1080, 1920);
		// Prints 21 rows, for t = 0 to 20 s. Time passes after each print, so the first row is the
		// state right after show.
		for (int second = 0; second <= 20; second++) {
			StringBuilder line = new StringBuilder(String.format(Locale.US, "t=%2ds layers", second));
			for (Sprite layer : host.layers()) {
				line.append(String.format(Locale.US, " %.2f", layer.getAlpha()));
			}
			line.append(String.format(Locale.US, " | finished art %.2f | background %s | effects",
					host.finishedArt().getAlpha(), rgb(WallpaperHost.colour(host.background()))));
			for (String name : EFFECTS) {
				SpriteParticleSystem effect = host.effect(name);
				if (effect != null) {
					line.append(' ').append(name).append(rgb(WallpaperHost.colour(effect)));
				}
			}
			System.out.println(line);
			host.pass(1000);
		}

		System.out.println("== Settings link: ArtLiveSettings");
		ArtLiveSettings screen = Robolectric.buildActivity(ArtLiveSettings.class).setup().get();
		System.out.println("mode: " + (screen.radioDay.isChecked() ? "day" : "night"));
		for (CompoundButton box : new CompoundButton[] {screen.dayEffectCheck, screen.nightEffect01Check,
				screen.nightEffect02Check, screen.text01Check, screen.text02Check, screen.leafCheck,
				screen.moonCheck, screen.yinYangCheck, screen.cloudCheck}) {
			System.out.printf(Locale.US, "%-14s %s, %s%n", box.getText(),
					box.isChecked() ? "checked" : "unchecked", box.isEnabled() ? "enabled" : "disabled");
		}
		for (TextView swatch : new TextView[] {screen.textDayColor, screen.textNightColor, screen.leafColor}) {
			int colour = ((ColorDrawable) swatch.getBackground()).getColor();
			// Masking drops the alpha byte; for example, 0xFFFF0000 prints as FF0000.
			System.out.printf(Locale.US, "swatch %s: #%06X%n", screen.getResources().getResourceEntryName(swatch.getId()),
					colour & 0xFFFFFF);
		}
	}

	private static String rgb(float[] pColour) {
		// Locale.US keeps a decimal point whatever the default locale is.
		return String.format(Locale.US, "(%.2f,%.2f,%.2f)", pColour[0], pColour[1], pColour[2]);
	}
}
