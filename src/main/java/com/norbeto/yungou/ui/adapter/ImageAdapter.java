package com.norbeto.yungou.ui.adapter;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * One image per page. instantiateItem builds a new view on every call, because IndicatePager's
 * looping wrapper maps many positions onto the same real position.
 */
public class ImageAdapter extends PagerAdapter {

    private List<String> imageUrls;

    public ImageAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * The url of the page at position. Subclasses pick it out of their own items.
     */
    protected String getImageUrl(int position) {
        return imageUrls.get(position);
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView draweeView = new SimpleDraweeView(container.getContext());
        String url = getImageUrl(position);
        if (url != null) {
            draweeView.setImageURI(Uri.parse(url));
        }
        container.addView(draweeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return draweeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
