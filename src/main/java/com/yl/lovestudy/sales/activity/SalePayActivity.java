/*
 * Shows a dialog-styled payment screen for one Goods item passed in the launching intent under
 * "bean". The choice between two payment methods lives only in the selected state of two indicator
 * images. Paying hands the item and the ali-pay indicator's state to the presenter. The screen
 * registers with EventBus in createPresenter and unregisters in onDestroy. A PayEvent delivered on
 * the main thread is forwarded to the presenter, and the returnPayResult callback sets RESULT_OK,
 * posts a PayResultEvent and closes.
 */
package com.yl.lovestudy.sales.activity;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.sales.contract.SalePayPresenter;
import com.yl.lovestudy.sales.contract.SalePayView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Goods;

import com.yl.lovestudy.sales.presenter.SalePayPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.sales.event.PayResultEvent;
import com.yl.lovestudy.sales.event.PayEvent;

public class SalePayActivity extends BaseActivity<SalePayPresenter> implements SalePayView {
    // 界面绑定
    @BindView(R.id.tv_desc)
    public TextView mTvDesc;
    @BindView(R.id.iv_we_pay_select)
    public ImageView mIvWeiPaySelect;
    @BindView(R.id.iv_ali_pay_select)
    public ImageView mIvAliPaySelect;
    @BindView(R.id.btnPay)
    public Button mBtnPay;


    /**
     * Null when the intent has no "bean" extra; initData then leaves the button and description
     * texts unchanged.
     */
    public Goods goods;

    @Override
    public int getLayoutId() {
        return R.layout.sales_activity_pay;
    }

    @Override
    public void createPresenter() {
        // Registration is paired with the unregister in onDestroy; after this point PayEvents
        // posted on the default bus reach onMessageEvent.
        EventBus.getDefault().register(this);
        mPresenter = new SalePayPresenterImpl(this);
    }

    public boolean isTitleBarEnabled() {
        return false;
    }

    public boolean isDialogStyle() {
        return true;
    }

    @Override
    public void initData() {
        // 获取商品信息，并更新界面
        goods = (Goods) getIntent().getSerializableExtra("bean");
        if (goods != null) {
            // Example: a price of 99 gives the label 确认支付￥99元.
            mBtnPay.setText(String.format("确认支付￥%s元", goods.getPrice()));
            mTvDesc.setText(goods.getDesc());
        }

        // 默认阿里支付
        mIvAliPaySelect.setSelected(true);
    }

    @Override
    public void initView() {
        // Centers the window vertically and asks for full width and wrapped height, to fit the
        // dialog style.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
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

    @OnClick(R.id.btnPay)
    public void onBtnPayClicked() {
        // The two row handlers always set opposite states, and initData selects only ali pay, so
        // false here means the we-pay option.
        mPresenter.pay(goods, mIvAliPaySelect.isSelected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Null events are ignored; otherwise the presenter decides what the event's result means.
        if(event != null) {
            mPresenter.handlePayResult(event.getResult());
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps events from being delivered to a screen that
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void returnPayResult() {
        // The result is reported two ways: to the launching activity through RESULT_OK, and to
        // EventBus subscribers through a PayResultEvent that carries the goods' num value.
        setResult(RESULT_OK);
        EventBus.getDefault().post(new PayResultEvent(true, goods.getNum()));
        finish();
    }
}
