/*
 * Form contract that supplies an id, a title, content and an image list, and is told when a save
 * succeeds.
 */
package com.norbeto.yungou.ui.view;

import com.android.lib.ui.IView;

import java.util.List;

public interface IAddShowView extends IView {
    String getId();

    String getShowTitle();

    String getShowContent();

    List<String> getImage();

    void onSaveSucceed();
}
