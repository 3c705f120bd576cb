/*
 * Keeps the cart count shown in the view current. getCartQuantity queries the server only while a
 * user is logged in and writes the returned string to the view, or "0" on failure. onChange
 * repeats the request after login, cart additions, deletions and pay success.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.view.ICartQuantityView;

public class CartQuantityPresenter extends AppBasePresenter<ICartQuantityView> {


    public void getCartQuantity() {
        // When logged out no request is made and the view keeps whatever value it had.
        if (UserImp.getUser().isLogin()) {
            UserImp.getUser().getCartNumber(new ModelCallback<ObjectResult<String>>() {
                @Override
                public void onSucceed(ObjectResult<String> bean) {
                    super.onSucceed(bean);
                    getView().setCartQuantity(bean.getData());
                }

                @Override
                public void onFailure(int code, String message) {
                    // The base failure handler is skipped; the count is simply reset to "0".
                    getView().setCartQuantity("0");
                }
            });
        }
    }

    @Override
    public void onChange(EventMessage message) {
        super.onChange(message);
        if (EventType.LOGIN_SUCCEED.equals(message.getEventType()) ||
                EventType.ADD_CART.equals(message.getEventType()) ||
                EventType.DELETE_CART.equals(message.getEventType()) ||
                EventType.WX_PAY_SUCCEED.equals(message.getEventType())) {
            getCartQuantity();
        }
    }

    @Override
    public String[] getObserverEventType() {
        return new String[]{EventType.LOGIN_SUCCEED, EventType.ADD_CART, EventType.DELETE_CART, EventType.WX_PAY_SUCCEED};
    }

}
