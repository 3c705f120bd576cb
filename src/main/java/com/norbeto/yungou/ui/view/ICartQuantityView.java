/*
 * Contract for any view that displays a cart quantity string.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

/**
 * Description：获取购物车数量View
 */
public interface ICartQuantityView extends IView {
    void setCartQuantity(String quantity);
}
