/*
 * Drives the settings activity under Robolectric by clicking its radio buttons, check boxes and
 * preset buttons, then checks what is enabled, checked or selected, the colour each swatch shows,
 * and what reaches shared preferences. Each test opens a fresh activity through open(). prefs()
 * reads the same preferences file the wallpaper service uses, so the saved keys are the ones the
 * wallpaper reads. Robolectric gives every test a new application, so each test starts with
 * nothing saved. Colours are compared as packed ints: rgb() converts a float triple, and swatch()
 * reads the swatch's background ColorDrawable.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArtLiveSettingsTest {

	@Test
	public void opensWithTheFirstRunDefaults() {
		ArtLiveSettings screen = open().get();

		assertTrue(screen.radioDay.isChecked());
		assertFalse(screen.radioNight.isChecked());
		assertCheckedAndEnabled(screen.dayEffectCheck);
		assertEnabled(true, screen.btnDayColor1, screen.btnDayColor2, screen.btnDayColor3);
		assertCheckedAndEnabled(screen.leafCheck);
		assertEnabled(true, screen.btnLeafColor1, screen.btnLeafColor2, screen.btnLeafColor3);
		assertEnabled(false, screen.nightEffect01Check, screen.nightEffect02Check, screen.text01Check,
				screen.text02Check, screen.moonCheck, screen.yinYangCheck, screen.cloudCheck);
		assertEquals(rgb(VGUtils.COLOR_RED), swatch(screen.textDayColor));
		// The night swatch already shows COLOR_PARTICLE1 while night mode is off; the
		// save-without-a-pick test relies on this colour.
		assertEquals(rgb(VGUtils.COLOR_PARTICLE1), swatch(screen.textNightColor));
		assertEquals(rgb(VGUtils.COLOR_SNOW_GREEN), swatch(screen.leafColor));
	}

	@Test
	public void switchesBetweenDayAndNightMode() {
		ArtLiveSettings screen = open().get();

		// performClick runs the same listeners a tap would, so the enabling follows the mode at
		// once, with no save.
		screen.radioNight.performClick();
		assertFalse(screen.radioDay.isChecked());
		assertEnabled(false, screen.dayEffectCheck, screen.btnDayColor1, screen.btnDayColor2, screen.btnDayColor3);
		assertEnabled(true, screen.nightEffect01Check);

		screen.radioDay.performClick();
		assertTrue(screen.radioDay.isChecked());
		assertFalse(screen.radioNight.isChecked());
		assertEnabled(true, screen.dayEffectCheck);
		assertEnabled(false, screen.nightEffect01Check);
	}

	@Test
	public void effectBoxesEnableAndDisableTheirPresets() {
		ArtLiveSettings screen = open().get();
		// Each call clicks its box twice and ends with it checked again, so the next group starts
		// from the default screen.
		assertPresetsFollow(screen.dayEffectCheck, screen.btnDayColor1, screen.btnDayColor2, screen.btnDayColor3);
		assertPresetsFollow(screen.leafCheck, screen.btnLeafColor1, screen.btnLeafColor2, screen.btnLeafColor3);
		// Night mode comes first so the night group is enabled before its box is toggled.
		screen.radioNight.performClick();
		assertPresetsFollow(screen.nightEffect01Check, screen.btnNightColor1, screen.btnNightColor2, screen.btnNightColor3);
	}

	@Test
	public void pickingAPresetShowsItsColourAndSelectsOnlyThatButton() {
		ArtLiveSettings screen = open().get();

		// Preset 2 of the day group is COLOR_BLUE, and choosing it clears the selection on the
		// other two buttons.
		screen.btnDayColor2.performClick();

		assertEquals(rgb(VGUtils.COLOR_BLUE), swatch(screen.textDayColor));
		assertFalse(screen.btnDayColor1.isSelected());
		assertTrue(screen.btnDayColor2.isSelected());
		assertFalse(screen.btnDayColor3.isSelected());
	}

	@Test
	public void aPresetPickedWithoutSavingStaysItsOwnColourAfterLeavingAndComingBack() {
		// The copy is taken before any click, so the last assertion can show that the shared
		// static COLOR_BLUE array was not changed by picking or saving.
		float[] blue = VGUtils.COLOR_BLUE.clone();
		ArtLiveSettings saved = open().get();
		saved.btnDayColor3.performClick();
		saved.btnSave.performClick();

		ActivityController<ArtLiveSettings> controller = open();
		ArtLiveSettings screen = controller.get();
		screen.btnDayColor2.performClick();
		// Takes the activity through a leave-and-return without destroying it. Preset 2 is then
		// picked a second time and saved, and both the swatch and the stored green component must
		// still be blue rather than preset 3's saved colour.
		controller.pause().stop().restart().start().resume();
		screen.btnDayColor2.performClick();
		screen.btnSave.performClick();

		assertEquals(rgb(blue), swatch(screen.textDayColor));
		assertEquals(blue[1], prefs().getFloat(screen.getString(R.string.day_effect_g), -1), 0);
		assertEquals(blue[1], VGUtils.COLOR_BLUE[1], 0);
	}

	@Test
	public void saveWritesWhatTheWallpaperReadsAndReopeningRestoresIt() {
		ArtLiveSettings screen = open().get();
		screen.radioNight.performClick();
		screen.btnNightColor2.performClick();
		screen.leafCheck.performClick();
		screen.btnSave.performClick();

		// Save closes the screen, as isFinishing shows.
		assertTrue(screen.isFinishing());
		SharedPreferences prefs = prefs();
		// Each default is the opposite of the expected value, so a key that was never written
		// fails the assertion.
		assertFalse(prefs.getBoolean(screen.getString(R.string.day), true));
		assertTrue(prefs.getBoolean(screen.getString(R.string.night), false));
		assertTrue(prefs.getBoolean(screen.getString(R.string.night_effect1), false));
		// The chosen preset is stored as three separate float keys, one per component; night
		// preset 2 is COLOR_PARTICLE2.
		assertEquals(VGUtils.COLOR_PARTICLE2[0], prefs.getFloat(screen.getString(R.string.night_effect1_r), -1), 0);
		assertEquals(VGUtils.COLOR_PARTICLE2[1], prefs.getFloat(screen.getString(R.string.night_effect1_g), -1), 0);
		assertEquals(VGUtils.COLOR_PARTICLE2[2], prefs.getFloat(screen.getString(R.string.night_effect1_b), -1), 0);
		assertFalse(prefs.getBoolean(screen.getString(R.string.leaf_effect), true));

		ArtLiveSettings reopened = open().get();
		assertTrue(reopened.radioNight.isChecked());
		assertFalse(reopened.radioDay.isChecked());
		assertTrue(reopened.nightEffect01Check.isChecked());
		assertEquals(rgb(VGUtils.COLOR_PARTICLE2), swatch(reopened.textNightColor));
		assertFalse(reopened.leafCheck.isChecked());
		// After reopening, the unchecked leaf box still keeps its preset buttons disabled.
		assertEnabled(false, reopened.btnLeafColor1);
	}

	@Test
	public void nightSavedWithoutAPickStoresTheColourItsSwatchShows() {
		ArtLiveSettings screen = open().get();
		screen.radioNight.performClick();
		screen.btnSave.performClick();

		// The three stored components are packed the same way as an expected colour, so they can
		// be compared with the swatch's int.
		float[] stored = {prefs().getFloat(screen.getString(R.string.night_effect1_r), -1),
				prefs().getFloat(screen.getString(R.string.night_effect1_g), -1),
				prefs().getFloat(screen.getString(R.string.night_effect1_b), -1)};
		assertEquals(swatch(screen.textNightColor), rgb(stored));
		assertEquals(rgb(VGUtils.COLOR_PARTICLE1), rgb(stored));
	}

	@Test
	public void cancelClosesWithoutWriting() {
		ArtLiveSettings screen = open().get();
		screen.radioNight.performClick();
		screen.btnCancel.performClick();

		assertTrue(screen.isFinishing());
		// Nothing was saved before the cancel either, so an empty map proves that cancel wrote no
		// key at all.
		assertTrue(prefs().getAll().isEmpty());
		// A fresh screen is back in day mode, so the night click was dropped.
		assertTrue(open().get().radioDay.isChecked());
	}

	@Test
	public void unlockOpensTheFullEditionsStoreListing() {
		ArtLiveSettings screen = open().get();
		screen.btnUnlock.performClick();

		// Robolectric records the started intent instead of launching anything.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The full edition's package is this package with ".free" removed, which gives
		// com.fenlebex.android.livewallpaper.liveninjaart02.
		String fullEdition = screen.getPackageName().replace(".free", "");
		assertEquals("https://play.google.com/store/apps/details?id=" + fullEdition, intent.getDataString());
	}

	private static ActivityController<ArtLiveSettings> open() {
		// setup() runs create, start, post-create, resume and makes the activity visible, so every
		// listener is in place before the first click.
		return Robolectric.buildActivity(ArtLiveSettings.class).setup();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(
				LiveWallpaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static int rgb(float[] pColour) {
		// Scales each 0..1 component to 0..255 and truncates it; for example {1, 0.5, 0} gives
		// (255, 127, 0). Color.rgb adds full alpha.
		return Color.rgb((int) (pColour[0] * 255), (int) (pColour[1] * 255), (int) (pColour[2] * 255));
	}

	private static int swatch(TextView pSwatch) {
		// Assumes the swatch background is a ColorDrawable; any other drawable throws
		// ClassCastException.
		return ((ColorDrawable) pSwatch.getBackground()).getColor();
	}

	/**
	 * Precondition: the box starts checked and enabled. Two clicks return it to that state.
	 */
	private static void assertPresetsFollow(CompoundButton pBox, Button... pPresets) {
		pBox.performClick();
		assertFalse(pBox.isChecked());
		assertEnabled(false, pPresets);
		pBox.performClick();
		assertTrue(pBox.isChecked());
		assertEnabled(true, pPresets);
	}

	private static void assertCheckedAndEnabled(CompoundButton pBox) {
		assertTrue(pBox.isChecked());
		assertTrue(pBox.isEnabled());
	}

	private static void assertEnabled(boolean pEnabled, View... pViews) {
		for (View view : pViews) {
			// The message is the view's resource entry name, so a failure names the view that had
			// the wrong state.
			assertEquals(view.getResources().getResourceEntryName(view.getId()), pEnabled, view.isEnabled());
		}
	}
}
