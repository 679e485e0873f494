/*
 * Lists videos in a two-column staggered grid and opens a drag preview of the one tapped.
 * ListPlayerPresenter is built from the launching intent and supplies the video list through
 * getVideoList. The adapter renders that list. A click reads the entry at the clicked position,
 * copies its fields into a NodeContent and passes it, with the tapped view, to
 * SoonVideoFragment.startDragPreview. The screen title comes from the String1 intent extra.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.LiveVideoAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.LiveVideo;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.VideoPath;
import com.yl.lovestudy.mvp.fragment.SoonVideoFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.ListPlayerContract;
import com.yl.lovestudy.mvp.presenter.ListPlayerPresenter;

public class ListPlayerActivity extends BaseListActivity<ListPlayerContract.Presenter>
        implements ListPlayerContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.a_live_school;
    }

    public boolean hasCustomLayout() {
        return true;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ListPlayerPresenter(this, getIntent());
    }


    @Override
    public void setLinearLayoutManager() {
        // Replaces the base hook's layout with a staggered grid of 2 vertical columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("String1");
        setTitle(title);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter mAdapter = new LiveVideoAdapter(mContext, mPresenter.getVideoList());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks the item up through getVideoList, the same call that supplied the
                // adapter's data; null entries are skipped rather than opened.
                LiveVideo item = ListPlayerActivity.this.mPresenter.getVideoList().get(position);
                if (item != null) {
                    showVideoDetail(view, item);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    public final void showVideoDetail(View view, LiveVideo liveVideo) {
        NodeContent nodeContent = new NodeContent();
        nodeContent.setUserName(liveVideo.getUserName());
        nodeContent.setPicUrl(liveVideo.getPicUrl());
        nodeContent.setVideoName(liveVideo.getVideoName());
        // Every item opened from this list gets type 2, and both its standard and original
        // playback URLs travel in a VideoPath.
        nodeContent.setType(2);
        VideoPath videoPath = new VideoPath();
        videoPath.setSdUrl(liveVideo.getSdMp4Url());
        videoPath.setOrigUrl(liveVideo.getOrigUrl());
        nodeContent.setVideoPath(videoPath);
        SoonVideoFragment.startDragPreview(this, view, nodeContent);
    }
}
