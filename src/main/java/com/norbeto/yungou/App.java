/*
 * Application class whose onCreate only runs BaseApp's startup.
 */
package com.norbeto.yungou;

import com.android.lib.app.BaseApp;

public class App extends BaseApp {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
