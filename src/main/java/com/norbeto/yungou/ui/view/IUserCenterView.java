/*
 * User center contract: it displays header URL, name, level, empirical value, balance and blessing
 * score strings, then is told that loading finished.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：用户中心View
 */
public interface IUserCenterView extends IView {
    void setUserHeader(String url);

    void setUserName(String name);

    void setUserLevel(String level);

    void setEmpiricalValue(String empiricalValue);

    void setBalance(String balance);

    void setBlessingScore(String blessingScore);

    void onLoadDataComplete();
}
