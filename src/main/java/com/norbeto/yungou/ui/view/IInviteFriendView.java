/*
 * Contract for a view that is handed a single URL string.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：邀好友
 */
public interface IInviteFriendView extends IView{
    void setUrl(String url);
}
