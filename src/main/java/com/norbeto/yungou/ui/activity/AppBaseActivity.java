/*
 * Common app-level parent for these activities; adds nothing to BaseActivity.
 */
package com.norbeto.yungou.ui.activity;

import com.android.lib.ui.BaseActivity;

public class AppBaseActivity extends BaseActivity {
}
