/*
 * Shows one answer as HTML in the base web view screen, titled as answer details, with the menu,
 * floating button, lower component area and comment area hidden. initData reads the Answer passed
 * under the "answer" extra, finishes the screen when it is absent, hands it to the presenter and
 * loads the HTML the answer builds. initView and onMenuClicked do nothing, so the hidden menu has
 * no action.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.Answer;

import com.yl.lovestudy.mvp.contract.WebViewAnswerPresenter;
import com.yl.lovestudy.mvp.contract.WebViewAnswerView;

import com.yl.lovestudy.mvp.presenter.WebViewAnswerPresenterImpl;

public class WebViewAnswerActivity extends BaseWebViewActivity<WebViewAnswerPresenter> implements WebViewAnswerView {

    /**
     * Answer on display, taken from the intent in initData.
     */
    public Answer answer;
    @BindView(R.id.ll_root) public FrameLayout mLlRoot;
    @BindView(R.id.ll_like) public LinearLayout mLlLike;
    @BindView(R.id.iv_like) public ImageView mIvLike;
    @BindView(R.id.tv_like_count) public TextView mTvLikeCount;
    @BindView(R.id.tv_title) public TextView mTvTitle;
    @BindView(R.id.ll_float_btn) public ImageView mFloatBtn;
    @BindView(R.id.ll_component_below) public LinearLayout mLLBelow;
    @BindView(R.id.ll_comment_area) public LinearLayout mLLCommentArea;

    @Override
    public void createPresenter() {
        presenter = new WebViewAnswerPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_with_comment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(){
        setTitle("答案详情");
        hideMenu();
        mFloatBtn.setVisibility(View.GONE);
        mLLBelow.setVisibility(View.GONE);
        mLLCommentArea.setVisibility(View.GONE);
        // The extra must hold an Answer; when it is missing the screen closes before the presenter
        // or the web view is touched.
        answer = (Answer) getIntent().getSerializableExtra("answer");
        if (answer == null) {
            finish();
            return;
        }

        // The presenter gets the answer before any content loads.
        presenter.setAnswer(answer);

        if (!TextUtils.isEmpty("")) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText("");
        }
        // The page body comes from the answer's own buildContentHtml, loaded through the base
        // class's loadContent.
        loadContent(answer.buildContentHtml());
    }

    @Override
    public void initView(){

    }

    @Override
    public void onMenuClicked() {

    }
}
