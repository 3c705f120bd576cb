/*
 * Fresco controller listener that resizes a SimpleDraweeView to the real image's proportions: the
 * view starts square and, once a final image of good enough quality arrives, its aspect ratio
 * becomes width over height.
 */
package com.android.lib.realize;

import android.graphics.drawable.Animatable;

import com.android.lib.utils.LogUtil;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;

public class ScaleDraweeController extends BaseControllerListener<ImageInfo> {

    private SimpleDraweeView mDraweeView;

    public ScaleDraweeController(SimpleDraweeView draweeView){
        mDraweeView = draweeView;
        mDraweeView.setAspectRatio(1.0f);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        if(imageInfo == null){
            return;
        }
        QualityInfo qualityInfo = imageInfo.getQualityInfo();
        if(qualityInfo.isOfGoodEnoughQuality()){

            // Doubles avoid integer division: a 300x400 image gives 0.75, not 0; an 800x400 image
            // gives 2.0, a view twice as wide as tall.
            double width = imageInfo.getWidth();
            double height = imageInfo.getHeight();
            float aspectRatio = (float)(width/height);
            LogUtil.d("imageInfo", "width="+width+" height="+height+" scale="+aspectRatio);
            mDraweeView.setAspectRatio(aspectRatio);
        }
    }
}
