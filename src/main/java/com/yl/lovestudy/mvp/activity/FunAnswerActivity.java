/*
 * Quiz screen: the presenter is built from the launch Intent and loads the question data. The
 * answer list is shown through an adapter over the presenter's answer list. Taps pass the row
 * position to presenter.selectAnswer. The presenter fills the title, text and image through
 * showContent.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.FunAnswerRvAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.mvp.contract.FunAnswerPresenter;
import com.yl.lovestudy.mvp.contract.FunAnswerView;

import com.yl.lovestudy.mvp.presenter.FunAnswerPresenterImpl;

/**
 * @Description 趣味答题
 **/
public class FunAnswerActivity extends BaseActivity<FunAnswerPresenter> implements FunAnswerView {

    @BindView(R.id.tv_new_title)
    public TextView mTvNewTitle;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.tv_content)
    public TextView mTVContent;

    @BindView(R.id.rv_items)
    public RecyclerView mRv;


    public FunAnswerRvAdapter answerAdapter;

    @Override
    public void createPresenter() {
        // The presenter receives the launch Intent at creation and reads its input from there, not
        // from this activity.
        presenter = new FunAnswerPresenterImpl(this, getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fun_answer;
    }

    @Override
    public void initData() {
        // loadData runs before the adapter is built on presenter.getAnswerList(), and the adapter
        // is notified once after being attached.
        presenter.loadData();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new FunAnswerRvAdapter(mContext, presenter.getAnswerList());
        mRv.setAdapter(answerAdapter);
        answerAdapter.notifyDataSetChanged();
        answerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                presenter.selectAnswer(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void initView() {
        setTitle("趣味答题");
    }

    @Override
    public void showContent(NodeContent nodeContent) {
        mTvNewTitle.setText(nodeContent.getTitle());
        mTVContent.setText(nodeContent.getContent());
        String imgUrl = nodeContent.getImgUrl();
        // The image is requested only for a non-empty path, prefixed with the base URL; otherwise
        // mIvBg keeps what the layout gives it.
        if (!TextUtils.isEmpty(imgUrl))
            ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + imgUrl, mIvBg);
    }

}
