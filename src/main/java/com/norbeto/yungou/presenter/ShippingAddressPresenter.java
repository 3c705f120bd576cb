/*
 * Lists the user's shipping addresses in a recycler view and reloads the list whenever an address
 * is added or deleted elsewhere, through the two events it observes.
 */
package com.norbeto.yungou.presenter;

import com.android.lib.observer.EventMessage;
import com.android.lib.ui.BaseRecyclerAdapter;
import com.norbeto.yungou.EventType;
import com.norbeto.yungou.model.UserImp;
import com.norbeto.yungou.model.bean.ListResult;
import com.norbeto.yungou.model.bean.ShippingAddress;
import com.norbeto.yungou.ui.adapter.ShippingAddressAdapter;
import com.norbeto.yungou.ui.view.IRecyclerView;

public class ShippingAddressPresenter extends BaseRecyclerViewPresenter<IRecyclerView> {

    @Override
    public BaseRecyclerAdapter initAdapter() {
        return new ShippingAddressAdapter(this, null);
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is ignored and page 1 is always requested, so every load, including the
        // event-driven reload, fetches the list from its first page.
        UserImp.getUser().getShippingAddress(new ListModelCallback<ListResult<ShippingAddress>>(1) {
        });
    }

    @Override
    public void onChange(EventMessage message) {
        super.onChange(message);
        if (EventType.ADD_ADDRESS_SUCCEED.equals(message.getEventType())
                || EventType.DELETE_ADDRESS_SUCCEED.equals(message.getEventType())) {
            getData(true);
        }
    }

    @Override
    public String[] getObserverEventType() {
        return new String[]{
                EventType.ADD_ADDRESS_SUCCEED,
                EventType.DELETE_ADDRESS_SUCCEED
        };
    }
}
