/*
 * Payment screen that shows a product's price and title with a QR code for one of two pay
 * channels, "wechat" or "ali", switching the code and hint as focus moves between the two option
 * rows. initData reads the Goods extra and asks the presenter for the "wechat" code; a focus gain
 * on either row restyles it and requests that channel's code; the presenter answers through
 * updateQrCodeView and setRequestNetStatus. A custom-notification observer, registered in initMVP
 * and removed in onDestroy, closes the screen with a success EventPayResult when a notification
 * carries an order number; back press closes it with a failure result.
 */
package com.yl.lovestudy.zd.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.event.EventPayResult;
import com.yl.lovestudy.zd.bean.Goods;
import com.yl.lovestudy.zd.contract.PayContract;
import com.yl.lovestudy.zd.presenter.PayPresenter;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View {


    @BindView(R.id.ll_aiPay)
    protected LinearLayout ll_aiPay;
    @BindView(R.id.ll_wechatPay)
    protected LinearLayout ll_wechatPay;

    @BindView(R.id.wechat_logo)
    protected ImageView wechat_logo;
    @BindView(R.id.aipay_logo)
    protected ImageView aipay_logo;

    @BindView(R.id.wechat_desc)
    protected TextView wechat_desc;
    @BindView(R.id.aipay_desc)
    protected TextView aipay_desc;

    @BindView(R.id.tv_desc)
    protected TextView tv_desc;
    @BindView(R.id.tv_payNum)
    protected TextView tv_payNum;

    @BindView(R.id.tv_payTitle)
    protected TextView tv_payTitle;
    @BindView(R.id.iv_qrCode)
    protected ImageView iv_qrCode;

    //是否请求了二维码，避免重复请求
    private boolean isQuestNet = false;
    /**
     * Set in initData before any QR request; the focus handlers read its goods number.
     */
    private Goods mGoods;

    @Override
    protected void initMVP() {
        // The true flag registers the observer; onDestroy passes false with the same instance to
        // remove it.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mUserPayObserver, true);
        mPresenter = new PayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Expects a Serializable Goods under the "bean" key; without it the screen closes and
        // nothing else in initData runs.
        mGoods = (Goods) getIntent().getSerializableExtra("bean");
        if (mGoods == null) {
            finishActivity();
            return;
        }
        tv_payNum.setText(mGoods.getPrice());
        tv_payTitle.setText(String.format("%s %s", mGoods.getName(),mGoods.getGoodsNo()));
        // The "wechat" row starts highlighted before any focus event, matching the request made
        // just below.
        ll_wechatPay.setBackgroundColor(getResources().getColor(R.color.vip_pay));
        wechat_logo.setImageResource(R.mipmap.wechat_logo);
        wechat_desc.setTextColor(getResources().getColor(R.color.black));
        tv_desc.setText("请使用微信扫描二维码进行支付");
        // isQuestNet changes only through setRequestNetStatus, so this skips the first request
        // once the presenter has marked one as made.
        if (!isQuestNet) {
            mPresenter.getQrCodeOfPayment(mGoods.getGoodsNo(), "wechat");
        }
    }

    @OnClick({R.id.ll_wechatPay, R.id.ll_aiPay})
    public void onItemClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_wechatPay:
                // Making the row focusable and requesting focus turns a click into a focus change,
                // so onChangeFocusView does the restyling and the QR request.
                ll_wechatPay.setFocusable(true);
                ll_wechatPay.requestFocus();
                ll_wechatPay.requestFocusFromTouch();
                break;
            case R.id.ll_aiPay:
                ll_aiPay.setFocusable(true);
                ll_aiPay.requestFocus();
                ll_aiPay.requestFocusFromTouch();
                break;
        }
    }

    @OnFocusChange({R.id.ll_wechatPay, R.id.ll_aiPay})
    public void onChangeFocusView(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.ll_wechatPay:
                if (hasFocus) {
                    ll_wechatPay.setBackgroundColor(getResources().getColor(R.color.vip_pay));
                    wechat_logo.setImageResource(R.mipmap.wechat_logo);
                    wechat_desc.setTextColor(getResources().getColor(R.color.black));
                    tv_desc.setText("请使用微信扫描二维码进行支付");
                    // Each focus gain requests a new code, with no isQuestNet check, so moving
                    // back and forth repeats the request.
                    mPresenter.getQrCodeOfPayment(mGoods.getGoodsNo(), "wechat");
                } else {
                    ll_wechatPay.setBackgroundColor(getResources().getColor(R.color.transparent));
                    wechat_logo.setImageResource(R.mipmap.wechat_logo_common);
                    wechat_desc.setTextColor(getResources().getColor(R.color.vip_pay_title));
                }
                break;
            case R.id.ll_aiPay:
                if (hasFocus) {
                    ll_aiPay.setBackgroundColor(getResources().getColor(R.color.vip_pay));
                    aipay_logo.setImageResource(R.mipmap.aipay_logo);
                    aipay_desc.setTextColor(getResources().getColor(R.color.black));
                    tv_desc.setText("请使用支付宝扫描二维码进行支付");
                    mPresenter.getQrCodeOfPayment(mGoods.getGoodsNo(), "ali");
                } else {
                    ll_aiPay.setBackgroundColor(getResources().getColor(R.color.transparent));
                    aipay_logo.setImageResource(R.mipmap.aipay_logo_common);
                    aipay_desc.setTextColor(getResources().getColor(R.color.vip_pay_title));
                }
                break;

        }

    }

    @Override
    public void updateQrCodeView(Bitmap bitmap) {
        // A null bitmap is ignored and the previous code stays on screen.
        if (bitmap != null) {
            // Clears any pending or shown load on the view before loading the new bitmap.
            Glide.with(this).clear(iv_qrCode);
            Glide.with(this).asBitmap().load(bitmap).into(iv_qrCode);
        }
    }

    @Override
    public void setRequestNetStatus(boolean status) {
        isQuestNet = status;
    }

    /**
     * Runs for every custom notification; content that is not valid JSON, or an order_no that is
     * not a String, throws and is caught below, leaving the screen open.
     */
    private Observer<CustomNotification> mUserPayObserver = notification -> {
        if (notification == null) return;
        try {
            JSONObject json = JSONObject.parseObject(notification.getContent());
            Log.d("收到的自定义消息：", json.toJSONString());
            Object orderNO = json.get("order_no");
            if (orderNO != null) {
                String mGbossNo = (String) orderNO;
                // Only a non-empty order number counts as success; an absent or empty value is
                // ignored.
                if (!TextUtils.isEmpty(mGbossNo)) {
                    finishPayView(true, mGbossNo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    };

    private void finishPayView(boolean paySuccess, String gbossNo) {
        // The result is posted before the activity finishes.
        EventBus.getDefault().post(new EventPayResult(paySuccess, gbossNo));
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // Back press does not call super; leaving always goes through finishPayView, reporting a
        // failure with an empty order number.
        finishPayView(false, "");
    }

    @Override
    protected void onDestroy() {
        // Removes the observer before the activity is torn down.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mUserPayObserver, false);
        super.onDestroy();
    }
}
