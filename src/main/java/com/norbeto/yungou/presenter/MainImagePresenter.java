/*
 * Fetches the main image list from the app-action model, which is obtained on attach, and gives
 * the view a MainImageAdapter built from the list items.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.ui.IView;
import com.norbeto.yungou.model.AppActionImp;
import com.norbeto.yungou.model.IAppAction;
import com.norbeto.yungou.model.bean.MainImageResult;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.adapter.MainImageAdapter;
import com.norbeto.yungou.ui.view.IMainImageView;

public class MainImagePresenter extends AppBasePresenter<IMainImageView> {

    private IAppAction appAction;

    @Override
    public void onAttachView(IView iView) {
        super.onAttachView(iView);
        appAction = AppActionImp.getAppAction();
    }

    public void getMainImage() {
        // Uses the plain ModelCallback rather than ProgressModelCallback, and overrides only
        // success. Each successful call hands the view a brand-new adapter.
        appAction.getMainImage(new ModelCallback<MainImageResult>() {
            @Override
            public void onSucceed(MainImageResult bean) {
                super.onSucceed(bean);
                getView().setImageAdapter(new MainImageAdapter(bean.getListItems()));
            }
        });
    }

}
