/*
 * Workbench screen with three image tiles for notices, teacher posts and parent posts. The notice
 * tile opens NoticeCompileActivity, while the other two click handlers have empty bodies. initView
 * sets the workbench title, and there is no presenter or data loading.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.RatioImageView;

/**
 * @description: 内容管理,如通知,老师发布,家长发布等.
 */
public class DirectorContentManageActivity extends BaseActivity {

    @BindView(R.id.rv_notice)
    public RatioImageView rvNotice;

    @BindView(R.id.rv_teacher_publish)
    public RatioImageView rvTeacherPublish;

    @BindView(R.id.rv_parent_publish)
    public RatioImageView rvParentPublish;

    @Override
    public int getLayoutId() {
        return R.layout.activity_director_client_manage;
    }

    @Override
    public void initView() {
        setTitle("工作台");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.rv_notice)
    public void onNoticeClicked() {
        // A plain explicit intent with no extras, so the editor gets no data from this screen.
        startActivity(new Intent(this, NoticeCompileActivity.class));

    }

    @OnClick(R.id.rv_teacher_publish)
    public void onTeacherPublishClicked() {
    }

    @OnClick(R.id.rv_parent_publish)
    public void onParentPublishClicked() {
    }
}
