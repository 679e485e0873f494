/*
 * Two buttons turn the card machine display on or off by passing the string "1" or "0" to
 * presenter.controlCardMachine. The activity holds no other state; initView only sets its title.
 */
package com.yl.lovestudy.mvp.activity;

import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.mvp.contract.CardMachineControlPresenter;
import com.yl.lovestudy.mvp.contract.CardMachineControlView;
import com.yl.lovestudy.mvp.presenter.CardMachineControlPresenterImpl;


/**
 * @Describe：班牌机控制 Activity
 */
public class CardMachineControlActivity extends BaseActivity<CardMachineControlPresenter> implements CardMachineControlView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_card_machine_control;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("班牌机控制");
    }

    /**
     * 开启班牌显示点击
     */
    @OnClick(R.id.btn_card_machine_up)
    public void onBtnCardMachineUpClicked(){
        presenter.controlCardMachine("1");
    }

    /**
     * 关闭班牌显示点击
     */
    @OnClick(R.id.btn_card_machine_off)
    public void onBtnCardMachineOffClicked(){
        presenter.controlCardMachine("0");
    }

    @Override
    public void createPresenter() {
        // The presenter receives this activity as its view.
        presenter = new CardMachineControlPresenterImpl(this);
    }
}
