/*
 * Runs the settings screen for the live wallpaper. It binds the widgets of the settings layout,
 * lets the user choose day or night mode and effect colours, and stores the choices in the
 * SharedPreferences file named by LiveWallpaperService.SHARED_PREFS_NAME. onCreate wires the
 * listeners, applies hard-coded defaults through initializeSettings and collapses the RGB slider
 * rows; onResume then calls loadData, so stored values replace those defaults each time the screen
 * returns. Colours are kept in float[3] fields whose channels are multiplied by 255 for the
 * swatches and, from sliders, divided by 255. onStop clears most widget fields and onResume
 * rebinds them, so code touching widgets must run between those two callbacks.
 */
package com.fenlebex.android.livewallpaper.liveninjaart02.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Each effect group repeats one layout: a check box or radio button that switches it, a TextView
 * whose background is the colour swatch, three preset buttons plus a custom button, and three
 * LinearLayout rows holding one SeekBar each for red, green and blue. The widget fields are
 * package-private and stay null until getUIinstance assigns them.
 */
public class ArtLiveSettings extends Activity {
	//=========================================================
	// day
	RadioButton radioDay;
	/**
	 * Usable only in day mode, because enableDay sets its enabled state; its checked state decides
	 * whether the day presets work and whether saveData writes the day colour.
	 */
	CheckBox dayEffectCheck;
	TextView textDayColor;
	Button btnDayColor1;
	Button btnDayColor2;
	Button btnDayColor3;
	Button btnDayCustom;
	/**
	 * Each container wraps the seek bar declared after it; the show and hide animation methods
	 * change the container's visibility, never the seek bar's.
	 */
	LinearLayout dayColorRContainer ;
	SeekBar dayRSeek;
	LinearLayout dayColorGContainer ;
	SeekBar dayGSeek;
	LinearLayout dayColorBContainer;
	SeekBar dayBSeek;

	//=========================================================
	//night
	RadioButton radioNight;
	/**
	 * Gates the first night colour group; saveData writes night1EffectColor only while both this
	 * box and radioNight are checked.
	 */
	CheckBox nightEffect01Check;
	/**
	 * enableNight and initializeSettings both disable this box and no method in this class enables
	 * it, so only code changes its checked state.
	 */
	CheckBox nightEffect02Check;
	Button btnNightColor1;
	Button btnNightColor2;
	Button btnNightColor3;
	Button btnNightCustom;
	TextView textNightColor;
	LinearLayout nightColorRContainer ;
	SeekBar nightRSeek;
	LinearLayout nightColorGContainer ;
	SeekBar nightGSeek;
	LinearLayout nightColorBContainer;
	SeekBar nightBSeek;

	/**
	 * Second night colour group, switched as a whole by enableNightColor2; saveData writes none of
	 * its values.
	 */
	TextView textNightColor2;
	Button btnNight2Color1;
	Button btnNight2Color2;
	Button btnNight2Color3;
	Button btnNight2Custom;
	LinearLayout nightColorRContainer2 ;
	SeekBar night2RSeek;
	LinearLayout nightColorGContainer2 ;
	SeekBar night2GSeek;
	LinearLayout nightColorBContainer2;
	SeekBar night2BSeek;

	//=========================================================
	// text01
	CheckBox text01Check;
	TextView text01Color;
	Button btnText01Color1;
	Button btnText01Color2;
	Button btnText01Color3;
	Button btnText01Custom;
	LinearLayout text01ColorRContainer ;
	SeekBar text01RSeek;
	LinearLayout text01ColorGContainer ;
	SeekBar text01GSeek;
	LinearLayout text01ColorBContainer;
	SeekBar text01BSeek;

	//=========================================================
	//text02
	CheckBox text02Check;
	TextView text02Color;
	Button btnText02Color1;
	Button btnText02Color2;
	Button btnText02Color3;
	Button btnText02Custom;
	LinearLayout text02ColorRContainer ;
	SeekBar text02RSeek;
	LinearLayout text02ColorGContainer ;
	SeekBar text02GSeek;
	LinearLayout text02ColorBContainer;
	SeekBar text02BSeek;

	
	//=========================================================
	//Leaf
	CheckBox leafCheck;
	TextView leafColor;
	Button btnLeafColor1;
	Button btnLeafColor2;
	Button btnLeafColor3;
	Button btnLeafCustom;
	LinearLayout leafColorRContainer ;
	SeekBar leafRSeek;
	LinearLayout leafColorGContainer ;
	SeekBar leafGSeek;
	LinearLayout leafColorBContainer;
	SeekBar leafBSeek;
	
	//=========================================================
	//moon
	CheckBox moonCheck;
	
	//=========================================================
	//cloud
	CheckBox cloudCheck;
	TextView cloudColor;
	Button btnCloudColor1;
	Button btnCloudColor2;
	Button btnCloudColor3;
	Button btnCloudCustom;
	LinearLayout cloudColorRContainer ;
	SeekBar cloudRSeek;
	LinearLayout cloudColorGContainer ;
	SeekBar cloudGSeek;
	LinearLayout cloudColorBContainer;
	SeekBar cloudBSeek;	
	
	
	//=========================================================
	//yinyang
	CheckBox yinYangCheck;
	RadioButton yinyang_01;
	RadioButton yinyang_02;
	TextView yinyangColor;
	Button btnYinyangColor1;
	Button btnYinyangColor2;
	Button btnYinyangColor3;
	Button btnYinyangCustom;
	LinearLayout yinyangColorRContainer ;
	SeekBar yinyangRSeek;
	LinearLayout yinyangColorGContainer ;
	SeekBar yinyangGSeek;
	LinearLayout yinyangColorBContainer;
	SeekBar yinyangBSeek;
	
	ScrollView rootView;
	
	Button btnSave;
	Button btnCancel;
	
	Button btnUnlock;
	
	/**
	 * Current day colour as three channels for red, green and blue. Preset clicks replace the
	 * whole array with a clone, while setDayCustomColor and loadData write its elements in place;
	 * saveData reads whichever array the field holds when Save is pressed.
	 */
	float[] dayEffectColor = new float[3];
	/**
	 * First night colour, handled the same way as dayEffectColor and stored under the
	 * night_effect1 keys.
	 */
	float[] night1EffectColor = new float[3];
	/**
	 * Filled by initializeSettings and setNightCustomColor2; saveData and loadData do not touch
	 * it.
	 */
	float[] night2EffectColor = new float[3];
	
	/**
	 * Colours for the two text groups; only initializeSettings and the text custom setters write
	 * them, and saveData does not store them.
	 */
	float[] text01EffectColor = new float[3];
	float[] text02EffectColor = new float[3];
	
	/**
	 * Leaf colour, written by the leaf presets, initializeSettings, setLeafCustomColor and
	 * loadData, and stored by saveData whenever leafCheck is checked.
	 */
	float[] leafEffectColor = new float[3];
	/**
	 * The yin-yang and cloud colours are set only by initializeSettings and their custom setters;
	 * neither is saved or loaded.
	 */
	float[] yinyangEffectColor = new float[3];
	float[] cloudEffectColor = new float[3];
	
	/**
	 * Null until getSharedPref runs. saveData and loadData reopen it when it is still null.
	 */
	private SharedPreferences sharedPref  = null;
	
