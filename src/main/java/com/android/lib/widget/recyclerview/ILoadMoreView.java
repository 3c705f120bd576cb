/*
 * Declares the three state callbacks a load-more footer view implements.
 */
package com.android.lib.widget.recyclerview;

public interface ILoadMoreView {

    void onLoadMore();

    void onNormal();

    void onEnd();
}
