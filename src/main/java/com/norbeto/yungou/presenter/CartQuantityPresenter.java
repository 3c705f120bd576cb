package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.view.ICartQuantityView;

/**
 * Cart badge count, loaded only for a logged-in user.
 */
public class CartQuantityPresenter extends AppBasePresenter<ICartQuantityView> {


    public void getCartQuantity() {
        // When not logged in, nothing is requested and the badge keeps its current value.
        if (UserImp.getUser().isLogin()) {
            UserImp.getUser().getCartNumber(new ModelCallback<ObjectResult<String>>() {
                @Override
                public void onSucceed(ObjectResult<String> bean) {
                    super.onSucceed(bean);
                    getView().setCartQuantity(bean.getData());
                }

                @Override
                public void onFailure(int code, String message) {
                    // Any failure shows "0".
                    getView().setCartQuantity("0");
                }
            });
        }
    }

    @Override
    public void onChange(EventMessage message) {
        super.onChange(message);
        if ("login_succeed".equals(message.getEventType()) ||
                "add_cart".equals(message.getEventType()) ||
                "delete_cart".equals(message.getEventType()) ||
                "wx_pay_succeed".equals(message.getEventType())) {
            getCartQuantity();
        }
    }

    @Override
    public String[] getObserverEventType() {
        // Must match the events checked in onChange.
        return new String[]{"login_succeed", "add_cart", "delete_cart", "wx_pay_succeed"};
    }

}
