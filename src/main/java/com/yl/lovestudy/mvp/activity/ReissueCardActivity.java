/*
 * Shows a paged list of card reissue records with a title and a menu item. ReissueCardAdapter
 * renders the presenter's data list directly. The menu item opens EditReissueCardActivity. Each
 * onResume flags the list for refresh before the base class resumes.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ReissueCardAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.ReissueCardContract;
import com.yl.lovestudy.mvp.presenter.ReissueCardPresenter;

public class ReissueCardActivity extends BaseListActivity<ReissueCardPresenter> implements ReissueCardContract.View {
    @Override
    public void createPresenter() {
        presenter = new ReissueCardPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter is handed the presenter's own data list, so whatever the presenter puts in
        // that list is what the adapter shows.
        return new ReissueCardAdapter(this, presenter.getDataList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_with_title;
    }

    @Override
    public void initView() {
        setTitle("补卡记录");
        setMenuText("补卡");
        // Each page request asks for 10 records.
        setPageSize(10);
    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(this, EditReissueCardActivity.class));
    }

    @Override
    public void onResume() {
        // The flag is set before super.onResume so it is already true when the base class's
        // onResume runs. This happens on every return to the screen, including after the editor
        // closes.
        mIsRefresh = true;
        super.onResume();
    }
}
