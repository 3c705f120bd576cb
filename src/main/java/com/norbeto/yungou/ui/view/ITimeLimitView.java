/*
 * Contract for a view that is filled from one TimeLimit model.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;
import com.norbeto.yungou.model.bean.TimeLimit;

public interface ITimeLimitView extends IView {
    void setData(TimeLimit timeLimit);
}
