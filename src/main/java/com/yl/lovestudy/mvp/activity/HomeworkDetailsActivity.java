package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import session.UserManager;

import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.NodeContent;

import util.HomeworkManager;

import contract.HomeworkDetailsContract;
import contract.HomeworkDetailsView;

import presenter.HomeworkDetailsPresenter;

/**
 * 小作业详细页面
 */

public class HomeworkDetailsActivity extends BaseWebViewActivity<HomeworkDetailsContract>
        implements HomeworkDetailsView {
    // 显示的内容
    public NodeContent homework;

    @Override
    public void initPresenter() {
        // 获取要显示的内容
        homework = HomeworkManager.getInstance().getCurrentContent();
        // The content comes from HomeworkManager, set by the list screen before launch. Without it
        // the screen closes and no presenter is created.
        if (homework == null) {
            // 未指定要显示的内容
            finish();
            return;
        }

        mPresenter = new HomeworkDetailsPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public String getNodeId() {
        // Relies on homework being set in initPresenter.
        return homework.getId();
    }

    @Override
    public void initData() {
        if (UserManager.getInstance().isTeacher()) {
            // 教师
            setMenuText("查看家园共育");
        } else {
            // The student menu label reflects whether the task is already submitted.
            setMenuText(homework.isSubmitted() ? "已提交" : "提交");
        }

        setTitle(homework.getTitle());
        loadContent(homework.getContent());

        mPresenter.loadDetails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 提交成功
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // 手工标记已提交
            homework.setSubmitted(1);
            // After a successful submit, the task is marked submitted locally, so the label
            // changes without a reload.
            setMenuText("已提交");
        }
    }

    @Override
    public void onMenuClicked() {
        // Teachers open the submissions list for this id. For students, review state "1" blocks
        // submitting; otherwise the submit screen opens with request code 110.
        if (UserManager.getInstance().isTeacher()) {
            // 老师直接进入查看其他同学提交列表
            Intent intent = new Intent(this, MyHomeworkListActivity.class);
            intent.putExtra("String1", homework.getId());
            startActivity(intent);
        } else if ("1".equals(homework.getReviewState())) {
            // 当前作业已经被批阅，不能提交
            showToast("已经被批阅");
        } else {
            // 学生，进入提交页面
            Intent intent = new Intent(this, SubmitHomeWorkActivity.class);
            // "String1" is the title and "String2" the id. The result comes back through
            // onActivityResult under code 110.
            intent.putExtra("String1", homework.getTitle());
            intent.putExtra("String2", homework.getId());
            startActivityForResult(intent, 110);
        }
    }
}
