/*
 * Minimal view abstraction presenters use to reach the content view and context.
 */
package com.android.lib.ui;

import android.content.Context;
import android.view.View;

/**
 * Description 实际view的基类抽象
 */
public interface IView {

    View getContentView();

    Context getContext();

}
