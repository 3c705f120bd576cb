/*
 * Loads data through the commodity model's autoLottery request while showing a progress indicator,
 * and passes the returned object unchanged to the view.
 */
package com.norbeto.yungou.presenter;

import com.norbeto.yungou.model.CommodityImp;
import com.norbeto.yungou.model.bean.ObjectResult;
import com.norbeto.yungou.model.bean.TimeLimit;
import com.norbeto.yungou.ui.view.ITimeLimitView;

public class TimeLimitPresenter extends AppBasePresenter<ITimeLimitView> {

    public void getData() {
        CommodityImp.getCommodity().autoLottery(new ProgressModelCallback<ObjectResult<TimeLimit>>() {
            @Override
            public void onSucceed(ObjectResult<TimeLimit> bean) {
                super.onSucceed(bean);
                getView().setData(bean.getData());
            }
        });
    }
}
