/*
 * Shows a bottom-anchored dialog-style screen for picking an amount from a three-column grid and a
 * payment method, then asks the presenter to pay. The presenter supplies the list of Exceptional
 * entries, and a tap on a grid cell or the adapter's own listener writes the amount into the money
 * label. The presenter reads that label back through getPayMoneyText. Pay results arrive as
 * PayEvent over EventBus and are handed to the presenter. Registration happens in initPresenter
 * and is undone in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ExceptionalAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Exceptional;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.mvp.contract.IExceptionalPresenter;
import com.yl.lovestudy.mvp.contract.IExceptionalView;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.ExceptionalPresenter;

import com.yl.lovestudy.event.PayEvent;

import com.yl.lovestudy.utils.DisplayUtils;

public class ExceptionalActivity extends BaseActivity<IExceptionalPresenter> implements IExceptionalView {

    @BindView(R.id.rv)
    public RecyclerView mRv;

    @BindView(R.id.tv_money)
    public TextView mPayMoney;
    @BindView(R.id.img_alipay)
    public ImageView mImgAliPay;
    @BindView(R.id.img_wechatpay)
    public ImageView mImgWechatPay;
    public ExceptionalAdapter adapter;

    /**
     * Starts as Alipay, so paying before any method is tapped passes true to presenter.pay.
     */
    public boolean aliPaySelected = true;



    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    /**
     * Registering here means EventBus can deliver PayEvent before initData has built the grid,
     * because events go straight to the presenter.
     */
    @Override
    public void initPresenter() {
        //注册EventBus，发送的消息会在onMessageEvent中接收
        EventBus.getDefault().register(this);
        presenter = new ExceptionalPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exceptional;
    }

    /**
     * MAIN delivery lets the presenter touch views even when the event is posted from a background
     * thread; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent){
        if(payEvent != null){
            presenter.handlePayEvent(payEvent.getData());
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void initData() {
        // Needs at least one entry in the presenter's list, since the label is seeded from get(0)
        // and an empty list throws IndexOutOfBoundsException.
        mRv.setHasFixedSize(true);
        mRv.setFocusable(false);
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ExceptionalAdapter(this, presenter.getExceptionalList());
        mRv.setAdapter(adapter);
        mPayMoney.setText(String.valueOf(presenter.getExceptionalList().get(0).getMoney()));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter only redraws its highlight after a full notifyDataSetChanged, so
                // both the old and the new selected cells refresh.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                Exceptional selected = presenter.getExceptionalList().get(position);
                mPayMoney.setText(String.valueOf(selected.getMoney()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Any money string the adapter reports replaces the label text in the same way a cell tap
        // does, so the label always holds the last choice.
        adapter.setListener((money) -> showPayMoney(money));
    }

    private void showPayMoney(String money){
        mPayMoney.setText(money);
    }

    @Override
    public void initView() {
        // Stretches the window to full screen width and 60% of screen height; for example a
        // 1920-pixel-high screen gives 1152 (the cast truncates).
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this);
        params.height = (int) (DisplayUtils.getScreenHeight(this) * 0.6);
        window.setAttributes(params);
    }

    @OnClick({R.id.img_alipay, R.id.tv_alipay, R.id.tv_wechatpay, R.id.img_wechatpay})
    public void onPayWayClicked(View view) {
        // The icon and the text of each method lead to the same branch, and the flag and both
        // icons' selected states are kept in step.
        switch (view.getId()) {
            case R.id.img_alipay:
            case R.id.tv_alipay:
                mImgAliPay.setSelected(true);
                mImgWechatPay.setSelected(false);
                aliPaySelected = true;
                break;
            case R.id.tv_wechatpay:
            case R.id.img_wechatpay:
                mImgAliPay.setSelected(false);
                mImgWechatPay.setSelected(true);
                aliPaySelected = false;
                break;

        }
    }

    @OnClick(R.id.ll_pay)
    public void onLLPayClicked() {
        presenter.pay(aliPaySelected);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        closeActivity();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops any further PayEvent from reaching a
        // presenter whose view is going away.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPayMoneyText() {
        return mPayMoney.getText().toString();
    }
}
