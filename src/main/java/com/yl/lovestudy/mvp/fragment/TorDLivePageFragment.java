/*
 * Shows a two-column staggered grid of content items loaded by TorDLivePagePresenter from the
 * fragment's arguments. A tap first reports a view for the item. It then opens the item by the
 * first non-empty source among the live URL, the video URL and the file URL, and the tapped item
 * is read from the same list that backs the adapter.
 */
package com.yl.lovestudy.mvp.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.adapter.TDLiveAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.FilePreviewWithCommonActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.TorDLivePageContractPresenter;
import com.yl.lovestudy.mvp.contract.TorDLivePageView;

import com.yl.lovestudy.mvp.presenter.TorDLivePagePresenter;

import com.yl.lovestudy.utils.ContentOpener;

public class TorDLivePageFragment extends BaseListFragment<TorDLivePageContractPresenter> implements TorDLivePageView {


    @Override
    public void initPresenter() {
        // The presenter is built from the fragment arguments, so the arguments must be set before
        // initPresenter runs.
        presenter = new TorDLivePagePresenter(this, getArguments());
    }

    @Override
    public void initView() {
        // Two-column staggered grid. setSpanCount is kept equal to the span count of 2.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setSpanCount(2);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        TDLiveAdapter adapter = new TDLiveAdapter(context, presenter.getDataList());

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes presenter.getDataList(), the same list the adapter was built
                // from.
                NodeContent content = presenter.getDataList().get(position);
                // The view count is recorded before any target is opened, even for an item with no
                // playable source.
                presenter.addViewCount(content.getId());
                if (!TextUtils.isEmpty(content.getLiveUrl())) {
                    ContentOpener.open(getContext(), content,"r");
                } else if (!TextUtils.isEmpty(content.getVideo().getUrl())) {
                    content.setPlayMode(1);
                    ResourceVideoFragment.startDragPreview(getActivity(), view, content, "r");
                } else if (!TextUtils.isEmpty(content.getFileUrl())) {
                    FilePreviewWithCommonActivity.start(getContext(), content, "r");
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }
}
