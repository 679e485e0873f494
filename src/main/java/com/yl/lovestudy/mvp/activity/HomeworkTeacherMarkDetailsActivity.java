/*
 * Lets a teacher view the homework page from the "bean" extra and mark it. The button opens a
 * comment dialog, a non-empty comment goes to the presenter's markHomeWork, and the presenter
 * calls homeworkMarkCompleted back to relabel the button. The dialog is created on the first
 * click, reused after that and dismissed in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.widget.CommentDialog;

import com.yl.lovestudy.mvp.contract.HomeworkTeacherMarkDetailsContract;

import com.yl.lovestudy.mvp.presenter.HomeworkTeacherMarkDetailsPresenter;

/**
 * 老师批阅家庭作业的窗口
 */
public class HomeworkTeacherMarkDetailsActivity extends BaseWebViewActivity<HomeworkTeacherMarkDetailsContract.Presenter> implements HomeworkTeacherMarkDetailsContract.View {

    @BindView(R.id.btn_read)
    public Button mBtnRead;
    public CommentDialog commentDialog;
    public HomeWork homeWork;

    @Override
    public void initPresenter() {
        presenter = new HomeworkTeacherMarkDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_teacher_mark;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        homeWork = (HomeWork) intent.getSerializableExtra("bean");
        if (homeWork == null) {
            finish();
            return;
        }
        setTitle(homeWork.getTitle());
        loadUrl(homeWork.getUrl());

        // Status "0" labels the button for marking, and "1" shows the marked label and makes the
        // button unclickable; any other value keeps the layout's default text.
        String isReader = homeWork.getReadStatus();
        if ("0".equals(isReader)) {
            mBtnRead.setText("批阅");
        } else if ("1".equals(isReader)) {
            mBtnRead.setText("已批阅");
            mBtnRead.setClickable(false);
        }
    }

    /**
     * The early return below compares against the exact string that initData and
     * homeworkMarkCompleted set, so those three strings must stay identical.
     */
    @OnClick(R.id.btn_read)
    public void onBtnReadClicked() {
        // The text check still stops marking if a click gets through, since homeworkMarkCompleted
        // changes only the text and not clickability.
        if (mBtnRead.getText().equals("已批阅")) {
            return;
        }
        // The dialog is built and its listeners wired only on the first click; later clicks show
        // the same instance again.
        if (commentDialog == null) {
            commentDialog = new CommentDialog(mContext);
            commentDialog.setOnSubmitClickListener(this::submitComment);
            commentDialog.setOnCancelClickListener(this::cancelComment);
        }
        commentDialog.show();
    }

    /**
     * 提交评论
     */
    private void submitComment(View view) {
        String comment = commentDialog.getComment();
        // An empty comment sends nothing to the presenter, yet the dialog closes either way.
        if (!TextUtils.isEmpty(comment)) {
            presenter.markHomeWork(homeWork, comment);
        }
        commentDialog.hide();
    }

    /**
     * 关闭评论
     */
    private void cancelComment(View view) {
        commentDialog.hide();
    }

    @Override
    public void homeworkMarkCompleted() {
        mBtnRead.setText("已批阅");
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before the activity is torn down.
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        super.onDestroy();
    }
}
