/*
 * Receives WeChat Pay's result through the open SDK, posts it on EventBus as an Event code and
 * then closes. onCreate and onNewIntent both hand their intent to api.handleIntent, which calls
 * back onResp with the response. A response of any other type posts nothing but still closes the
 * page.
 */
package com.welmeria.soulmate.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.soul_base_library.bean.Event;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ypy.eventbus.EventBus;

/**
 * 微信支付结果页：微信把支付结果交给本页，转成 Event 发给等待中的支付页后关闭。
 * Event 5 支付成功（支付页再向服务端核对订单），6 用户取消，7 支付失败。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        // An intent that does not come from WeChat carries no result, so the page just closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a second result arrives while the page is still
        // open.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses post an event. Any errCode other than OK or user cancel counts as a
        // failure.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new Event(5));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                EventBus.getDefault().post(new Event(6));
            } else {
                EventBus.getDefault().post(new Event(7));
            }
        }
        finish();
    }
}
