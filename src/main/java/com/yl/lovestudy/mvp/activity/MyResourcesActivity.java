/*
 * Lists the user's resources through the node-content base activity, with ResourcePresenterImpl
 * supplying the list that MyResourcesAdapter renders. A tap records a view of the item with the
 * presenter, then opens it as a web link, a video preview or a file preview, each given the tag
 * "r".
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.adapter.MyResourcesAdapter;
import com.yl.lovestudy.base.activity.BaseNodeContentActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.fragment.ResourceVideoFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ContentOpener;

import com.yl.lovestudy.mvp.contract.ResourcePresenter;
import com.yl.lovestudy.mvp.contract.ResourceView;

import com.yl.lovestudy.mvp.presenter.ResourcePresenterImpl;

public class MyResourcesActivity extends BaseNodeContentActivity<ResourcePresenter> implements ResourceView {

    @Override
    public void initPresenter() {
        presenter = new ResourcePresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter<NodeContent> createAdapter() {
        MultiItemTypeAdapter<NodeContent> adapter = new MyResourcesAdapter(this, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                NodeContent content = presenter.getDataList().get(position);
                // The view is recorded before any source is checked, so a tap counts even when the
                // item has no link, video or file and nothing opens.
                presenter.recordView(content.getId());
                // The first non-empty source wins: link, then video, then file. When there is no
                // link, getMedia() (the video the viewer plays) is dereferenced, so it must not be null.
                if (!TextUtils.isEmpty(content.getLinkUrl())) {
                    //打开网页
                    ContentOpener.openLink(mContext, content, "r");
                } else if (!TextUtils.isEmpty(content.getMedia().getUrl())) {
                    //打开视频
                    content.setOpenMode(1);
                    // The tapped item view is passed to the preview along with the content, whose
                    // open mode was set to 1 just before.
                    ResourceVideoFragment.startDragPreview(mContext,view, content, "r");
                } else if (!TextUtils.isEmpty(content.getFileUrl())) {
                    //打开文档
                    FilePreviewWithCommonActivity.start(mContext, content, "r");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {

        setTitle("我的资源");
    }
}
