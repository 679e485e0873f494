/*
 * Shows a student's evaluation form as a dialog and sends the answers through an
 * EvaluatePresenter. createPresenter hands the presenter this view and the launching intent;
 * initView sizes the window and creates the adapter over the presenter's item list, and initData
 * asks for the student and the items. The presenter then calls back into showStudentInfo,
 * refreshEvaluateList, onLoadEmpty or onLoadFailed, so refreshEvaluateList depends on initView
 * having created evaluateAdapter. Tapping the empty view repeats both loads, and tapping submit
 * passes the adapter's answers back to the presenter.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.EvaluateRvAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.SimpleStudent;
import com.yl.lovestudy.widget.EmptyView;

import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.mvp.contract.EvaluatePresenter;
import com.yl.lovestudy.mvp.contract.EvaluateView;

import com.yl.lovestudy.mvp.presenter.EvaluatePresenterImpl;

public class EvaluateActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView {

    @BindView(R.id.iv_user)
    public ImageView mIvUserFace;
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_class_name)
    public TextView mTvClassName;
    @BindView(R.id.rv_evaluate)
    public RecyclerView mRvEvaluate;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    /**
     * Created in initView over mPresenter.getEvaluateItems(); also the source of the answers that
     * submit sends.
     */
    public EvaluateRvAdapter evaluateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    /**
     * Returns true to mark this screen as dialog-styled, which matches the window sizing done in
     * initView.
     */
    public boolean isDialogStyle() {
        return true;
    }

    @Override
    public void createPresenter() {
        mPresenter = new EvaluatePresenterImpl(this, getIntent());
    }

    @Override
    public void showStudentInfo(SimpleStudent student) {
        mTvUserName.setText(student.getName());
        mTvClassName.setText(student.getCName());
        // The server returns a relative picture path, so a non-empty one gets the base URL in
        // front; an empty or null path is passed on unchanged, with avatar_def given as the
        // placeholder.
        String imgUrl = student.getPicUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            imgUrl = Constant.getBaseUrl() + imgUrl;
        }
        ImageLoaderUtils.getInstance().loadImage(mContext, imgUrl, R.drawable.avatar_def, mIvUserFace);
    }

    @Override
    public void refreshEvaluateList() {
        // The empty view is hidden first, because an earlier empty or failed load may have left it
        // covering the list.
        mEmptyView.hide();
        // Redraws the rows from the list that the adapter was given in initView.
        evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        mPresenter.loadStudentInfo();
        mPresenter.loadEvaluateItems();
    }

    @Override
    public void initView() {
        // Shown as a dialog: full screen width, 90% of the screen height
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this);
        // For example, a 2400 px tall screen gives a height of 2160; the cast drops any fraction.
        params.height = (int) (DisplayUtils.getScreenHeight(this) * 0.9);
        window.setAttributes(params);

        mRvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new EvaluateRvAdapter(this, mPresenter.getEvaluateItems());
        mRvEvaluate.setAdapter(evaluateAdapter);

        // Tapping the empty view retries both loads, so both the empty and the failed state can be
        // left without restarting the screen.
        mEmptyView.setOnClickListener(v -> {
            mPresenter.loadStudentInfo();
            mPresenter.loadEvaluateItems();
        });
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // Hands the answers collected by the adapter to the presenter, which decides what to do
        // with them.
        mPresenter.submitEvaluate(evaluateAdapter.getAnswers());
    }

    @Override
    public void onLoadEmpty() {
        // An empty result and a failure are shown the same way: the same empty view, which retries
        // on tap.
        mEmptyView.show();
    }

    @Override
    public void onLoadFailed() {
        mEmptyView.show();
    }
}
