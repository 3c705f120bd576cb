/*
 * Common parent for the app's fragments; it adds nothing to the library BaseFragment.
 */
package com.norbeto.yungou.ui.fragment;

import com.android.lib.ui.BaseFragment;

public class AppBaseFragment extends BaseFragment {
}
