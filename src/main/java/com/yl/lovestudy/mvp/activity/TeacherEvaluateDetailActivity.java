/*
 * Shows one evaluation as numbered question-and-answer rows in a LinearLayout, with an EmptyView
 * covering the loading and error states. The presenter, built from the launching Intent, drives
 * the screen through showLoading, showError, showTitle and showAnswers. initData does nothing
 * here. Tapping the empty view asks the presenter to reload.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.PlayRoomAnswer;
import com.yl.lovestudy.widget.EmptyView;

import java.util.List;

import com.yl.lovestudy.mvp.contract.TeacherEvaluateDetailPresenter;
import com.yl.lovestudy.mvp.contract.TeacherEvaluateDetailView;

import com.yl.lovestudy.mvp.presenter.TeacherEvaluateDetailPresenterImpl;

public class TeacherEvaluateDetailActivity extends BaseActivity<TeacherEvaluateDetailPresenter> implements TeacherEvaluateDetailView {
    @BindView(R.id.ll_answers)
    public LinearLayout mLLContainer;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_evaluate_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenter() {
        presenter = new TeacherEvaluateDetailPresenterImpl(this, getIntent());
    }

    @Override
    public void initView() {
        // This acts as retry: tapping the loading or error view calls reload.
        mEmptyView.setOnClickListener(view -> presenter.reload());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showAnswers(List<PlayRoomAnswer> answers) {
        // Old rows are removed first, so a reload replaces the answers instead of appending them.
        mLLContainer.removeAllViews();
        for (int i = 0; i < answers.size(); i++) {
            PlayRoomAnswer answer = answers.get(i);
            // Inflating with a null parent ignores the item root's own layout params. addView then
            // gives the row the container's default params.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_answer, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_answer_title);
            TextView tvContent = inflate.findViewById(R.id.tv_answer_content);
            // Numbering is 1-based. The third answer titled "Q" shows as "3、Q".
            tvTitle.setText((i + 1) + "、" + answer.getTitle());
            tvContent.setText(answer.getAnswer());
            mLLContainer.addView(inflate);
        }
        // The empty view is hidden even when answers is empty, which leaves the container blank
        // instead of showing an empty state.
        mEmptyView.hide();
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showLoading() {
        mEmptyView.showLoading();
    }

    @Override
    public void showError() {
        mEmptyView.showError();
    }
}
