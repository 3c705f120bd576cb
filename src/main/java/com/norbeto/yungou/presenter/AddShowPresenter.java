/*
 * Publishes a show post in two phases. First it uploads the selected images one at a time,
 * collecting the returned URLs. Then it submits the title, the content and those URLs joined by
 * semicolons. Each upload success starts the next one, so images go strictly in order and the URL
 * list matches that order.
 */
package com.norbeto.yungou.presenter;

import android.text.TextUtils;

import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.AddShowImageResult;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.view.IAddShowView;
import com.norbeto.yungou.utils.ImageUtil;
import com.norbeto.yungou.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddShowPresenter extends AppBasePresenter<IAddShowView> {

    private List<String> imagePathList;
    /**
     * Cleared at the start of each attempt, so URLs from an earlier failed run are not reused.
     */
    private List<String> imageUrlList = new ArrayList<>();

    public void addShowImage() {
        if (StringUtil.isEmpty(getView().getShowTitle())) {
            ToastUtil.show("请输入标题");
        } else if (StringUtil.isEmpty(getView().getShowContent())) {
            ToastUtil.show("请输入内容");
        } else if (getView().getImage() == null || getView().getImage().size() < 1) {
            ToastUtil.show("请选择图片");
        } else {
            // Later removals in addImage act on the very list object getImage returned here.
            imagePathList = getView().getImage();
            imageUrlList.clear();
            getProgressViewPresenter().show(getView().getContentView());
            getProgressViewPresenter().getLoadingProgress().progressText("图片上传中...");
            addImage();
        }
    }

    private void addImage() {
        final File file;
        try {
            // Always takes the head of the list, compressing that path and writing the result to a
            // file before upload.
            file = ImageUtil.saveImage(ImageUtil.compressImage(imagePathList.get(0)));
        } catch (Exception e) {
            ToastUtil.show("图片错误，请重试");
            if (getProgressViewPresenter().isShowing()) {
                getProgressViewPresenter().dismiss();
            }
            return;
        }
        CommodityImp.getCommodity().addShowImage(file, new ModelCallback<AddShowImageResult>() {
            @Override
            public void onSucceed(AddShowImageResult bean) {
                super.onSucceed(bean);
                // The local file is deleted on both success and failure once the upload answers.
                file.delete();
                imageUrlList.add(bean.getData());
                // With three paths, the first two successes remove the head and recurse, and the
                // third sees size 1 and moves on to addShow.
                if (imagePathList.size() > 1) {
                    imagePathList.remove(0);
                    addImage();
                } else {
                    if (getProgressViewPresenter().isShowing()) {
                        getProgressViewPresenter().dismiss();
                    }
                    addShow();
                }
            }

            // A failed upload ends the chain, and URLs already collected stay in imageUrlList
            // until the next addShowImage clears them.
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                file.delete();
                if (getProgressViewPresenter().isShowing()) {
                    getProgressViewPresenter().dismiss();
                }
            }
        });
    }

    private void addShow() {
        UserImp.getUser().addShow(getView().getId(), getView().getShowTitle(), getView().getShowContent(),
                TextUtils.join(";", imageUrlList), new ProgressModelCallback<Result>("晒单上传中...") {
                    @Override
                    public void onSucceed(Result bean) {
                        super.onSucceed(bean);
                        getView().onSaveSucceed();
                    }
                });
    }

}
