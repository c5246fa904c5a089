package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtLiveSettingsTest {

	@Test
	public void opensWithTheFirstRunDefaults() {
		ArtLiveSettings screen = Robolectric.buildActivity(ArtLiveSettings.class).setup().get();

		assertTrue(screen.radioDay.isChecked());
		assertFalse(screen.radioNight.isChecked());
		assertCheckedAndEnabled(screen.dayEffectCheck);
		assertTrue(screen.btnDayColor1.isEnabled() && screen.btnDayColor2.isEnabled() && screen.btnDayColor3.isEnabled());
		assertCheckedAndEnabled(screen.leafCheck);
		assertTrue(screen.btnLeafColor1.isEnabled() && screen.btnLeafColor2.isEnabled() && screen.btnLeafColor3.isEnabled());
		for (CompoundButton locked : new CompoundButton[] {screen.nightEffect01Check, screen.nightEffect02Check,
				screen.text01Check, screen.text02Check, screen.moonCheck, screen.yinYangCheck, screen.cloudCheck}) {
			assertFalse(locked.isEnabled());
		}
	}

	private static void assertCheckedAndEnabled(CompoundButton pBox) {
		assertEquals(true, pBox.isChecked());
		assertEquals(true, pBox.isEnabled());
	}
}
