/*
 * Lists growth records for the current user's child on top of BaseListActivity. createPresenter
 * sets the title and creates the presenter, createAdapter wraps presenter.getItems() in
 * ParentChildListAdapter, and initView gives the list a vertical linear layout.
 */
package com.yl.lovestudy.growth.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.growth.adapter.ParentChildListAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.growth.contract.ParentChildListPresenter;
import com.yl.lovestudy.growth.contract.ParentChildListView;

import com.yl.lovestudy.growth.presenter.ParentChildListPresenterImpl;

public class ParentChildListActivity extends BaseListActivity<ParentChildListPresenter>
    implements ParentChildListView {
    
    @Override
    public void createPresenter() {
        setTitle("E彩成长");
        // createAdapter reads presenter.getItems(), so the presenter must exist before the base
        // class asks for the adapter.
        presenter = new ParentChildListPresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new ParentChildListAdapter(mContext, presenter.getItems());
    }

    @Override
    public void initView() {
        setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_child_list;
    }
}
