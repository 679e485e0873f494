/*
 * Shows a NodeContent item, passed in the "bean" extra, in a web view and lets the user publish it
 * from the menu. initView reads the item and an optional list position from "int1", and finishes
 * at once if the item is missing. The menu calls presenter.release with the item's id.
 * onPublishSuccess then hands the position back to the caller as RESULT_OK and closes the screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.NodeContent;

import com.yl.lovestudy.mvp.contract.IReleasePresenter;
import com.yl.lovestudy.mvp.contract.IReleaseView;

import com.yl.lovestudy.mvp.presenter.ReleasePresenter;

public class ReleaseActivity extends BaseWebViewActivity<IReleasePresenter> implements IReleaseView {

    @BindView(R.id.web_title)
    public TextView mTvTitle;
    public NodeContent content;
    /**
     * -1 means the caller sent no position; onPublishSuccess only returns a result when this
     * differs from -1.
     */
    public int position = -1;

    @Override
    public void createPresenter() {
        presenter = new ReleasePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_webview;
    }

    @Override
    public void initView() {
        setTitle("详情");
        Intent i = getIntent();
        content = (NodeContent) i.getSerializableExtra("bean");
        // The return matters: without it, the code below would dereference a null content even
        // though finish() was called.
        if (content == null) {
            finish();
            return;
        }

        position = i.getIntExtra("int1", -1);

        String title = content.getTitle();
        // The title view is only made visible for a non-null, non-empty title; otherwise it keeps
        // its layout-defined visibility.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        loadContent(content.getContent());

        setMenuText("发布");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onPublishSuccess() {
        showToast("发布成功");
        // With no position, no result is set, so the caller receives the default RESULT_CANCELED
        // even though publishing succeeded.
        if (position != -1) {
            Intent i = new Intent();
            i.putExtra("int1", position);
            setResult(RESULT_OK, i);
        }
        finish();
    }

    @Override
    public void onMenuClicked() {
        presenter.release(content.getId());
    }
}
