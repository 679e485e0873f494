/*
 * Lists the presenter's SaleBanner items in a two-column vertical staggered grid backed by a
 * VideoMediaPresenterImpl, and opens PreviewActivity on a tap. The presenter is created in
 * createPresenter and must exist before createAdapter runs, because the adapter is handed its data
 * list. A tap forwards the whole list, the tapped position and a true flag.
 */
package com.yl.lovestudy.sales.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.sales.contract.VideoMediaPresenter;
import com.yl.lovestudy.sales.contract.VideoMediaView;

import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.sales.activity.PreviewActivity;
import com.yl.lovestudy.sales.adapter.SaleMediaAdapter;
import com.yl.lovestudy.sales.bean.SaleBanner;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.sales.presenter.VideoMediaPresenterImpl;

import java.util.ArrayList;

/**
 * @function 视频列表
 */
public class GoodMainVideoMediaFragment extends BaseListFragment<VideoMediaPresenter> implements VideoMediaView {


    @Override
    public void createPresenter() {
        mPresenter = new VideoMediaPresenterImpl(this);
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Builds the same SaleMediaAdapter as the image fragment, so this grid differs only in the
        // presenter behind it.
        MultiItemTypeAdapter mAdapter = new SaleMediaAdapter(getContext(), mPresenter.getDataList());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), PreviewActivity.class);
                // The presenter's list must really be an ArrayList, or this cast throws
                // ClassCastException.
                intent.putExtra("bean", (ArrayList<SaleBanner>) mPresenter.getDataList());
                // The adapter position, so tapping the first tile sends 0.
                intent.putExtra("int1", position);
                // true here and false in the image fragment, which is the only difference in what
                // the two screens send to PreviewActivity.
                intent.putExtra("boolean1", true);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }


    @Override
    public void onDataLoaded() {

    }

}
