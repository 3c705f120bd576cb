/*
 * Drives the cart checkout screen. getPayCart posts the selected cart ids and counts, fills the
 * view with items, totals, points, balance and a cookies value, and picks a payment type.
 * paySubmit sends that cookies value back. If the reply carries an order it starts
 * GetPrepayIdTask; otherwise it shows the server message and posts the pay-success event itself.
 * The overlay shown before submission closes on request failure or on a pay success, failure or
 * cancel event.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.android.lib.observer.Notify;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.CartPayResult;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.Order;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.adapter.CartPayAdapter;
import com.norbeto.yungou.ui.view.ICartPayView;
import com.norbeto.yungou.wxapi.GetPrepayIdTask;

public class CartPayPresenter extends AppBasePresenter<ICartPayView> {

    public void getPayCart() {
        UserImp.getUser().payCart(getView().getPayIds(), getView().getNum(), new ProgressModelCallback<ObjectResult<CartPayResult>>() {
            @Override
            public void onSucceed(ObjectResult<CartPayResult> bean) {
                super.onSucceed(bean);
                getView().setCommodityAdapter(new CartPayAdapter(getContext(), bean.getData().getShoplist()));
                String totalPrice = bean.getData().getMoenyCount();
                getView().setTotalPrice(totalPrice);
                getView().setBlessing(bean.getData().getFufen());
                String money = bean.getData().getMoney();
                getView().setMoney(money);
                getView().setPayMoney(bean.getData().getMoenyCount());
                // Stored in the view so paySubmit can read the same value back later.
                getView().setCookies(bean.getData().getCookies());
                try {
                    // Type 1 when the total is at least the balance ("20" against "15"), otherwise
                    // 0; unparsable numbers also give 0.
                    if (Double.parseDouble(totalPrice) >= Double.parseDouble(money)) {
                        getView().setPayType(1);
                    } else {
                        getView().setPayType(0);
                    }
                } catch (Exception e) {
                    getView().setPayType(0);
                }
            }
        });
    }

    public void paySubmit() {
        // A plain ModelCallback: after success the overlay stays up until a pay event reaches
        // onChange; only failure dismisses it here.
        UserImp.getUser().paySubmit(getView().getCookies(), "8", new ModelCallback<ObjectResult<Order>>() {

            @Override
            public void onBefore() {
                super.onBefore();
                getProgressViewPresenter().show(getView().getContentView());
            }

            @Override
            public void onSucceed(ObjectResult<Order> bean) {
                super.onSucceed(bean);
                // Without order data the message is shown and a success event is posted, which
                // runs onPaySucceed and the dismissal below and makes the cart and cart-count
                // observers reload.
                if (bean.getData() == null) {
                    ToastUtil.show(bean.getMassage());
                    Notify.getInstance().notifyEvent(EventType.WX_PAY_SUCCEED, null);
                } else {
                    Order order = bean.getData();
                    // Converts to the smallest unit, rounded to the nearest: "10.5" becomes 1050.
                    double price = Double.valueOf(order.getMoney()) * 100;
                    new GetPrepayIdTask(getContext(), order.getCode(), "云购支付", (int) Math.round(price)).execute();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                getProgressViewPresenter().dismiss();
            }
        });


    }

    @Override
    public void onChange(EventMessage message) {
        super.onChange(message);
        if (EventType.WX_PAY_SUCCEED.equals(message.getEventType())) {
            getView().onPaySucceed();
        }
        // Any of the three outcomes ends the overlay started in paySubmit's onBefore.
        if (EventType.WX_PAY_SUCCEED.equals(message.getEventType()) || EventType.WX_PAY_FAILURE.equals(message.getEventType()) || EventType.WX_PAY_CANCEL.equals(message.getEventType())) {
            getProgressViewPresenter().dismiss();
        }
    }

    /**
     * Subscribes to exactly the events onChange handles.
     */
    @Override
    public String[] getObserverEventType() {
        return new String[]{EventType.WX_PAY_SUCCEED, EventType.WX_PAY_FAILURE, EventType.WX_PAY_CANCEL};
    }
}
