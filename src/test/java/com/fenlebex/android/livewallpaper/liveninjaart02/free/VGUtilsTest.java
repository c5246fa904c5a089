/*
 * Checks VGUtils' view-cleanup helpers on views built with the application context. removeImage is
 * expected to empty a layout and to release the drawables of plain ImageViews only. cleanupView is
 * expected to walk nested layouts and drop backgrounds, image drawables and seek-bar drawables at
 * every depth.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VGUtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void removeImageRemovesEveryChildAndReleasesOnlyPlainImageViews() {
		LinearLayout root = new LinearLayout(context);
		ImageView image = new ImageView(context);
		Drawable imageDrawable = new ColorDrawable(Color.RED);
		image.setImageDrawable(imageDrawable);
		ImageButton imageButton = new ImageButton(context);
		Drawable buttonDrawable = new ColorDrawable(Color.BLUE);
		imageButton.setImageDrawable(buttonDrawable);
		root.addView(image);
		root.addView(imageButton);
		root.addView(new SeekBar(context));
		root.addView(new Button(context));

		VGUtils.removeImage(root);
		// A null root must return quietly.
		VGUtils.removeImage(null);

		assertEquals(0, root.getChildCount());
		assertNull(image.getDrawable());
		// A null callback shows the drawable is no longer bound to the view that held it.
		assertNull(imageDrawable.getCallback());
		// ImageButton is a subclass of ImageView, yet its drawable is kept.
		assertSame(buttonDrawable, imageButton.getDrawable());
	}

	@Test
	public void cleanupViewDropsTheDrawablesOfTheWholeTree() {
		LinearLayout root = new LinearLayout(context);
		root.setBackgroundColor(Color.GRAY);
		LinearLayout inner = new LinearLayout(context);
		inner.setBackgroundColor(Color.GRAY);
		ImageView image = new ImageView(context);
		image.setImageDrawable(new ColorDrawable(Color.RED));
		ImageButton imageButton = new ImageButton(context);
		imageButton.setImageDrawable(new ColorDrawable(Color.BLUE));
		SeekBar seekBar = new SeekBar(context);
		Button button = new Button(context);
		root.addView(inner);
		inner.addView(image);
		inner.addView(imageButton);
		inner.addView(seekBar);
		// The image views and seek bar sit one level down, so only a walk of the whole tree clears
		// them.
		root.addView(button);

		VGUtils.cleanupView(root);

		assertNull(root.getBackground());
		assertNull(inner.getBackground());
		assertNull(image.getDrawable());
		assertNull(imageButton.getDrawable());
		assertNull(imageButton.getBackground());
		assertNull(seekBar.getProgressDrawable());
		// A seek bar needs both its progress drawable and its thumb dropped.
		assertNull(seekBar.getThumb());
		assertNull(button.getBackground());
	}
}
