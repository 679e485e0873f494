/*
 * Shows a header with the current account's avatar, taken from NetIMCache, and the user's name and
 * class, taken from Config. Below it is a list of estimate entries managed by the base list
 * fragment, using its own layout and a presenter created in initPresenter.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.widget.TextView;

import com.yl.lovestudy.Config;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.kitchen.adapter.KitchenEstimateParentAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.kitchen.contract.ParentListPresenter;
import com.yl.lovestudy.kitchen.contract.ParentListView;

import com.yl.lovestudy.kitchen.presenter.ParentListPresenterImpl;

public class KitchenEstimateParentFragment extends BaseListFragment<ParentListPresenter> implements ParentListView {
    @BindView(R.id.iv_head)
    public HeadImageView mIvHead;

    @BindView(com.netease.nim.yl.R.id.tv_userName)
    public TextView tv_userName;
    @BindView(com.netease.nim.yl.R.id.tv_className)
    public TextView tv_className;

    @Override
    public int getLayoutId() {
        return com.netease.nim.yl.R.layout.fragment_estimate_parent;
    }

    @Override
    public void initPresenter() {
        presenter = new ParentListPresenterImpl(this);
    }

    @Override
    public void initView() {
        // Config must already hold a user, since getUser() is dereferenced directly for both
        // labels.
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        tv_userName.setText(Config.getInstance().getUser().getName());
        tv_className.setText(Config.getInstance().getUser().getClassName());
        initList();
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // No item click listener is set on this adapter.
        return new KitchenEstimateParentAdapter(getContext(), presenter.getList());
    }
}
