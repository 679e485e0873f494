/*
 * Shows the replay list for one room. initView reads the room id from the String2 extra and the
 * title from String1. The presenter fetches the room id through getRoomId. Load-more is switched
 * off, so the list does not page.
 */
package com.yl.lovestudy.mvp.activity;

import com.yl.lovestudy.adapter.PsychologicalLiveBackAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.PsychologicalLiveBackPresenter;
import com.yl.lovestudy.mvp.contract.PsychologicalLiveBackView;

import com.yl.lovestudy.mvp.presenter.PsychologicalLiveBackPresenterImpl;

/**
 * 直播回看内容
 */
public class PsychologicalLiveBackActivity extends BaseListActivity<PsychologicalLiveBackPresenter> implements PsychologicalLiveBackView {

    /**
     * Stays null until initView runs, and stays null if the intent lacks String2. getRoomId
     * returns it unchanged.
     */
    public String roomId;

    @Override
    public void createPresenter() {
        presenter = new PsychologicalLiveBackPresenterImpl(this);
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new PsychologicalLiveBackAdapter(mContext, presenter.getLiveBacks());
    }

    @Override
    public void initView() {
        roomId = getIntent().getStringExtra("String2");
        setTitle(getIntent().getStringExtra("String1"));
        setLoadMoreEnabled(false);
    }
}
