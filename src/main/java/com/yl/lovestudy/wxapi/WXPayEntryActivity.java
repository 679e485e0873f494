/*
 * Receives WeChat payment results. The shared IWXAPI parses the launching intent, or any later
 * one, and calls back onResp. onResp forwards a pay response as a PayEvent on the default EventBus
 * and then closes the screen.
 */
package com.yl.lovestudy.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.event.PayEvent;
import com.yl.lovestudy.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        wxApi = ShareUtils.getInstance().getIWXAPI();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent. The next line relies on wxApi
        // having already been set by initData.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(final BaseReq req) {

    }

    @Override
    public void onResp(final BaseResp resp) {
        int type = resp.getType();
        if (ConstantsAPI.COMMAND_PAY_BY_WX == type) {
            EventBus.getDefault().post(new PayEvent((PayResp) resp));
        }
        // Finishes for every response type, including non-payment ones that post nothing.
        finish();
    }
}
