/*
 * Runs a balance recharge: on attach it copies the chosen amount and its price onto the screen,
 * and recharge asks the user model for an order and then starts a prepay task for it. The progress
 * indicator shown before the request stays open through payment. It is closed either by a request
 * failure or by one of the three pay events this presenter observes, and only the success event
 * tells the view the payment went through.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.android.lib.ui.IView;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.Order;
import com.norbeto.yungou.model.callback.ModelCallback;
import com.norbeto.yungou.ui.view.IRechargePayView;
import com.norbeto.yungou.wxapi.GetPrepayIdTask;

public class RechargePayPresenter extends AppBasePresenter<IRechargePayView> {

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        // The view must already hold its recharge choice when attached, since the shown amount,
        // the price and the payable price all come from it; the payable price is set equal to the
        // price.
        getView().setMoney(getView().getRechargeMoney().getMoney());

        getView().setPrice(getView().getRechargeMoney().getPrice());
        getView().setPayPrice(getView().getRechargeMoney().getPrice());
    }

    public void recharge() {
        UserImp.getUser().recharge(getView().getRechargeMoney().getMoney(), new ModelCallback<ObjectResult<Order>>() {
            @Override
            public void onBefore() {
                super.onBefore();
                getProgressViewPresenter().show(getView().getContentView());
            }

            @Override
            public void onSucceed(ObjectResult<Order> bean) {
                super.onSucceed(bean);
                Order order = bean.getData();
                // Turns the order's money string into a whole count of hundredths for the prepay
                // task; rounding absorbs floating error, e.g. "0.29" gives 28.999999999999996,
                // which rounds to 29 instead of truncating to 28.
                double price = Double.valueOf(order.getMoney()) * 100;
                new GetPrepayIdTask(getContext(), order.getCode(), "云购账户充值", (int) Math.round(price)).execute();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Only failures close the indicator here; on success it stays open until onChange
                // sees a pay result.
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
        if (EventType.WX_PAY_SUCCEED.equals(message.getEventType())
                || EventType.WX_PAY_FAILURE.equals(message.getEventType())
                || EventType.WX_PAY_CANCEL.equals(message.getEventType())) {
            //无论成功还是失败，dismiss
            getProgressViewPresenter().dismiss();
        }
    }

    @Override
    public String[] getObserverEventType() {
        return new String[]{
                EventType.WX_PAY_SUCCEED,
                EventType.WX_PAY_FAILURE,
                EventType.WX_PAY_CANCEL
        };
    }
}
