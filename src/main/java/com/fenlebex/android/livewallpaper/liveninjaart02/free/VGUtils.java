/*
 * Holds shared colors as red, green and blue fractions between 0 and 1, and static helpers for a
 * view hierarchy. Two helpers build layout animations that either slide a panel's children down
 * from above while fading in, or slide them up and fade them out. The animations run the next time
 * the panel lays out its children. The other two helpers detach drawables from views: removeImage
 * clears direct ImageView children and removes every child, while cleanupView walks the whole tree
 * recursively.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

public class VGUtils {

	//colors
	public static float[] COLOR_RED = {236/256f, 0/255f, 0/255f};
	public static float[] COLOR_GREEN = {40/256f, 180/256f, 0/255f};
	public static float[] COLOR_BLUE = {0/255f, 120/256f, 190/256f};
	public static float[] COLOR_BLACK = {0/255f, 0/255f, 0/255f};
	public static float[] COLOR_WHITE = {255/255f, 255/255f, 255/255f};
	
	public static float[] COLOR_PARTICLE1 = {0/255f, 255/255f, 120/256f};
	public static float[] COLOR_PARTICLE2 = {60/256f, 245/255f, 255/255f};
	public static float[] COLOR_PARTICLE3 = {0/255f, 240/256f, 255/255f};
	public static float[] COLOR_PARTICLE4 = {255/255f, 0/255f, 160/255f};
	
	//snow
	public static float[] COLOR_SNOW_BLUE = {210/255f, 240/255f, 255/255f};
	public static float[] COLOR_SNOW_GREEN = {210/255f, 255/255f, 240/255f};
	public static float[] COLOR_SNOW_PINK = {255/255f, 70/255f, 160/255f};
	
	//cloud
	public static float[] COLOR_CLOUD_GREEN = {87/255f, 164/255f, 132/255f};
	public static float[] COLOR_CLOUD_BLUE = {134/255f, 178/255f, 216/255f};

	public VGUtils() {
	}

	public static void setLayoutAnim_slidedownfromtop(ViewGroup panel, Context ctx)
	{	    
		// Passing true makes the set's interpolator apply to both child animations.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		// Starts each child one full height of itself above its place and moves it down over 500
		// ms, while the alpha fade-in ends after the first 100 ms.
		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
		);
		animation.setDuration(500);
		set.addAnimation(animation);

		// Each later child starts 0.25 of the animation's duration after the previous one, so the
		// children cascade.
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
		panel.setLayoutAnimation(controller);
	}

	public static void setLayoutAnim_slideupfrombottom(ViewGroup panel, Context ctx)
	{	    
		panel.setLayoutAnimation(null);
		AnimationSet set = new AnimationSet(true);
		// Keeps the children in their final state, moved up and fully transparent, instead of
		// snapping back when the animation ends.
		set.setFillAfter(true);

		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(100);
		// The fade runs from 200 to 300 ms, so it finishes together with the 300 ms translation.
		animation.setStartOffset(200);
		set.addAnimation(animation);

		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
		);
		animation.setDuration(300);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
		panel.setLayoutAnimation(controller);
	}
	
	// Releases ImageView drawables and removes every child view
	public static void removeImage(ViewGroup rootLayout)
	{
		if(rootLayout != null) {
			int childnum = rootLayout.getChildCount();
			// Walks backwards so that removing a child does not shift the indices of children not
			// yet visited.
			for(int i=childnum-1; i>=0; i--)
			{
				View tmp = rootLayout.getChildAt(i);
				if(tmp != null)
				{
					// Uses an exact class match, so ImageView subclasses keep their drawable here
					// but are still removed below.
					if( (tmp.getClass() == ImageView.class) )
					{
						Drawable drawable = ((ImageView)tmp).getDrawable();
						if(drawable != null)
						{
							// Clearing the callback drops the drawable's reference back to the
							// view.
							drawable.setCallback(null);
							((ImageView)tmp).setImageDrawable(null);
							
						}
					}
				}
				rootLayout.removeView(tmp);	
			}
		}

	}

	/**
	 * The view must not be null, because the unconditional background reset below would then
	 * throw.
	 */
	public static final void cleanupView(View view) {
		// ImageButton is tested before ImageView because it is a subclass, and the ImageView
		// branch would otherwise catch it.
		if (view instanceof ImageButton) {
			ImageButton ib = (ImageButton)view;
			ib.setImageDrawable(null);
		} else if (view instanceof ImageView) {
			ImageView iv = (ImageView)view;
			iv.setImageDrawable(null);
		} else if(view instanceof SeekBar) {
			SeekBar sb = (SeekBar)view;
			sb.setProgressDrawable(null);
			sb.setThumb(null);
		} else if (view instanceof Button) {
			Button b = (Button)view;
			b.setBackgroundDrawable(null);
		}

		view.setBackgroundDrawable(null);

		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup)view;
			vg.setBackgroundDrawable(null);
			int size = vg.getChildCount();
			// Children stay attached, and only their drawables are cleared.
			for (int i = 0; i < size; i++) {
				VGUtils.cleanupView(vg.getChildAt(i));
			}
		}
	}
}