	/**
	 * Setup order matters: setContentView must come before getUIinstance so findViewById can
	 * resolve the ids, and the listeners are attached before initializeSettings, so the setChecked
	 * calls made there already run them. Stored values are applied later, in onResume.
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		

		this.setContentView(R.layout.settings);

		getUIinstance();
		
		// Only radioDay gets a listener, and its unchecked branch is what switches the screen to
		// night mode. CompoundButton.setChecked notifies only when the state really changes, which
		// is why the nested setChecked calls inside the enable helpers stop after one round
		// instead of looping.
		radioDay.setOnCheckedChangeListener(new OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					enableDay(true);
					// Leaving day mode runs enableDayColor(false), which unchecks dayEffectCheck,
					// so after a round trip through night mode this test finds the box clear and
					// keeps the day presets disabled until the user ticks it again.
					if(dayEffectCheck.isChecked()) { enableDayColor(true); }
					else enableDayColor(false);
					enableNight(false);
					// enableNightColor1(false) also unchecks nightEffect01Check, the box the night
					// branch below tests on the next switch to night.
					enableNightColor1(false);
					enableNightColor2(false);
					
				} else {
					// enableDay(false) disables dayEffectCheck, and enableDayColor(false) then
					// unchecks it and disables the three day presets.
					enableDay(false);
					enableDayColor(false);
					enableNight(true);
					// The night presets open only if nightEffect01Check is still checked; the
					// second night group is left exactly as it was.
					if(nightEffect01Check.isChecked()) enableNightColor1(true);
					else enableNightColor1(false);
					
				}
			}

		});
		
		
		// Keeps the day presets in step with the box. enableDayColor calls setChecked with the
		// same value that triggered this call, so the nested notification does not fire again.
		dayEffectCheck.setOnCheckedChangeListener(new OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					enableDayColor(true);
				} else {
					enableDayColor(false);
				}
			}
			
		});
		
		
		// Same pattern as the day box: enableNightColor1 sets the box to the state it already has
		// and toggles only the three night presets.
		nightEffect01Check.setOnCheckedChangeListener(new OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					enableNightColor1(true);
				} else {
					enableNightColor1(false);
				}
			}
			
		});
		
		// Registered with an empty body, so toggling the second night box changes no other widget.
		nightEffect02Check.setOnCheckedChangeListener(new OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
			}
			
		});
		
		// Toggles the leaf presets; enableLeaf keeps the leaf custom button and seek bars disabled
		// whichever way the box goes.
		leafCheck.setOnCheckedChangeListener(new OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked) {
					enableLeaf(true);
				} else {
					enableLeaf(false);
				}
			}
			
		});
		
		
		// Each day preset paints the swatch, takes its own copy of a VGUtils colour and marks
		// itself as the selected button. No preset is marked selected until the user clicks one,
		// since initializeSettings sets only the colour.
		btnDayColor1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Each preset channel is multiplied by 255 and truncated by the int cast, so a
				// channel of 0.5 gives 127 and 1.0 gives 255.
				textDayColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_RED[0]*255), (int) (VGUtils.COLOR_RED[1]*255), (int) (VGUtils.COLOR_RED[2]*255)) );
				// The field takes a copy of the preset, so later element writes through
				// dayEffectColor leave VGUtils' shared colours alone. The other preset handlers
				// copy theirs the same way.
				dayEffectColor = VGUtils.COLOR_RED.clone();
				// Each handler sets all three selected states, so exactly one day preset shows as
				// selected after any click.
				btnDayColor1.setSelected(true);
				btnDayColor2.setSelected(false);
				btnDayColor3.setSelected(false);
			}
			
		});
		
		btnDayColor2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				textDayColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_BLUE[0]*255), (int) (VGUtils.COLOR_BLUE[1]*255), (int) (VGUtils.COLOR_BLUE[2]*255)) );
				dayEffectColor = VGUtils.COLOR_BLUE.clone();
				btnDayColor1.setSelected(false);
				btnDayColor2.setSelected(true);
				btnDayColor3.setSelected(false);
			}
			
		});
		
		btnDayColor3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				textDayColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_GREEN[0]*255), (int) (VGUtils.COLOR_GREEN[1]*255), (int) (VGUtils.COLOR_GREEN[2]*255)) );
				dayEffectColor = VGUtils.COLOR_GREEN.clone();
				btnDayColor1.setSelected(false);
				btnDayColor2.setSelected(false);
				btnDayColor3.setSelected(true);
			}
			
		});
		
		
		// Night presets use the VGUtils particle colours and write only night1EffectColor and the
		// first night swatch.
		btnNightColor1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				textNightColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_PARTICLE1[0]*255), (int) (VGUtils.COLOR_PARTICLE1[1]*255), (int) (VGUtils.COLOR_PARTICLE1[2]*255)) );
				night1EffectColor = VGUtils.COLOR_PARTICLE1.clone();
				btnNightColor1.setSelected(true);
				btnNightColor2.setSelected(false);
				btnNightColor3.setSelected(false);
			}
			
		});
		
		btnNightColor2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Here the selected states are set before the swatch; the order makes no
				// difference because nothing reads them in between.
				btnNightColor1.setSelected(false);
				btnNightColor2.setSelected(true);
				btnNightColor3.setSelected(false);
				textNightColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_PARTICLE2[0]*255), (int) (VGUtils.COLOR_PARTICLE2[1]*255), (int) (VGUtils.COLOR_PARTICLE2[2]*255)) );
				night1EffectColor = VGUtils.COLOR_PARTICLE2.clone();
			}
			
		});
		
		btnNightColor3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				btnNightColor1.setSelected(false);
				btnNightColor2.setSelected(false);
				btnNightColor3.setSelected(true);
				textNightColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_PARTICLE3[0]*255), (int) (VGUtils.COLOR_PARTICLE3[1]*255), (int) (VGUtils.COLOR_PARTICLE3[2]*255)) );
				night1EffectColor = VGUtils.COLOR_PARTICLE3.clone();
			}
			
		});
		
		
		
		// Leaf presets use the VGUtils snow colours and write leafEffectColor, which saveData
		// stores while leafCheck is checked.
		btnLeafColor1.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				btnLeafColor1.setSelected(true);
				btnLeafColor2.setSelected(false);
				btnLeafColor3.setSelected(false);
				leafColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_SNOW_GREEN[0]*255), (int) (VGUtils.COLOR_SNOW_GREEN[1]*255), (int) (VGUtils.COLOR_SNOW_GREEN[2]*255)) );
				leafEffectColor = VGUtils.COLOR_SNOW_GREEN.clone();
			}
			
		});
		
		btnLeafColor2.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				btnLeafColor1.setSelected(false);
				btnLeafColor2.setSelected(true);
				btnLeafColor3.setSelected(false);
				leafColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_SNOW_BLUE[0]*255), (int) (VGUtils.COLOR_SNOW_BLUE[1]*255), (int) (VGUtils.COLOR_SNOW_BLUE[2]*255)) );
				leafEffectColor = VGUtils.COLOR_SNOW_BLUE.clone();
			}
			
		});
		
		btnLeafColor3.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				btnLeafColor1.setSelected(false);
				btnLeafColor2.setSelected(false);
				btnLeafColor3.setSelected(true);
				leafColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_SNOW_PINK[0]*255), (int) (VGUtils.COLOR_SNOW_PINK[1]*255), (int) (VGUtils.COLOR_SNOW_PINK[2]*255)) );
				leafEffectColor = VGUtils.COLOR_SNOW_PINK.clone();
			}
			
		});
		
		
		// Save writes the current choices and closes the screen.
		btnSave.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// saveData reads the widget fields, which onStop clears, so it has to run before
				// finish; commit returns only after the write has been attempted.
				saveData();
				ArtLiveSettings.this.finish();
			}
			
		});
		
		// Cancel closes without writing; the colour fields go away with the activity, and the next
		// launch starts again from initializeSettings followed by the stored preferences.
		btnCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				ArtLiveSettings.this.finish();
			}
			
		});
		
		
		// Opens a store page through an ACTION_VIEW intent, letting the system pick the app that
		// handles the link.
		btnUnlock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenlebex.android.livewallpaper.liveninjaart02"));
				startActivity(browserIntent);
			}
			
		});
		
		
		// Defaults are applied only after every listener above exists, so their setChecked calls
		// cascade through those handlers.
		initializeSettings();
		
		// All slider rows start collapsed; each hide method installs a slide-up layout animation
		// and sets its rows to GONE when that animation ends.
		hideYinyangColorSeekAnim();
		hideLeafColorSeekAnim();
		hideText02ColorSeekAnim();
		hideText01ColorSeekAnim();
		hideNightColorSeekAnim();
		hideDayColorSeekAnim();
		hideCloudColorSeekAnim();
		
		// Opened after setup; onResume runs next, and its loadData call reads through this handle.
		getSharedPref();
		
	}

	///////////////////////////////
	// Load Shared Preference 
	///////////////////////////////
	private void getSharedPref() {
		// Uses the application context and the file name that LiveWallpaperService declares, so
		// these settings go to the file that constant names; MODE_PRIVATE keeps the file to this
		// app.
		sharedPref = getApplicationContext().getSharedPreferences(
				LiveWallpaperService.SHARED_PREFS_NAME, Activity.MODE_PRIVATE);		
		
	}
	
	/**
	 * Binds every widget field to its view in the current content view, so setContentView must
	 * already have run. onResume calls it again after onStop has cleared the fields; because the
	 * content view is unchanged, findViewById returns the same views and the listeners set in
	 * onCreate are still attached.
	 */
	private void getUIinstance()
	{
		
		rootView = (ScrollView) findViewById(R.id.rootView);
		radioDay = (RadioButton) findViewById(R.id.radioDay);
		textDayColor = (TextView) findViewById(R.id.textDayColor);
		btnDayColor1 = (Button) findViewById(R.id.btnDayColor1);
		btnDayColor2 = (Button) findViewById(R.id.btnDayColor2);
		btnDayColor3 = (Button) findViewById(R.id.btnDayColor3);
		btnDayCustom = (Button) findViewById(R.id.btnDayCustom);
		dayColorRContainer =  (LinearLayout) findViewById(R.id.dayColorRContainer);
		dayRSeek = (SeekBar) findViewById(R.id.dayRSeek);
		dayColorGContainer = (LinearLayout) findViewById(R.id.dayColorGContainer);
		dayGSeek = (SeekBar) findViewById(R.id.dayGSeek);
		dayColorBContainer = (LinearLayout) findViewById(R.id.dayColorBContainer);
		dayBSeek = (SeekBar) findViewById(R.id.dayBSeek);
		radioNight = (RadioButton) findViewById(R.id.radioNight);
		btnNightColor1 = (Button) findViewById(R.id.btnNightColor1);
		btnNightColor2 = (Button) findViewById(R.id.btnNightColor2);
		btnNightColor3 = (Button) findViewById(R.id.btnNightColor3);
		btnNightCustom = (Button) findViewById(R.id.btnNightCustom);
		textNightColor = (TextView) findViewById(R.id.textNightColor);
		nightColorRContainer = (LinearLayout) findViewById(R.id.nightColorRContainer);
		nightRSeek = (SeekBar) findViewById(R.id.nightRSeek);
		nightColorGContainer = (LinearLayout) findViewById(R.id.nightColorGContainer);
		nightGSeek = (SeekBar) findViewById(R.id.nightGSeek);
		nightColorBContainer = (LinearLayout) findViewById(R.id.nightColorBContainer);
		nightBSeek = (SeekBar) findViewById(R.id.nightBSeek);
		
		textNightColor2 = (TextView) findViewById(R.id.textNightColor2);
		btnNight2Color1 = (Button) findViewById(R.id.btnNight2Color1);
		btnNight2Color2 = (Button) findViewById(R.id.btnNight2Color2);
		btnNight2Color3 = (Button) findViewById(R.id.btnNight2Color3);
		btnNight2Custom = (Button) findViewById(R.id.btnNight2Custom);
		nightColorRContainer2 = (LinearLayout) findViewById(R.id.nightColorRContainer2);
		night2RSeek = (SeekBar) findViewById(R.id.night2RSeek);
		nightColorGContainer2 = (LinearLayout) findViewById(R.id.nightColorGContainer2);
		night2GSeek = (SeekBar) findViewById(R.id.night2GSeek);
		nightColorBContainer2 = (LinearLayout) findViewById(R.id.nightColorBContainer2);
		night2BSeek = (SeekBar) findViewById(R.id.night2BSeek);

		//=========================================================
		// text 01
		text01Check = (CheckBox) findViewById(R.id.text01Check);
		text01Color = (TextView) findViewById(R.id.text01Color);
		btnText01Color1 = (Button) findViewById(R.id.btnText01Color1);
		btnText01Color2 = (Button) findViewById(R.id.btnText01Color2);
		btnText01Color3 = (Button) findViewById(R.id.btnText01Color3);
		btnText01Custom = (Button) findViewById(R.id.btnText01Custom);
		text01ColorRContainer =  (LinearLayout) findViewById(R.id.text01ColorRContainer);
		text01RSeek = (SeekBar) findViewById(R.id.text01RSeek);
		text01ColorGContainer = (LinearLayout) findViewById(R.id.text01ColorGContainer);
		text01GSeek = (SeekBar) findViewById(R.id.text01GSeek);
		text01ColorBContainer = (LinearLayout) findViewById(R.id.text01ColorBContainer);
		text01BSeek = (SeekBar) findViewById(R.id.text01BSeek);

		//=========================================================
		// text 02
		text02Check = (CheckBox) findViewById(R.id.text02Check);
		text02Color = (TextView) findViewById(R.id.text02Color);
		btnText02Color1 = (Button) findViewById(R.id.btnText02Color1);
		btnText02Color2 = (Button) findViewById(R.id.btnText02Color2);
		btnText02Color3 = (Button) findViewById(R.id.btnText02Color3);
		btnText02Custom = (Button) findViewById(R.id.btnText02Custom);
		text02ColorRContainer =  (LinearLayout) findViewById(R.id.text02ColorRContainer);
		text02RSeek = (SeekBar) findViewById(R.id.text02RSeek);
		text02ColorGContainer = (LinearLayout) findViewById(R.id.text02ColorGContainer);
		text02GSeek = (SeekBar) findViewById(R.id.text02GSeek);
		text02ColorBContainer = (LinearLayout) findViewById(R.id.text02ColorBContainer);
		text02BSeek = (SeekBar) findViewById(R.id.text02BSeek);
		
		
		//=========================================================
		// leaf / snow
		leafCheck = (CheckBox) findViewById(R.id.leafCheck);
		leafColor = (TextView) findViewById(R.id.leafColor);
		btnLeafColor1 = (Button) findViewById(R.id.btnLeafColor1);
		btnLeafColor2 = (Button) findViewById(R.id.btnLeafColor2);
		btnLeafColor3 = (Button) findViewById(R.id.btnLeafColor3);
		btnLeafCustom = (Button) findViewById(R.id.btnLeafCustom);
		leafColorRContainer =  (LinearLayout) findViewById(R.id.leafColorRContainer);
		leafRSeek = (SeekBar) findViewById(R.id.leafRSeek);
		leafColorGContainer = (LinearLayout) findViewById(R.id.leafColorGContainer);
		leafGSeek = (SeekBar) findViewById(R.id.leafGSeek);
		leafColorBContainer = (LinearLayout) findViewById(R.id.leafColorBContainer);
		leafBSeek = (SeekBar) findViewById(R.id.leafBSeek);
		
		
		//=========================================================
		//moon
		moonCheck = (CheckBox) findViewById(R.id.moonCheck);

		
		//=========================================================
		// yin yang
		yinYangCheck = (CheckBox) findViewById(R.id.yinYangCheck);
		yinyang_01 = (RadioButton) findViewById(R.id.yinyang_01);
		yinyang_02 = (RadioButton) findViewById(R.id.yinyang_02);
		yinyangColor = (TextView) findViewById(R.id.yinyangColor);
		btnYinyangColor1 = (Button) findViewById(R.id.btnYinyangColor1);
		btnYinyangColor2 = (Button) findViewById(R.id.btnYinyangColor2);
		btnYinyangColor3 = (Button) findViewById(R.id.btnYinyangColor3);
		btnYinyangCustom = (Button) findViewById(R.id.btnYinyangCustom);
		yinyangColorRContainer =  (LinearLayout) findViewById(R.id.yinyangColorRContainer);
		yinyangRSeek = (SeekBar) findViewById(R.id.yinyangRSeek);
		yinyangColorGContainer = (LinearLayout) findViewById(R.id.yinyangColorGContainer);
		yinyangGSeek = (SeekBar) findViewById(R.id.yinyangGSeek);
		yinyangColorBContainer = (LinearLayout) findViewById(R.id.yinyangColorBContainer);
		yinyangBSeek = (SeekBar) findViewById(R.id.yinyangBSeek);
		
		btnSave= (Button) findViewById(R.id.btnSave);
		btnCancel= (Button) findViewById(R.id.btnCancel);
		// These three check boxes are looked up near the end, but still before onCreate attaches
		// the listeners that read them.
		dayEffectCheck = (CheckBox) findViewById(R.id.dayEffectCheck);
		nightEffect01Check = (CheckBox) findViewById(R.id.nightEffect01Check);
		nightEffect02Check = (CheckBox) findViewById(R.id.nightEffect02Check);

		
		
		//=========================================================
		// cloud
		cloudCheck = (CheckBox) findViewById(R.id.cloudCheck);
		cloudColor = (TextView) findViewById(R.id.cloudColor);
		btnCloudColor1 = (Button) findViewById(R.id.btnCloudColor1);
		btnCloudColor2 = (Button) findViewById(R.id.btnCloudColor2);
		btnCloudColor3 = (Button) findViewById(R.id.btnCloudColor3);
		btnCloudCustom = (Button) findViewById(R.id.btnCloudCustom);
		cloudColorRContainer =  (LinearLayout) findViewById(R.id.cloudColorRContainer);
		cloudRSeek = (SeekBar) findViewById(R.id.cloudRSeek);
		cloudColorGContainer = (LinearLayout) findViewById(R.id.cloudColorGContainer);
		cloudGSeek = (SeekBar) findViewById(R.id.cloudGSeek);
		cloudColorBContainer = (LinearLayout) findViewById(R.id.cloudColorBContainer);
		cloudBSeek = (SeekBar) findViewById(R.id.cloudBSeek);
		
		btnUnlock = (Button) findViewById(R.id.btnUnlock);
	}
	
