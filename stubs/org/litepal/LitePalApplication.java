/*
 * Stand-in for LitePal's LitePalApplication: LitePal is served by no registry, and BaseApp extends this
 * class. It is a plain Application; the app makes no LitePal calls.
 */
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
