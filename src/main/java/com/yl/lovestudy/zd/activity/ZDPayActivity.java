/*
 * Payment screen for one Goods item, passed under the "bean" extra, that lets the user choose
 * between two payment methods before paying. The choice is kept only in the selected state of the
 * two indicator images. The pay button passes the goods, plus whether the Ali option is selected,
 * to ZDPayPresenter. PayEvent messages go to the presenter's handlePayResp. onPayFinished sets
 * RESULT_OK, passes a PayResultEvent built from true and goods.getNum() to
 * EventBus.getDefault().k, then finishes.
 */
package com.yl.lovestudy.zd.activity;

import contract.ZDPayPresenter;
import contract.ZDPayView;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.ZDPayPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Goods;

import eventbus.EventBus;
import eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.PayEvent;
import event.PayResultEvent;

public class ZDPayActivity extends BaseActivity<ZDPayPresenter> implements ZDPayView {

    public Goods goods;

    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.iv_wei_pay_select)
    public ImageView mIvWeiPaySelect;
    @BindView(R.id.iv_ali_pay_select)
    public ImageView mIvAliPaySelect;
    @BindView(R.id.btn_pay)
    public Button mBtnPay;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pay;
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().o(this);
        presenter = new ZDPayPresenterImpl(this);
    }

    @Override
    public void initView() {
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData() {
        goods = (Goods) getIntent().getSerializableExtra("bean");
        // With no goods extra, the button and description keep their layout text, but Ali pay is
        // still preselected below.
        if (goods != null) {
            mBtnPay.setText(String.format("确认支付￥%s元", goods.getPrice()));
            mTvDesc.setText(goods.getDesc());
        }
        // Ali pay is the default choice; each row's click handler selects its own indicator and
        // clears the other one.
        mIvAliPaySelect.setSelected(true);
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

    @OnClick(R.id.btn_pay)
    public void onBtnPayClicked() {
        // The Ali indicator's selected state serves as the payment-method flag passed to the
        // presenter.
        presenter.pay(goods, mIvAliPaySelect.isSelected());
    }

    @Override
    public void onPayFinished() {
        setResult(RESULT_OK);
        EventBus.getDefault().k(new PayResultEvent(true,
                goods.getNum()));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // A null event is ignored; otherwise the response it carries goes to the presenter.
        if (event != null) {
            presenter.handlePayResp(event.getResp());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().q(this);
        super.onDestroy();
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

}
