/*
 * Shows entries in a three-column vertical staggered grid and opens a detail screen for the tapped
 * entry. The presenter owns the data list. The adapter reads that list, and the click handler
 * reads it again to get the tapped Gardener, which goes to GardenerDetailsActivity as the
 * serializable "bean" extra. The title comes from the AppNodes in the launching intent's "bean"
 * extra when one is present; otherwise it is left unchanged.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.adapter.GardenerAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.Gardener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.GardenerContract;
import com.yl.lovestudy.mvp.contract.GardenerView;

import com.yl.lovestudy.mvp.presenter.GardenerPresenter;

/**
 * 园丁风采 列表页面
 */

public class GardenerActivity extends BaseListActivity<GardenerContract>
        implements GardenerView {
    @Override
    public void initPresenter() {
        mPresenter = new GardenerPresenter(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        GardenerAdapter adapter = new GardenerAdapter(mContext, mPresenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Rejects -1, which RecyclerView reports for a holder with no position, and
                // indexes past the end, for example after the list has shrunk.
                if (position >= mPresenter.getDataList().size() || position <= -1) {
                    // 长度无效，不响应
                    return;
                }

                // 打开园丁风采详情
                Gardener gardener = mPresenter.getDataList().get(position);
                Intent intent = new Intent(mContext, GardenerDetailsActivity.class);
                intent.putExtra("bean", gardener);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        AppNodes appNodes = (AppNodes) getIntent().getSerializableExtra("bean");
        if (appNodes != null) {
            setTitle(appNodes.getName());
        }
    }
}
