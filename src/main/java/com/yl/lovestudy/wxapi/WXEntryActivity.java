/*
 * Receives the results that the WeChat SDK delivers to the app, turns them into app events and
 * then closes. initData hands the launching intent to the shared IWXAPI, which calls back onResp.
 * A message-send result becomes a LoginResultEvent, and a successful authorization posts its code
 * in a WxAuthCodeEvent for any subscriber. The activity finishes after every response and only
 * shows an empty layout.
 */
package com.yl.lovestudy.wxapi;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.event.LoginResultEvent;
import com.yl.lovestudy.event.WxAuthCodeEvent;
import com.yl.lovestudy.utils.ShareUtils;
import com.yl.lovestudy.utils.T;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isEventBusEnabled() {
        // It only posts: EventBus refuses to register a screen without @Subscribe methods.
        return false;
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
        // The shared IWXAPI from ShareUtils parses the launching intent and calls back onResp or
        // onReq on this activity.
        IWXAPI wxApi = ShareUtils.getInstance().getIWXAPI();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        KLog.d("WXEntryActivity", baseResp.errCode);
        // The response type picks the branch: message-send results or authorization results. Any
        // other type goes straight to finish without posting anything.
        int type = baseResp.getType();
        if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == type) {
            // Maps the SDK error code to a result value: ERR_OK posts 1, ERR_USER_CANCEL posts 3,
            // and every other code posts 2.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new LoginResultEvent(3));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new LoginResultEvent(1));
                    break;
                default:
                    EventBus.getDefault().post(new LoginResultEvent(2));
                    break;
            }
        } else if (ConstantsAPI.COMMAND_SENDAUTH == type) {//微信授权
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    T.showShort(App.getContext(), "取消了微信登录");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    T.showShort(App.getContext(), "拒绝授权微信登录");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    T.showShort(App.getContext(), "授权微信登录成功");
                    // The cast to SendAuth.Resp runs only for an ERR_OK response of type
                    // COMMAND_SENDAUTH, which is where the authorization code is read.
                    String code = ((SendAuth.Resp) baseResp).code;
                    EventBus.getDefault().post(new WxAuthCodeEvent(code));
                    break;
                default:
                    T.showShort(App.getContext(), "微信登录失败");
                    break;
            }
        }
        // Runs for every response type and error code, so the screen closes as soon as the
        // callback has been handled.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
