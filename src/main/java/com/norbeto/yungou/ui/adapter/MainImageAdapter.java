/*
 * Banner adapter that takes its urls from MainImage items instead of a string list, by overriding
 * ImageAdapter's url lookup and page count.
 */
package com.norbeto.yungou.ui.adapter;

import com.norbeto.yungou.model.bean.MainImage;

import java.util.List;

/**
 * Home banner: one page per slide, showing its img.
 */
public class MainImageAdapter extends ImageAdapter {

    private List<MainImage> mainImages;

    public MainImageAdapter(List<MainImage> mainImages) {
        // The base list is null and never read, because both overrides use mainImages instead.
        super(null);
        this.mainImages = mainImages;
    }

    @Override
    protected String getImageUrl(int position) {
        return mainImages.get(position).getImg();
    }

    @Override
    public int getCount() {
        return mainImages == null ? 0 : mainImages.size();
    }
}
