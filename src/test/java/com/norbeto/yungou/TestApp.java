package com.norbeto.yungou;

import com.facebook.soloader.SoLoader;

/**
 * The host's part under Robolectric: SoLoader gets no native library dir there, so it runs in test mode
 * before the app starts Fresco.
 */
public class TestApp extends App {
	@Override
	public void onCreate() {
		SoLoader.setInTestMode();
		super.onCreate();
	}
}
