/*
 * Shows one homework item in a web view, taking it from NodeContentCache rather than from the
 * intent. initPresenter closes the screen when the cache is empty. initData sets the menu text by
 * role and submit state, shows the cached content, and then asks the presenter for the server's
 * detail. loadData(NodeContent) renders that detail in place of the cached content. For teachers
 * the menu opens MyHomeworkListActivity with the homework id. For students it opens
 * SubmitHomeWorkActivity for result 110, unless the review state is "1". A successful result marks
 * the item as submitted.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.widget.Button;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.NodeContent;

import com.yl.lovestudy.utils.NodeContentCache;

import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.mvp.contract.HomeworkDetailsContract;

import com.yl.lovestudy.mvp.presenter.HomeworkDetailsPresenter;

/**
 * 小作业详细页面
 */

public class HomeworkDetailsActivity extends BaseWebViewActivity<HomeworkDetailsContract.Presenter>
        implements HomeworkDetailsContract.View {
    // 显示的内容
    public NodeContent homework;
    public Button btnRead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_details;
    }

    @Override
    public void initPresenter() {
        // 获取要显示的内容
        homework = NodeContentCache.getInstance().getNodeContent();
        // The content comes from NodeContentCache, set by the list screen before launch. Without it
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

    /**
     * Returns the id of the cached item, so it needs homework to be set.
     */
    public String getNodeId() {
        return homework.getId();
    }

    @Override
    public void initData() {
        if (Config.getInstance().isTeacher()) {
            // 教师
            setMenuText("查看家园共育");
        } else {
            // Students see "已提交" once the item is submitted and "提交" otherwise.
            setMenuText(homework.isSubmitted() ? "已提交" : "提交");
        }

        setTitle(homework.getTitle());
        loadContent(homework.getContent());

        mPresenter.getContentDetail(homework.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 提交成功
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // 手工标记已提交
            homework.setSubmitted(1);
            setMenuText("已提交");
        }
    }

    @Override
    public void onMenuClicked() {
        if (Config.getInstance().isTeacher()) {
            // 老师直接进入查看其他同学提交列表
            Intent intent = new Intent(this, MyHomeworkListActivity.class);
            // The id goes as "String1" so the list screen can show the submissions for this
            // homework.
            intent.putExtra("String1", homework.getId());
            startActivity(intent);
        } else if ("1".equals(homework.getReviewState())) {
            // 当前作业已经被批阅，不能提交
            showToast("已经被批阅");
        } else {
            // 学生，进入提交页面
            Intent intent = new Intent(this, SubmitHomeWorkActivity.class);
            intent.putExtra("String1", homework.getTitle());
            intent.putExtra("String2", homework.getId());
            // Request code 110 matches the check in onActivityResult that marks the item as
            // submitted.
            startActivityForResult(intent, 110);
        }
    }

    /**
     * The button under the page does what the menu does.
     */
    public void onBtnReadClicked(Button button) {
        // Delegates to onMenuClicked, so the button and the menu follow the same role and review
        // rules.
        onMenuClicked();
    }

    @Override
    public void loadData(NodeContent nodeContent) {
        // The server's copy of the homework's text replaces the one the list gave.
        loadContent(nodeContent.getContent());
    }

    @Override
    public void loadData(HomeWork homeWork) {
    }

    @Override
    public void setResultData(HomeWork homeWork) {
    }
}
