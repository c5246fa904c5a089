package com.fenlebex.android.livewallpaper.liveninjaart02.free;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
