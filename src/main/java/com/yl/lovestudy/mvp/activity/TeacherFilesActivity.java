/*
 * Lists the files of a node named by Intent extras and opens a tapped file according to which URL
 * it carries. initView sets the title from "String2" and asks the presenter to load using
 * "String3" and "String1". The presenter answers through showFiles, which builds a new
 * TrainingAdapter on each call. A tap tries the link, then the video, then the file URL, in that
 * order.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.TrainingAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.fragment.ResourceVideoFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ContentOpener;

import java.util.List;

import com.yl.lovestudy.mvp.contract.TeacherFilesPresenter;
import com.yl.lovestudy.mvp.contract.TeacherFilesView;

import com.yl.lovestudy.mvp.presenter.TeacherFilesPresenterImpl;

public class TeacherFilesActivity extends BaseActivity<TeacherFilesPresenter> implements TeacherFilesView {
    @BindView(R.id.rv_monitor)
    public RecyclerView rv;

    public LinearLayoutManager layoutManager;
    public Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_files;
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenter() {
        presenter = new TeacherFilesPresenterImpl(this, getIntent());
    }

    @Override
    public void initView() {
        intent = getIntent();
        setTitle(intent.getStringExtra("String2"));
        presenter.loadFiles(intent.getStringExtra("String3"), intent.getStringExtra("String1"));
        // These three settings stop the list from taking focus, from drawing the over-scroll edge
        // effect and from taking part in nested scrolling.
        rv.setFocusable(false);
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(activity);
        rv.setLayoutManager(layoutManager);
    }

    @Override
    public void showFiles(List<NodeContent> contents) {
        MultiItemTypeAdapter<NodeContent> adapter = new TrainingAdapter(activity, contents);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // contents is the list this adapter was built from, so the position indexes it
                // directly.
                NodeContent nodeContent = contents.get(position);
                // The order decides the opener: an item with both a link URL and a file URL opens
                // as a link. An item without a link needs a non-null getVideo(), because its URL
                // is read next.
                if (!TextUtils.isEmpty(nodeContent.getLinkUrl())) {
                    ContentOpener.open(activity, nodeContent, "f");
                } else if (!TextUtils.isEmpty(nodeContent.getVideo().getUrl())) {
                    ResourceVideoFragment.startDragPreview(activity, view, nodeContent, "f");
                } else if (!TextUtils.isEmpty(nodeContent.getFileUrl())) {
                    // If all three URLs are empty, the tap does nothing.
                    FilePreviewWithCommonActivity.start(activity, nodeContent, "f");
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setAdapter(adapter);
    }
}
