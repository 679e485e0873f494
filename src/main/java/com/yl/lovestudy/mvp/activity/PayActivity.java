/*
 * Shows a payment dialog for one Goods item passed in the Intent extra "bean", with two payment
 * methods to pick from. The pay button hands the item and the choice to PayPresenterImpl. The
 * outcome comes back as a PayEvent on the default EventBus and is forwarded to the presenter;
 * onPaySuccess is the callback that closes the screen. The EventBus registration made in
 * createPresenter is removed in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Goods;

import com.yl.lovestudy.mvp.contract.PayPresenter;
import com.yl.lovestudy.mvp.contract.PayView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.PayPresenterImpl;

import com.yl.lovestudy.event.EventPayResult;
import com.yl.lovestudy.event.PayEvent;

public class PayActivity extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.iv_wei_pay_select)
    public ImageView mIvWeiPaySelect;
    @BindView(R.id.iv_ali_pay_select)
    public ImageView mIvAliPaySelect;
    @BindView(R.id.btn_pay)
    public Button mBtnPay;
    /**
     * The item being paid for; it stays null if the extra is missing, and then the labels keep
     * their layout text.
     */
    public Goods goods;

    @Override
    public void createPresenter() {
        // Registering here lets onMessageEvent receive PayEvents until onDestroy unregisters this
        // activity.
        EventBus.getDefault().register(this);
        presenter = new PayPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void initView() {
        // Centers the window vertically and gives it full width and content height through its
        // layout params.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initData() {
        goods = (Goods) getIntent().getSerializableExtra("bean");
        if (goods != null) {
            // The price is inserted as text, so a price of 99.5 shows as 确认支付￥99.5元.
            mBtnPay.setText(String.format("确认支付￥%s元", goods.getPrice()));
            mTvDesc.setText(goods.getDesc());
        }
        // The first option starts selected, so paying without touching either option uses it.
        mIvAliPaySelect.setSelected(true);
    }

    @OnClick(R.id.btn_pay)
    public void onBtnPayClicked() {
        // Only the first option's state is sent: true means that option and false means the other,
        // because the two row handlers keep exactly one icon selected.
        presenter.pay(goods, mIvAliPaySelect.isSelected());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        if (payEvent != null) {
            presenter.onPayResult(payEvent.getData());
        }
    }

    @Override
    public void onPaySuccess() {
        // RESULT_OK is set before finish() so the caller sees it. EventPayResult carries
        // goods.getNum() to other subscribers.
        setResult(RESULT_OK);
        EventBus.getDefault().post(new EventPayResult(true, goods.getNum()));
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.rl_ali_pay)
    public void onRlAliPayClicked() {
        mIvAliPaySelect.setSelected(true);
        mIvWeiPaySelect.setSelected(false);
    }

    @OnClick(R.id.rl_we_pay)
    public void onRlWePayClicked() {
        mIvAliPaySelect.setSelected(false);
        mIvWeiPaySelect.setSelected(true);
    }
}
