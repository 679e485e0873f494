package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.adapter.ReissueCardAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import contract.IReissueCardPresenter;
import contract.IReissueCardView;

import presenter.ReissueCardPresenter;

/**
 * Shows the reissue card records as a list. The menu item opens EditReissueCardActivity to make a
 * new request.
 */
public class ReissueCardActivity extends BaseListActivity<IReissueCardPresenter> implements IReissueCardView {
    @Override
    public void createPresenter() {
        presenter = new ReissueCardPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new ReissueCardAdapter(this, presenter.getList());
    }

    @Override
    public void initView() {
        setTitle("补卡记录");
        setMenuText("补卡");
        setPageSize(10);
    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(this, EditReissueCardActivity.class));
    }

    @Override
    public void onResume() {
        // This is set before calling super.onResume(), so the flag is already true when the base
        // class's onResume runs.
        refreshOnResume = true;
        super.onResume();
    }
}
