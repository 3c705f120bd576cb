/*
 * Adds an item to the cart through the commodity model. On success it broadcasts an ADD_CART event
 * with a null payload.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.Notify;
import com.android.lib.ui.IView;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.view.ICartView;

public class AddCartPresenter extends AppBasePresenter<IView> {

    public void addCart(String id, String num) {
        CommodityImp.getCommodity().addCart(id, num, new ProgressModelCallback<Result>() {
            @Override
            public void onSucceed(Result bean) {
                super.onSucceed(bean);
                // The server message is toasted only when the attached view is not an ICartView. A
                // cart view gets no toast but still fires the event below.
                if (!(getView() instanceof ICartView)) {
                    ToastUtil.show(bean.getMassage());
                }
                Notify.getInstance().notifyEvent(EventType.ADD_CART, null);
            }
        });
    }

}
