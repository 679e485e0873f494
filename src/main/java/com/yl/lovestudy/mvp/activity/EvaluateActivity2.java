/*
 * Shows a student's evaluation form as a full screen, driven by the same EvaluatePresenter flow as
 * the dialog version. initView sets a fixed placeholder title and attaches the adapter, initData
 * asks for the student and the items, and the presenter calls back into showStudentInfo,
 * refreshEvaluateList, onLoadEmpty or onLoadFailed. Unlike the dialog version, it does not resize
 * the window and has no back handler of its own.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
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

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.mvp.contract.EvaluatePresenter;
import com.yl.lovestudy.mvp.contract.EvaluateView;

import com.yl.lovestudy.mvp.presenter.EvaluatePresenterImpl;

public class EvaluateActivity2 extends BaseActivity<EvaluatePresenter> implements EvaluateView {

    @BindView(R.id.rv_evaluate)
    public RecyclerView mRvEvaluate;
    @BindView(R.id.iv_user)
    public ImageView mIvUserFace;
    @BindView(R.id.tv_user_name)
    public TextView mTvUserName;
    @BindView(R.id.tv_class_name)
    public TextView mTvClassName;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    /**
     * Created in initView over the presenter's item list; refreshEvaluateList and submit both need
     * it to exist.
     */
    public EvaluateRvAdapter evaluateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate2;
    }

    @Override
    public void createPresenter() {
        mPresenter = new EvaluatePresenterImpl(this, getIntent());
    }

    @Override
    public void showStudentInfo(SimpleStudent student) {
        // Replaces the placeholder title from initView with the student's name once it is loaded.
        setTitle(student.getName());
        mTvUserName.setText(student.getName());
        mTvClassName.setText(student.getCName());
        String imgUrl = student.getPicUrl();
        // A non-empty relative path is prefixed with the base URL; an empty or null one is passed
        // on as is, with avatar_def as the placeholder.
        if (!TextUtils.isEmpty(imgUrl)) {
            imgUrl = Constant.getBaseUrl() + imgUrl;
        }
        ImageLoaderUtils.getInstance().loadImage(mContext, imgUrl, R.drawable.avatar_def, mIvUserFace);
    }

    @Override
    public void refreshEvaluateList() {
        // Hide first so a list that loads after an earlier empty or failed state becomes visible.
        mEmptyView.hide();
        evaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        mPresenter.loadStudentInfo();
        mPresenter.loadEvaluateItems();
    }

    @Override
    public void initView() {
        // Placeholder title shown until showStudentInfo sets the student's name.
        setTitle("宝贝");

        mRvEvaluate.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new EvaluateRvAdapter(this, mPresenter.getEvaluateItems());
        mRvEvaluate.setAdapter(evaluateAdapter);
        // Retries both loads, since onLoadEmpty and onLoadFailed both leave only this view on
        // screen.
        mEmptyView.setOnClickListener(v -> {
            mPresenter.loadStudentInfo();
            mPresenter.loadEvaluateItems();
        });
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // Sends the answers collected by the adapter through the presenter.
        mPresenter.submitEvaluate(evaluateAdapter.getAnswers());
    }

    @Override
    public void onLoadEmpty() {
        // Empty and failed loads look the same to the user.
        mEmptyView.show();
    }

    @Override
    public void onLoadFailed() {
        mEmptyView.show();
    }

}