	/**
	 * Sets the defaults: day mode with the day effect and its presets on, the leaf effect on, the
	 * night effect box checked but inert, and the text, moon, yin-yang, cloud and second night
	 * boxes unchecked and disabled. Swatches and colour arrays are filled from VGUtils presets,
	 * element by element, so the arrays created with the fields are kept.
	 */
	private void initializeSettings()
	{
		// If radioDay starts unchecked, this setChecked runs the radio listener's day branch
		// before enableDay returns.
		enableDay(true);
		radioDay.setChecked(true);
		enableNight(false);
		radioNight.setChecked(false);

		enableText01(false);
		text01Check.setChecked(false);
		enableText02(false);
		text02Check.setChecked(false);
		
		enableYinyang(false);
		yinYangCheck.setChecked(false);
		yinyang_01.setChecked(false);
		
		moonCheck.setChecked(false);
		
		// enableLeaf checks leafCheck, which runs the leaf listener and repeats enableLeaf(true);
		// the nested call finds no change and stops there.
		enableLeaf(true);
		leafCheck.setChecked(true);
		
		enableCloud(false);
		cloudCheck.setChecked(false);		
		//=========================================================
		//day
	
		textDayColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_RED[0] * 255), (int) (VGUtils.COLOR_RED[1] * 255), (int) (VGUtils.COLOR_RED[2] * 255)) );
		// Copying element by element leaves the VGUtils preset arrays unshared, with the same
		// effect as the clone calls in the preset handlers.
		dayEffectColor[0] = VGUtils.COLOR_RED[0];
		dayEffectColor[1] = VGUtils.COLOR_RED[1];
		dayEffectColor[2] = VGUtils.COLOR_RED[2];
		
		//=========================================================
		//night

		textNightColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_PARTICLE1[0] * 255), (int) (VGUtils.COLOR_PARTICLE1[1] * 255), (int) (VGUtils.COLOR_PARTICLE1[2] * 255)) );
		night1EffectColor[0] = VGUtils.COLOR_PARTICLE1[0];
		night1EffectColor[1] = VGUtils.COLOR_PARTICLE1[1];
		night1EffectColor[2] = VGUtils.COLOR_PARTICLE1[2];

		textNightColor2.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_PARTICLE2[0] * 255), (int) (VGUtils.COLOR_PARTICLE2[1] * 255), (int) (VGUtils.COLOR_PARTICLE2[2] * 255)) );
		night2EffectColor[0] = VGUtils.COLOR_RED[0];
		night2EffectColor[1] = VGUtils.COLOR_RED[1];
		night2EffectColor[2] = VGUtils.COLOR_RED[2];

		
		//=========================================================
		//text 01
	
		text01Color.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_RED[0] * 255), (int) (VGUtils.COLOR_RED[1] * 255), (int) (VGUtils.COLOR_RED[2] * 255)) );
		text01EffectColor[0] = VGUtils.COLOR_RED[0];
		text01EffectColor[1] = VGUtils.COLOR_RED[1];
		text01EffectColor[2] = VGUtils.COLOR_RED[2];
		
		//=========================================================
		//text 02
	
		text02Color.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_RED[0] * 255), (int) (VGUtils.COLOR_RED[1] * 255), (int) (VGUtils.COLOR_RED[2] * 255)) );
		text02EffectColor[0] = VGUtils.COLOR_RED[0];
		text02EffectColor[1] = VGUtils.COLOR_RED[1];
		text02EffectColor[2] = VGUtils.COLOR_RED[2];
				
		//=========================================================
		////leaf / snow
	
		leafColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_SNOW_GREEN[0] * 255), (int) (VGUtils.COLOR_SNOW_GREEN[1] * 255), (int) (VGUtils.COLOR_SNOW_GREEN[2] * 255)) );
		leafEffectColor[0] = VGUtils.COLOR_SNOW_GREEN[0];
		leafEffectColor[1] = VGUtils.COLOR_SNOW_GREEN[1];
		leafEffectColor[2] = VGUtils.COLOR_SNOW_GREEN[2];
		
		//=========================================================
		////cloud
	
		cloudColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_WHITE[0] * 255), (int) (VGUtils.COLOR_WHITE[1] * 255), (int) (VGUtils.COLOR_WHITE[2] * 255)) );
		cloudEffectColor[0] = VGUtils.COLOR_WHITE[0];
		cloudEffectColor[1] = VGUtils.COLOR_WHITE[1];
		cloudEffectColor[2] = VGUtils.COLOR_WHITE[2];
		
		//=========================================================
		////ying yang
	
		yinyangColor.setBackgroundColor(Color.rgb((int) (VGUtils.COLOR_RED[0] * 255), (int) (VGUtils.COLOR_RED[1] * 255), (int) (VGUtils.COLOR_RED[2] * 255)) );
		yinyangEffectColor[0] = VGUtils.COLOR_RED[0];
		yinyangEffectColor[1] = VGUtils.COLOR_RED[1];
		yinyangEffectColor[2] = VGUtils.COLOR_RED[2];
		

		// Closes both night groups, which also unchecks both night effect boxes before
		// nightEffect01Check is checked again further down.
		enableNightColor1(false);

		enableNightColor2(false);

		// Checks dayEffectCheck and enables the three day presets; the setChecked on the next line
		// repeats that state and triggers nothing.
		enableDayColor(true);
		
		dayEffectCheck.setChecked(true);
		
		
		
		// This box stays disabled from enableNight(false) above, so only switching to night mode
		// lets the user change it. Its listener enables the night presets, which stay disabled
		// until then as well.
		nightEffect01Check.setChecked(true);
		// These calls must stay after the setChecked above: its listener runs
		// enableNightColor1(true) synchronously and enables the presets, and moving these lines
		// earlier would leave them enabled in day mode.
		btnNightColor1.setEnabled(false);
		btnNightColor2.setEnabled(false);
		btnNightColor3.setEnabled(false);
		
		// The second night, text, moon, yin-yang and cloud boxes end disabled here, and no method
		// in this class enables any of them again.
		nightEffect02Check.setChecked(false);
		nightEffect02Check.setEnabled(false);
		
		text01Check.setEnabled(false);
		text02Check.setEnabled(false);
		
		moonCheck.setEnabled(false);
		
		yinYangCheck.setEnabled(false);
		
		cloudCheck.setEnabled(false);
	}
	
	/**
	 * Sets the day radio and whether the day effect box can be used; the box's checked state and
	 * the presets are left to enableDayColor.
	 */
	private void enableDay(boolean status)
	{
		radioDay.setChecked(status);
		dayEffectCheck.setEnabled(status);
		
	}
	
	/**
	 * Checks or clears the day effect box and enables or disables the three presets. The custom
	 * button and the three sliders are disabled for either status, so the user cannot move the day
	 * sliders.
	 */
	private void enableDayColor(boolean status)
	{
		// Also called from the box's own listener; the repeated setChecked with the same value
		// does not notify again.
		dayEffectCheck.setChecked(status);
		
		btnDayColor1.setEnabled(status);
		btnDayColor2.setEnabled(status);
		btnDayColor3.setEnabled(status);
		btnDayCustom.setEnabled(false);
		dayRSeek.setEnabled(false);
		dayGSeek.setEnabled(false);
		dayBSeek.setEnabled(false);
		
	}
	
	/**
	 * Sets the night radio and makes the first night effect box usable to match; the second night
	 * box and the moon box are disabled whatever the status.
	 */
	private void enableNight(boolean status)
	{
		radioNight.setChecked(status);
		
		nightEffect01Check.setEnabled(status);
		nightEffect02Check.setEnabled(false);
		moonCheck.setEnabled(false);
	}
	
	/**
	 * Counterpart of enableDayColor for the first night group: the box and three presets follow
	 * status, while the custom button and sliders stay disabled.
	 */
	private void enableNightColor1(boolean status)
	{
		nightEffect01Check.setChecked(status);
		btnNightColor1.setEnabled(status);
		btnNightColor2.setEnabled(status);
		btnNightColor3.setEnabled(status);
		btnNightCustom.setEnabled(false);
		nightRSeek.setEnabled(false);
		nightGSeek.setEnabled(false);
		nightBSeek.setEnabled(false);
	}
	
	/**
	 * Unlike the first night group, this also toggles the custom button and sliders; every call in
	 * this class passes false.
	 */
	private void enableNightColor2(boolean status)
	{
		nightEffect02Check.setChecked(status);
		btnNight2Color1.setEnabled(status);
		btnNight2Color2.setEnabled(status);
		btnNight2Color3.setEnabled(status);
		btnNight2Custom.setEnabled(status);
		night2RSeek.setEnabled(status);
		night2GSeek.setEnabled(status);
		night2BSeek.setEnabled(status);
	}
	
	/**
	 * Toggles the whole first text group, custom button and sliders included; text01Check has no
	 * listener, so only calls from this class change the group.
	 */
	private void enableText01(boolean status)
	{
		text01Check.setChecked(status);
		btnText01Color1.setEnabled(status);
		btnText01Color2.setEnabled(status);
		btnText01Color3.setEnabled(status);
		btnText01Custom.setEnabled(status);
		text01RSeek.setEnabled(status);
		text01GSeek.setEnabled(status);
		text01BSeek.setEnabled(status);
	}
	
	/**
	 * Same as enableText01, for the second text group.
	 */
	private void enableText02(boolean status)
	{
		text02Check.setChecked(status);
		btnText02Color1.setEnabled(status);
		btnText02Color2.setEnabled(status);
		btnText02Color3.setEnabled(status);
		btnText02Custom.setEnabled(status);
		text02RSeek.setEnabled(status);
		text02GSeek.setEnabled(status);
		text02BSeek.setEnabled(status);
	}
	
	/**
	 * Leaf counterpart of enableDayColor: the box and presets follow status, and the custom button
	 * and sliders stay disabled.
	 */
	private void enableLeaf(boolean status)
	{
		leafCheck.setChecked(status);
		btnLeafColor1.setEnabled(status);
		btnLeafColor2.setEnabled(status);
		btnLeafColor3.setEnabled(status);
		btnLeafCustom.setEnabled(false);
		leafRSeek.setEnabled(false);
		leafGSeek.setEnabled(false);
		leafBSeek.setEnabled(false);
	}
	
	/**
	 * Toggles the whole cloud group, custom button and sliders included.
	 */
	private void enableCloud(boolean status)
	{
		cloudCheck.setChecked(status);
		btnCloudColor1.setEnabled(status);
		btnCloudColor2.setEnabled(status);
		btnCloudColor3.setEnabled(status);
		btnCloudCustom.setEnabled(status);
		cloudRSeek.setEnabled(status);
		cloudGSeek.setEnabled(status);
		cloudBSeek.setEnabled(status);
	}
	
	
	/**
	 * Toggles the yin-yang group, including its two style radio buttons.
	 */
	private void enableYinyang(boolean status)
	{
		yinYangCheck.setChecked(status);
		yinyang_01.setEnabled(status);
		yinyang_02.setEnabled(status);
		btnYinyangColor1.setEnabled(status);
		btnYinyangColor2.setEnabled(status);
		btnYinyangColor3.setEnabled(status);
		btnYinyangCustom.setEnabled(status);
		yinyangRSeek.setEnabled(status);
		yinyangGSeek.setEnabled(status);
		yinyangBSeek.setEnabled(status);
	}
	
	
	/////// animation ////////////
	private void showDayColorSeekAnim() {
		// Each row is made visible before its slide-down animation so it takes part in the next
		// layout. The listener installed here replaces the one from hideDayColorSeekAnim, since a
		// view group keeps one layout animation listener, so a pending hide can no longer set the
		// row to GONE when it ends.
		dayColorRContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(dayColorRContainer, getApplicationContext());
		dayColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// The row is already visible, so this only changes anything if something hid it
				// while the animation ran.
				dayColorRContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		dayColorGContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(dayColorGContainer, getApplicationContext());
		dayColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				dayColorGContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		dayColorBContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(dayColorBContainer, getApplicationContext());
		dayColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				dayColorBContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		
		// Layout is requested for each row after its animation and listener are in place.
		dayColorRContainer.requestLayout();
		
		dayColorGContainer.requestLayout();
		
		dayColorBContainer.requestLayout();		
		
	}
	
	/**
	 * Same steps as showDayColorSeekAnim, applied to the six rows of both night groups.
	 */
	private void showNightColorSeekAnim() {
		nightColorRContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(nightColorRContainer, getApplicationContext());
		nightColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorRContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		nightColorGContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(nightColorGContainer, getApplicationContext());
		nightColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorGContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		nightColorBContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(nightColorBContainer, getApplicationContext());
		nightColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorBContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		

		nightColorRContainer2.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(nightColorRContainer2, getApplicationContext());
		nightColorRContainer2.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorRContainer2.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		nightColorGContainer2.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(nightColorGContainer2, getApplicationContext());
		nightColorGContainer2.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorGContainer2.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		nightColorBContainer2.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(nightColorBContainer2, getApplicationContext());
		nightColorBContainer2.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorBContainer2.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
	
		nightColorRContainer.requestLayout();
		
		nightColorGContainer.requestLayout();
		
		nightColorBContainer.requestLayout();		
		
		nightColorRContainer2.requestLayout();
		
		nightColorGContainer2.requestLayout();
		
		nightColorBContainer2.requestLayout();		
		
	}

	/**
	 * Shows the first text group's slider rows the same way as the day rows.
	 */
	private void showText01ColorSeekAnim() {
		text01ColorRContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(text01ColorRContainer, getApplicationContext());
		text01ColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text01ColorRContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		text01ColorGContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(text01ColorGContainer, getApplicationContext());
		text01ColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text01ColorGContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		text01ColorBContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(text01ColorBContainer, getApplicationContext());
		text01ColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text01ColorBContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
			
	
		text01ColorRContainer.requestLayout();
		
		text01ColorGContainer.requestLayout();
		
		text01ColorBContainer.requestLayout();		
		
	}
	
	/**
	 * Shows the second text group's slider rows the same way as the day rows.
	 */
	private void showText02ColorSeekAnim() {
		text02ColorRContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(text02ColorRContainer, getApplicationContext());
		text02ColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text02ColorRContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		text02ColorGContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(text02ColorGContainer, getApplicationContext());
		text02ColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text02ColorGContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		text02ColorBContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(text02ColorBContainer, getApplicationContext());
		text02ColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text02ColorBContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});

	
		text02ColorRContainer.requestLayout();
		
		text02ColorGContainer.requestLayout();
		
		text02ColorBContainer.requestLayout();		
		
	}
	
	/**
	 * Shows the leaf slider rows the same way as the day rows.
	 */
	private void showLeafColorSeekAnim() {
		leafColorRContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(leafColorRContainer, getApplicationContext());
		leafColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				leafColorRContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		leafColorGContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(leafColorGContainer, getApplicationContext());
		leafColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				leafColorGContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		leafColorBContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(leafColorBContainer, getApplicationContext());
		leafColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				leafColorBContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
			
	
		leafColorRContainer.requestLayout();
		
		leafColorGContainer.requestLayout();
		
		leafColorBContainer.requestLayout();		
		
	}
	
	
	/**
	 * Shows the cloud slider rows the same way as the day rows.
	 */
	private void showCloudColorSeekAnim() {
		cloudColorRContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(cloudColorRContainer, getApplicationContext());
		cloudColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				cloudColorRContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		cloudColorGContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(cloudColorGContainer, getApplicationContext());
		cloudColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				cloudColorGContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		cloudColorBContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(cloudColorBContainer, getApplicationContext());
		cloudColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				cloudColorBContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
			
	
		cloudColorRContainer.requestLayout();
		
		cloudColorGContainer.requestLayout();
		
		cloudColorBContainer.requestLayout();		
		
	}
	
	
	/**
	 * Shows the yin-yang slider rows the same way as the day rows.
	 */
	private void showYinyangColorSeekAnim() {
		yinyangColorRContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(yinyangColorRContainer, getApplicationContext());
		yinyangColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				yinyangColorRContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		yinyangColorGContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(yinyangColorGContainer, getApplicationContext());
		yinyangColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				yinyangColorGContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
		
		yinyangColorBContainer.setVisibility(LinearLayout.VISIBLE);
		VGUtils.setLayoutAnim_slidedownfromtop(yinyangColorBContainer, getApplicationContext());
		yinyangColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				yinyangColorBContainer.setVisibility(LinearLayout.VISIBLE);
			}

		});
			
	
		yinyangColorRContainer.requestLayout();
		
		yinyangColorGContainer.requestLayout();
		
		yinyangColorBContainer.requestLayout();		
		
	}
	
	
	/**
	 * Hides the day slider rows by installing a slide-up layout animation on each; a row stays
	 * visible until that animation's end callback sets it GONE. Each listener replaces any earlier
	 * one on the same row, including the one a show method installed.
	 */
	private void hideDayColorSeekAnim() {
		VGUtils.setLayoutAnim_slideupfrombottom(dayColorRContainer, getApplicationContext());
		dayColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// GONE rather than INVISIBLE, so the collapsed row takes no space in its parent
				// layout.
				dayColorRContainer.setVisibility(LinearLayout.GONE);
			}

		});
		// Layout is requested per row right after its animation is set, whereas the show methods
		// request all three at the end.
		dayColorRContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(dayColorGContainer, getApplicationContext());
		dayColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				dayColorGContainer.setVisibility(LinearLayout.GONE);
			}

		});
		dayColorGContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(dayColorBContainer, getApplicationContext());
		dayColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				dayColorBContainer.setVisibility(LinearLayout.GONE);
			}

		});
		dayColorBContainer.requestLayout();		
		
	}
	
	/**
	 * Collapses the six rows of both night groups in the same way as the day rows.
	 */
	private void hideNightColorSeekAnim() {
		VGUtils.setLayoutAnim_slideupfrombottom(nightColorRContainer, getApplicationContext());
		nightColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorRContainer.setVisibility(LinearLayout.GONE);
			}

		});
		nightColorRContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(nightColorGContainer, getApplicationContext());
		nightColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorGContainer.setVisibility(LinearLayout.GONE);
			}

		});
		nightColorGContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(nightColorBContainer, getApplicationContext());
		nightColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorBContainer.setVisibility(LinearLayout.GONE);
			}

		});
		nightColorBContainer.requestLayout();		
		
		
		VGUtils.setLayoutAnim_slideupfrombottom(nightColorRContainer2, getApplicationContext());
		nightColorRContainer2.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorRContainer2.setVisibility(LinearLayout.GONE);
			}

		});
		nightColorRContainer2.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(nightColorGContainer2, getApplicationContext());
		nightColorGContainer2.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorGContainer2.setVisibility(LinearLayout.GONE);
			}

		});
		nightColorGContainer2.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(nightColorBContainer2, getApplicationContext());
		nightColorBContainer2.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nightColorBContainer2.setVisibility(LinearLayout.GONE);
			}

		});
		nightColorBContainer2.requestLayout();		
		
	}
	
	/**
	 * Collapses the first text group's slider rows in the same way as the day rows.
	 */
	private void hideText01ColorSeekAnim() {
		VGUtils.setLayoutAnim_slideupfrombottom(text01ColorRContainer, getApplicationContext());
		text01ColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text01ColorRContainer.setVisibility(LinearLayout.GONE);
			}

		});
		text01ColorRContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(text01ColorGContainer, getApplicationContext());
		text01ColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text01ColorGContainer.setVisibility(LinearLayout.GONE);
			}

		});
		text01ColorGContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(text01ColorBContainer, getApplicationContext());
		text01ColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text01ColorBContainer.setVisibility(LinearLayout.GONE);
			}

		});
		text01ColorBContainer.requestLayout();		
		
	}
	
	
	/**
	 * Collapses the second text group's slider rows in the same way as the day rows.
	 */
	private void hideText02ColorSeekAnim() {
		VGUtils.setLayoutAnim_slideupfrombottom(text02ColorRContainer, getApplicationContext());
		text02ColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text02ColorRContainer.setVisibility(LinearLayout.GONE);
			}

		});
		text02ColorRContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(text02ColorGContainer, getApplicationContext());
		text02ColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text02ColorGContainer.setVisibility(LinearLayout.GONE);
			}

		});
		text02ColorGContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(text02ColorBContainer, getApplicationContext());
		text02ColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				text02ColorBContainer.setVisibility(LinearLayout.GONE);
			}

		});
		text02ColorBContainer.requestLayout();		
		
	}	
	
	/**
	 * Collapses the leaf slider rows in the same way as the day rows.
	 */
	private void hideLeafColorSeekAnim() {
		VGUtils.setLayoutAnim_slideupfrombottom(leafColorRContainer, getApplicationContext());
		leafColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				leafColorRContainer.setVisibility(LinearLayout.GONE);
			}

		});
		leafColorRContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(leafColorGContainer, getApplicationContext());
		leafColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				leafColorGContainer.setVisibility(LinearLayout.GONE);
			}

		});
		leafColorGContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(leafColorBContainer, getApplicationContext());
		leafColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				leafColorBContainer.setVisibility(LinearLayout.GONE);
			}

		});
		leafColorBContainer.requestLayout();		
		
	}
	
	
	/**
	 * Collapses the cloud slider rows in the same way as the day rows.
	 */
	private void hideCloudColorSeekAnim() {
		VGUtils.setLayoutAnim_slideupfrombottom(cloudColorRContainer, getApplicationContext());
		cloudColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				cloudColorRContainer.setVisibility(LinearLayout.GONE);
			}

		});
		cloudColorRContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(cloudColorGContainer, getApplicationContext());
		cloudColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				cloudColorGContainer.setVisibility(LinearLayout.GONE);
			}

		});
		cloudColorGContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(cloudColorBContainer, getApplicationContext());
		cloudColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				cloudColorBContainer.setVisibility(LinearLayout.GONE);
			}

		});
		cloudColorBContainer.requestLayout();		
		
	}
	
	/**
	 * Collapses the yin-yang slider rows in the same way as the day rows.
	 */
	private void hideYinyangColorSeekAnim() {
		VGUtils.setLayoutAnim_slideupfrombottom(yinyangColorRContainer, getApplicationContext());
		yinyangColorRContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				yinyangColorRContainer.setVisibility(LinearLayout.GONE);
			}

		});
		yinyangColorRContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(yinyangColorGContainer, getApplicationContext());
		yinyangColorGContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				yinyangColorGContainer.setVisibility(LinearLayout.GONE);
			}

		});
		yinyangColorGContainer.requestLayout();
		
		VGUtils.setLayoutAnim_slideupfrombottom(yinyangColorBContainer, getApplicationContext());
		yinyangColorBContainer.setLayoutAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				yinyangColorBContainer.setVisibility(LinearLayout.GONE);
			}

		});
		yinyangColorBContainer.requestLayout();		
		
	}
	

	/**
	 * Runs after onCreate and after every return from onStop, so loadData reapplies the stored
	 * values each time, replacing any choice made before leaving that was not saved.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// views are released in onStop, look them up again when the screen comes back
		if (radioDay == null) {
			getUIinstance();
		}
		// loadData sets widget states, so it has to follow the rebinding check above.
		loadData();
	}

	/**
	 * Drops the widget references while the screen is hidden; the colour arrays and sharedPref are
	 * kept. The cloud widgets and btnUnlock keep their references, and getUIinstance rebinds every
	 * field on the way back through onResume.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		rootView = null;
		
		radioDay = null;
		dayEffectCheck = null;
		textDayColor = null;
		btnDayColor1 = null;
		btnDayColor2 = null;
		btnDayColor3 = null;
		btnDayCustom = null;
		dayColorRContainer = null;
		dayRSeek = null;
		dayColorGContainer = null;
		dayGSeek = null;
		dayColorBContainer = null;
		dayBSeek = null;
		radioNight = null;
		btnNightColor1 = null;
		btnNightColor2 = null;
		btnNightColor3 = null;
		btnNightCustom = null;
		textNightColor = null;
		nightEffect01Check = null;
		nightColorRContainer = null;
		nightRSeek = null;
		nightColorGContainer = null;
		nightGSeek = null;
		nightColorBContainer = null;
		nightBSeek = null;
		textNightColor2 = null;
		nightEffect02Check = null;
		btnNight2Color1 = null;
		btnNight2Color2 = null;
		btnNight2Color3 = null;
		btnNight2Custom = null;
		nightColorRContainer2 = null;
		night2RSeek = null;
		nightColorGContainer2 = null;
		night2GSeek = null;
		nightColorBContainer2 = null;
		night2BSeek = null;

		//=========================================================
		// text 01
		text01Check = null;
		text01Color = null;
		btnText01Color1 = null;
		btnText01Color2 = null;
		btnText01Color3 = null;
		btnText01Custom = null;
		text01ColorRContainer = null;
		text01RSeek = null;
		text01ColorGContainer = null;
		text01GSeek = null;
		text01ColorBContainer = null;
		text01BSeek = null;

		//=========================================================
		// text 02
		text02Check = null;
		text02Color = null;
		btnText02Color1 = null;
		btnText02Color2 = null;
		btnText02Color3 = null;
		btnText02Custom = null;
		text02ColorRContainer = null;
		text02RSeek = null;
		text02ColorGContainer = null;
		text02GSeek = null;
		text02ColorBContainer = null;
		text02BSeek = null;
		
		
		//=========================================================
		// leaf / snow
		leafCheck = null;
		leafColor = null;
		btnLeafColor1 = null;
		btnLeafColor2 = null;
		btnLeafColor3 = null;
		btnLeafCustom = null;
		leafColorRContainer = null;
		leafRSeek = null;
		leafColorGContainer = null;
		leafGSeek = null;
		leafColorBContainer = null;
		leafBSeek = null;
		
		
		//=========================================================
		//moon
		moonCheck = null;

		
		//=========================================================
		// yin yang
		yinYangCheck = null;
		yinyang_01 = null;
		yinyang_02 = null;
		yinyangColor = null;
		btnYinyangColor1 = null;
		btnYinyangColor2 = null;
		btnYinyangColor3 = null;
		btnYinyangCustom = null;
		yinyangColorRContainer = null;
		yinyangRSeek = null;
		yinyangColorGContainer = null;
		yinyangGSeek = null;
		yinyangColorBContainer = null;
		yinyangBSeek = null;
		
		btnSave= null;
		btnCancel= null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Reads the three day sliders as channel values, paints the swatch with them directly and
	 * stores each divided by 255 in the current dayEffectColor array, in place. Progress 255
	 * stores 1.0 and progress 0 stores 0.0; the swatch uses the raw progress, so it skips the
	 * truncation that presets and loadData apply.
	 */
	private void setDayCustomColor() {
		int r = dayRSeek.getProgress();
		int g = dayGSeek.getProgress();
		int b = dayBSeek.getProgress();
		
		textDayColor.setBackgroundColor(Color.rgb(r, g, b));
		// Division by the float 255.0f keeps the fraction; integer division would turn every value
		// below 255 into 0.
		dayEffectColor[0] = r / 255.0f;
		dayEffectColor[1] = g / 255.0f;
		dayEffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET DAY EFFECT R =  ",dayEffectColor[0]+"");
		Log.d("ART LIVE SET DAY EFFECT G =  ",dayEffectColor[1]+"");
		Log.d("ART LIVE SET DAY EFFECT B =  ",dayEffectColor[2]+"");
		
	}
	
	
	/**
	 * Night counterpart of setDayCustomColor, writing the first night swatch and
	 * night1EffectColor.
	 */
	private void setNightCustomColor() {
		int r = nightRSeek.getProgress();
		int g = nightGSeek.getProgress();
		int b = nightBSeek.getProgress();
		
		textNightColor.setBackgroundColor(Color.rgb(r, g, b));
		night1EffectColor[0] = r / 255.0f;
		night1EffectColor[1] = g / 255.0f;
		night1EffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET night1EffectColor EFFECT R =  ",night1EffectColor[0]+"");
		Log.d("ART LIVE SET night1EffectColor EFFECT G =  ",night1EffectColor[1]+"");
		Log.d("ART LIVE SET night1EffectColor EFFECT B =  ",night1EffectColor[2]+"");
		
	}
	
	/**
	 * Same conversion for the second night group, writing textNightColor2 and night2EffectColor.
	 */
	private void setNightCustomColor2() {
		int r = night2RSeek.getProgress();
		int g = night2GSeek.getProgress();
		int b = night2BSeek.getProgress();
		
		textNightColor2.setBackgroundColor(Color.rgb(r, g, b));
		night2EffectColor[0] = r / 255.0f;
		night2EffectColor[1] = g / 255.0f;
		night2EffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET night2EffectColor EFFECT R =  ",night2EffectColor[0]+"");
		Log.d("ART LIVE SET night2EffectColor EFFECT G =  ",night2EffectColor[1]+"");
		Log.d("ART LIVE SET night2EffectColor EFFECT B =  ",night2EffectColor[2]+"");
		
	}
	
	/**
	 * Same conversion for the first text group, writing text01Color and text01EffectColor.
	 */
	private void setText01CustomColor() {
		int r = text01RSeek.getProgress();
		int g = text01GSeek.getProgress();
		int b = text01BSeek.getProgress();
		
		text01Color.setBackgroundColor(Color.rgb(r, g, b));
		text01EffectColor[0] = r / 255.0f;
		text01EffectColor[1] = g / 255.0f;
		text01EffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET text01EffectColor EFFECT R =  ",text01EffectColor[0]+"");
		Log.d("ART LIVE SET text01EffectColor EFFECT G =  ",text01EffectColor[1]+"");
		Log.d("ART LIVE SET text01EffectColor EFFECT B =  ",text01EffectColor[2]+"");
		
	}
	
	/**
	 * Same conversion for the second text group, writing text02Color and text02EffectColor.
	 */
	private void setText02CustomColor() {
		int r = text02RSeek.getProgress();
		int g = text02GSeek.getProgress();
		int b = text02BSeek.getProgress();
		
		text02Color.setBackgroundColor(Color.rgb(r, g, b));
		text02EffectColor[0] = r / 255.0f;
		text02EffectColor[1] = g / 255.0f;
		text02EffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET text02EffectColor EFFECT R =  ",text02EffectColor[0]+"");
		Log.d("ART LIVE SET text02EffectColor EFFECT G =  ",text02EffectColor[1]+"");
		Log.d("ART LIVE SET text02EffectColor EFFECT B =  ",text02EffectColor[2]+"");
		
	}
	
	/**
	 * Same conversion for the leaf group, writing leafColor and leafEffectColor.
	 */
	private void setLeafCustomColor() {
		int r = leafRSeek.getProgress();
		int g = leafGSeek.getProgress();
		int b = leafBSeek.getProgress();
		
		leafColor.setBackgroundColor(Color.rgb(r, g, b));
		leafEffectColor[0] = r / 255.0f;
		leafEffectColor[1] = g / 255.0f;
		leafEffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET snowEffectColor EFFECT R =  ",leafEffectColor[0]+"");
		Log.d("ART LIVE SET snowEffectColor EFFECT G =  ",leafEffectColor[1]+"");
		Log.d("ART LIVE SET snowEffectColor EFFECT B =  ",leafEffectColor[2]+"");
		
	}
	
	/**
	 * Same conversion for the cloud group, writing cloudColor and cloudEffectColor.
	 */
	private void setCloudCustomColor() {
		int r = cloudRSeek.getProgress();
		int g = cloudGSeek.getProgress();
		int b = cloudBSeek.getProgress();
		
		cloudColor.setBackgroundColor(Color.rgb(r, g, b));
		cloudEffectColor[0] = r / 255.0f;
		cloudEffectColor[1] = g / 255.0f;
		cloudEffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET snowEffectColor EFFECT R =  ",leafEffectColor[0]+"");
		Log.d("ART LIVE SET snowEffectColor EFFECT G =  ",leafEffectColor[1]+"");
		Log.d("ART LIVE SET snowEffectColor EFFECT B =  ",leafEffectColor[2]+"");
		
	}	
	
	/**
	 * Same conversion for the yin-yang group, writing yinyangColor and yinyangEffectColor.
	 */
	private void setYinyangCustomColor() {
		int r = yinyangRSeek.getProgress();
		int g = yinyangGSeek.getProgress();
		int b = yinyangBSeek.getProgress();
		
		yinyangColor.setBackgroundColor(Color.rgb(r, g, b));
		yinyangEffectColor[0] = r / 255.0f;
		yinyangEffectColor[1] = g / 255.0f;
		yinyangEffectColor[2] = b / 255.0f;
		
		Log.d("ART LIVE SET yinyangEffectColor EFFECT R =  ",yinyangEffectColor[0]+"");
		Log.d("ART LIVE SET yinyangEffectColor EFFECT G =  ",yinyangEffectColor[1]+"");
		Log.d("ART LIVE SET yinyangEffectColor EFFECT B =  ",yinyangEffectColor[2]+"");
		
	}	
	
	
	/**
	 * Writes the day and night flags and, only for a mode whose radio and effect box are both
	 * checked, that mode's three colour floats; then the leaf flag and, when checked, the leaf
	 * colour. The editor changes only the keys it is given, so keys skipped here keep whatever an
	 * earlier save left in the file.
	 */
	private void saveData() {
		if (sharedPref == null) {
			getSharedPref();
		}
		
		// The rest of the method reads widget fields, so it must run between onResume and onStop,
		// while they are bound.
		SharedPreferences.Editor editor = sharedPref.edit();
		// Keys are read from string resources, so renaming a resource string changes the key the
		// value is stored under.
		editor.putBoolean(getString(R.string.day), radioDay.isChecked());
		if (radioDay.isChecked()) {
			editor.putBoolean(getString(R.string.day_effect), dayEffectCheck.isChecked());
			if (dayEffectCheck.isChecked()) {
				editor.putFloat(getString(R.string.day_effect_r), dayEffectColor[0]);
				editor.putFloat(getString(R.string.day_effect_g), dayEffectColor[1]);
				editor.putFloat(getString(R.string.day_effect_b), dayEffectColor[2]);
				
				Log.d("ART LIVE SAVE DAY EFFECT R =  ",dayEffectColor[0]+"");
				Log.d("ART LIVE SAVE DAY EFFECT G =  ",dayEffectColor[1]+"");
				Log.d("ART LIVE SAVE DAY EFFECT B =  ",dayEffectColor[2]+"");
				
			}
		}
		
		// The night flag is written even in day mode, so a day save leaves night as false in the
		// file.
		editor.putBoolean(getString(R.string.night), radioNight.isChecked());
		if (radioNight.isChecked()) {
			editor.putBoolean(getString(R.string.night_effect1), nightEffect01Check.isChecked());
			if (nightEffect01Check.isChecked()) {
				editor.putFloat(getString(R.string.night_effect1_r), night1EffectColor[0]);
				editor.putFloat(getString(R.string.night_effect1_g), night1EffectColor[1]);
				editor.putFloat(getString(R.string.night_effect1_b), night1EffectColor[2]);
			}

		}
		
		// The leaf block runs in either mode, unlike the day and night colour blocks.
		editor.putBoolean(getString(R.string.leaf_effect), leafCheck.isChecked());
		if (leafCheck.isChecked()) {
			editor.putFloat(getString(R.string.leaf_effect_r), leafEffectColor[0]);
			editor.putFloat(getString(R.string.leaf_effect_g), leafEffectColor[1]);
			editor.putFloat(getString(R.string.leaf_effect_b), leafEffectColor[2]);
			
			Log.d("ART LIVE SAVE snowEffectColor EFFECT R =  ",leafEffectColor[0]+"");
			Log.d("ART LIVE SAVE snowEffectColor EFFECT G =  ",leafEffectColor[1]+"");
			Log.d("ART LIVE SAVE snowEffectColor EFFECT B =  ",leafEffectColor[2]+"");

		}
		
		// commit writes synchronously and returns whether the write succeeded; the result is only
		// logged.
		boolean result = editor.commit();
		
		Log.d("ART LIVE SAVE = ",result==true?"true":"false");

	}
	
	/**
	 * Reapplies stored settings to the widgets and colour arrays. isDay is tested before isNight,
	 * so day wins if both flags are true; with neither flag stored, as before any save, it returns
	 * before the leaf block and the defaults from initializeSettings stay on screen.
	 */
	private void loadData() {
		if (sharedPref == null) {
			getSharedPref();
		}
		
		boolean isDay = sharedPref.getBoolean(getString(R.string.day), false);
		boolean isNight = sharedPref.getBoolean(getString(R.string.night), false);
		
		if (isDay) {
			Log.d("ART LIVE LOAD DAY ", "a");
			// Each of these calls runs the radio or check box listeners whenever it changes a
			// state, and those listeners make further enable calls before this method goes on.
			enableDay(true);
			enableNight(false);
			enableNightColor1(false);
			enableNightColor2(false);
			
			boolean isDayEffect = sharedPref.getBoolean(getString(R.string.day_effect), false);
			if(isDayEffect) {
				dayEffectCheck.setChecked(true);
				enableDayColor(true);
				
				// A missing colour key reads as 0.0f, which paints that channel as 0, so three
				// missing keys show black.
				float dayR = sharedPref.getFloat(getString(R.string.day_effect_r), 0.0f);
				float dayG = sharedPref.getFloat(getString(R.string.day_effect_g), 0.0f);
				float dayB = sharedPref.getFloat(getString(R.string.day_effect_b), 0.0f);
								
				dayEffectColor[0] = dayR;
				dayEffectColor[1] = dayG;
				dayEffectColor[2] = dayB;
				
				Log.d("ART LIVE LOAD DAY EFFECT R =  ",dayR+"");
				Log.d("ART LIVE LOAD DAY EFFECT G =  ",dayG+"");
				Log.d("ART LIVE LOAD DAY EFFECT B =  ",dayB+"");

				
				// Same scaling as the presets: each stored channel times 255, truncated, so a
				// stored 0.5 paints 127.
				textDayColor.setBackgroundColor(Color.rgb((int) (dayR*255), (int) (dayG*255), (int) (dayB*255)));

				
			} else {
				dayEffectCheck.setChecked(false);
				enableDayColor(false);
			}

		} else if (isNight) {
			Log.d("ART LIVE LOAD NIGHT ", "a");
			// enableDay(false) unchecks radioDay; if it was checked, the radio listener's night
			// branch runs first and already switches the widgets to night mode.
			enableDay(false);
			enableNight(true);
			
			boolean isNight1Effect = sharedPref.getBoolean(getString(R.string.night_effect1), false);
			if(isNight1Effect) {
				nightEffect01Check.setChecked(true);
				enableNightColor1(true);
				float night1R = sharedPref.getFloat(getString(R.string.night_effect1_r), 0.0f);
				float night1G = sharedPref.getFloat(getString(R.string.night_effect1_g), 0.0f);
				float night1B = sharedPref.getFloat(getString(R.string.night_effect1_b), 0.0f);
								
				night1EffectColor[0] = night1R;
				night1EffectColor[1] = night1G;
				night1EffectColor[2] = night1B;
				
				Log.d("ART LIVE LOAD NIGHT1 EFFECT R =  ",night1R+"");
				Log.d("ART LIVE LOAD NIGHT1 EFFECT G =  ",night1G+"");
				Log.d("ART LIVE LOAD NIGHT1 EFFECT B =  ",night1B+"");

				
				textNightColor.setBackgroundColor(Color.rgb((int) (night1R*255), (int) (night1G*255), (int) (night1B*255)));

			} else {
				nightEffect01Check.setChecked(true);
				enableNightColor1(false);
			}

			
		} else {
			Log.d("ART LIVE LOAD NOTHING ", "a");
			return;
		}
		
		
		// The leaf state is applied in both modes, after the mode branch has finished.
		boolean isLeafEffect = sharedPref.getBoolean(getString(R.string.leaf_effect), false);
		if(isLeafEffect) {
			leafCheck.setChecked(true);
			enableLeaf(true);
			float leafR = sharedPref.getFloat(getString(R.string.leaf_effect_r), 0.0f);
			float leafG = sharedPref.getFloat(getString(R.string.leaf_effect_g), 0.0f);
			float leafB = sharedPref.getFloat(getString(R.string.leaf_effect_b), 0.0f);
							
			leafEffectColor[0] = leafR;
			leafEffectColor[1] = leafG;
			leafEffectColor[2] = leafB;			
			
			Log.d("ART LIVE LOAD LEAF EFFECT R =  ",leafR+"");
			Log.d("ART LIVE LOAD LEAF EFFECT G =  ",leafG+"");
			Log.d("ART LIVE LOAD LEAF EFFECT B =  ",leafB+"");

			
			leafColor.setBackgroundColor(Color.rgb((int) (leafR*255), (int) (leafG*255), (int) (leafB*255)));

		} else {
			// leafCheck.setChecked(false) runs the leaf listener, which already calls
			// enableLeaf(false); the explicit call below finds no change in the box.
			leafCheck.setChecked(false);
			enableLeaf(false);
		}
		
	}
}
