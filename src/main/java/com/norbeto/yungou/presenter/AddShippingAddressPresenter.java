/*
 * Checks the address form held by the view, then creates a new shipping address or updates an
 * existing one depending on whether the view supplies an id. It can also delete the address being
 * edited. Both save paths call back onAddSucceed, so the view cannot tell an add from an update
 * through that callback.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.IAddShippingAddressView;
import com.norbeto.yungou.utils.StringUtil;

public class AddShippingAddressPresenter extends AppBasePresenter<IAddShippingAddressView> {

    public void addAddress() {
        IAddShippingAddressView view = getView();
        // The checks run in form order and stop at the first empty field, so only one prompt shows
        // at a time. Only sheng is checked among the region fields, and shi and xian are passed
        // through as given.
        if (StringUtil.isEmpty(view.getSheng())) {
            ToastUtil.show("请选择省市");
        } else if (StringUtil.isEmpty(view.getJiedao())) {
            ToastUtil.show("请填写详细地址");
        } else if (StringUtil.isEmpty(view.getYoubian())) {
            ToastUtil.show("请填写邮编");
        } else if (StringUtil.isEmpty(view.getShouhuoren())) {
            ToastUtil.show("请填写收货人");
        } else if (StringUtil.isEmpty(view.getMobile())) {
            ToastUtil.show("请填写联系电话");
        } else {
            // An empty id means a new address. An id such as "12" instead routes to the update
            // call with that id.
            if (StringUtil.isEmpty(view.getId())) {
                UserImp.getUser().addShippingAddress(view.getSheng(), view.getShi(), view.getXian(), view.getJiedao(),
                        view.getYoubian(), view.getShouhuoren(), view.getMobile(), new ProgressModelCallback<Result>() {
                            @Override
                            public void onSucceed(Result bean) {
                                super.onSucceed(bean);
                                getView().onAddSucceed();
                            }
                        });
            } else {
                UserImp.getUser().updateShippingAddress(view.getId(), view.getSheng(), view.getShi(), view.getXian(), view.getJiedao(),
                        view.getYoubian(), view.getShouhuoren(), view.getMobile(), new ProgressModelCallback<Result>() {
                            @Override
                            public void onSucceed(Result bean) {
                                super.onSucceed(bean);
                                getView().onAddSucceed();
                            }
                        });
            }
        }
    }

    public void deleteAddress() {
        IAddShippingAddressView view = getView();
        // With no id there is nothing saved to delete, so the call does nothing and shows no
        // message.
        if (!StringUtil.isEmpty(view.getId())) {
            UserImp.getUser().deleteShippingAddress(view.getId(), new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    getView().onDeleteSucceed();
                }
            });
        }
    }
}
