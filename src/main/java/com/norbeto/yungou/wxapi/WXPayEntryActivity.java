package com.norbeto.yungou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.lib.observer.Notify;
import com.norbeto.yungou.EventType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen back with the pay result. It broadcasts the outcome to the pay
 * presenters and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Anything but paid or cancelled by the user is a failure.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Notify.getInstance().notifyEvent(EventType.WX_PAY_SUCCEED, null);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Notify.getInstance().notifyEvent(EventType.WX_PAY_CANCEL, null);
        } else {
            Notify.getInstance().notifyEvent(EventType.WX_PAY_FAILURE, null);
        }
        finish();
    }
}
