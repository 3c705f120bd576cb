/*
 * Shows the shopping cart as a list and acts on the rows the user has selected. The cart request
 * takes no page; the page from the view only tells the base whether to replace or append.
 * deleteCart and payCart join the selected ids into comma lists. DELETE_CART, ADD_CART and pay
 * success make onChange reload from page one. Select-all state passes both ways between adapter
 * and view.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.android.lib.observer.Notify;
import com.android.lib.ui.BaseRecyclerAdapter;
import com.android.lib.ui.IView;
import com.android.lib.utils.ToastUtil;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.ICommodity;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.Cart;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.Result;
import com.norbeto.yungou.ui.activity.CartPayActivity_;
import com.norbeto.yungou.ui.adapter.CartAdapter;
import com.norbeto.yungou.ui.view.ICartView;

import java.util.List;

public class CartPresenter extends BaseRecyclerViewPresenter<ICartView> {

    private ICommodity commodity;

    /**
     * Typed handle on the same adapter the base installs, kept for its list and selection methods.
     */
    private CartAdapter cartAdapter;

    public CartPresenter() {
    }

    @Override
    public void onAttachView(IView view) {
        super.onAttachView(view);
        commodity = CommodityImp.getCommodity();
    }


    @Override
    public BaseRecyclerAdapter initAdapter() {
        cartAdapter = new CartAdapter(getContext(), null, this);
        return cartAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        commodity.getCart(new ListModelCallback<ListResult<Cart>>(getView().getRequestPage(isRefresh)) {
        });
    }

    @Override
    protected void setAdapter(int page, ListResult bean) {
        super.setAdapter(page, bean);
        getView().setBottomAction(cartAdapter.getItemCount() != 0);
        getView().setSelectAll(cartAdapter.isSelectAll());
    }

    public void deleteCart() {
        List<Cart> cartList = cartAdapter.getList();
        StringBuilder sb = new StringBuilder();
        for (Cart cart : cartList) {
            if (cart.isSelect()) {
                sb.append(cart.getId()).append(",");
            }
        }
        // With nothing selected the builder is empty, so a prompt is shown instead of a request.
        if (sb.length() < 1) {
            ToastUtil.show("没有选择商品");
        } else {
            // Drops the trailing comma: selected ids 3 and 7 give "3,7".
            String ids = sb.substring(0, sb.length() - 1);
            UserImp.getUser().deleteCart(ids, new ProgressModelCallback<Result>() {
                @Override
                public void onSucceed(Result bean) {
                    super.onSucceed(bean);
                    ToastUtil.show("删除成功");
                    // This presenter and the cart-count presenter both observe this event and
                    // reload.
                    Notify.getInstance().notifyEvent(EventType.DELETE_CART, null);
                }
            });
        }
    }

    public void payCart() {
        List<Cart> cartList = cartAdapter.getList();
        StringBuilder sb = new StringBuilder();
        StringBuilder numsb = new StringBuilder();
        // Ids and counts are appended in the same order, so "3,7" pairs with "2,1" position by
        // position.
        for (Cart cart : cartList) {
            if (cart.isSelect()) {
                sb.append(cart.getId()).append(",");
                numsb.append(cart.getCart_gorenci()).append(",");
            }
        }
        if (sb.length() < 1) {
            ToastUtil.show("没有选择商品");
        } else {
            String ids = sb.substring(0, sb.length() - 1);
            String num = numsb.substring(0, numsb.length() - 1);
            // Checkout continues in CartPayActivity_, which receives both lists.
            CartPayActivity_.intent(getContext()).payIds(ids).num(num).start();
        }

    }

    public void selectAll(boolean select) {
        cartAdapter.selectAll(select);
    }

    public void setSelectAll(boolean all) {
        getView().setSelectAll(all);
    }

    @Override
    public void onChange(EventMessage message) {
        super.onChange(message);
        if (EventType.WX_PAY_SUCCEED.equals(message.getEventType())
                || EventType.ADD_CART.equals(message.getEventType())
                || EventType.DELETE_CART.equals(message.getEventType())) {
            // Reloads from the first page so the list matches the server after any of these
            // changes.
            getData(true);
        }
    }

    @Override
    public String[] getObserverEventType() {
        return new String[]{EventType.WX_PAY_SUCCEED, EventType.ADD_CART, EventType.DELETE_CART};
    }

}
