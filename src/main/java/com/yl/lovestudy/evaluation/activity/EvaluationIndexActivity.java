/*
 * Shows a horizontal list of evaluation items. Selecting one swaps the detail fragment below, sets
 * the description text, and either plays the item's video or shows a themed placeholder image. The
 * presenter fills the list and calls updateRvDataView, which refreshes the adapter and selects the
 * first item. Playback starts after a one-second delay through a shared Runnable, and the
 * mStartPending flag lets pause and resume cancel and repost that start without losing it.
 */
package com.yl.lovestudy.evaluation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.adapter.ObserveItemIndexAdapter;
import com.yl.lovestudy.evaluation.bean.EvaluationIndex;
import com.yl.lovestudy.evaluation.contract.EvaluationIndexContract;
import com.yl.lovestudy.evaluation.fragment.EvaluationIndexFragment;
import com.yl.lovestudy.evaluation.presenter.EvaluationIndexPresenter;
import com.yl.lovestudy.evaluation.utils.FiveFieldUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 测评因子
 */

public class EvaluationIndexActivity extends BaseActivity<EvaluationIndexContract.Presenter> implements EvaluationIndexContract.View {
    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.tv_desc)
    protected TextView tv_desc;
    @BindView(R.id.video)
    protected TvVideoPlayer mTvVideoPlayer;
    @BindView(R.id.iv_photo)
    protected ImageView mIvPhoto;
    @BindView(R.id.sv_content)
    protected ScrollView sv_content;
    public FragmentManager fragmentManager;
    /**
     * True from the moment a delayed start is posted until the Runnable runs; onPause leaves it
     * set so onResume knows to repost.
     */
    private boolean mStartPending;
    /**
     * Clears the flag before starting; the null check covers a run after the player field has been
     * cleared.
     */
    private final Runnable mStartPlayRunnable = () -> {
        mStartPending = false;
        if (mTvVideoPlayer != null) mTvVideoPlayer.startPlayLogic();
    };
    public FragmentTransaction beginTransaction;
    private ObserveItemIndexAdapter observeItemIndexAdapter;

    @Override
    protected void initMVP() {
        mPresenter = new EvaluationIndexPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_index;
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        beginTransaction = fragmentManager.beginTransaction();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Clicks are forwarded by position and looked up in the presenter's list, the same list
        // the adapter is built on.
        observeItemIndexAdapter = new ObserveItemIndexAdapter(mContext, mPresenter.getDatas());
        observeItemIndexAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        recyclerView.setAdapter(observeItemIndexAdapter);
    }

    /**
     * item点击
     *
     * @param position
     */
    private void onItemClicked(int position) {
        // Any failure is caught and logged. One example is get(0) on an empty list from
        // updateRvDataView, which throws before anything changes, so the current fragment, text
        // and video stay as they were.
        try {
            EvaluationIndex item = mPresenter.getDatas().get(position);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            BaseFragment fragment = new EvaluationIndexFragment();

            // The item is passed as a Serializable argument under the key "bean".
            bundle.putSerializable("bean", item);
            fragment.setArguments(bundle);
            // replace removes whatever fragment fl_content held, so only the selected item's
            // fragment remains.
            fragmentTransaction.replace(R.id.fl_content, fragment).show(fragment);
            // Allowing state loss keeps a commit made after state save from throwing; the change
            // may then be lost if the activity is recreated.
            fragmentTransaction.commitAllowingStateLoss();
            //滚动到顶部
            sv_content.scrollTo(0, 0);

            String desc = item.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                tv_desc.setText(desc);
            } else {
                tv_desc.setText("");
            }

            playVideo(item.getVideo_path());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放视频
     *
     * @param mVideo
     */
    private void playVideo(Video mVideo) {
        // Resetting first stops the previous item's video before either branch runs.
        mTvVideoPlayer.onVideoReset();

        if (mVideo != null && !TextUtils.isEmpty(mVideo.getPlayUrl())) {
            mIvPhoto.setVisibility(View.GONE);
            mTvVideoPlayer.setVisibility(View.VISIBLE);
            mTvVideoPlayer.setLooping(true);
            mTvVideoPlayer.setUp(mVideo.getPlayUrl(), false, "");

            // The start is deferred 1000 ms after setUp and flagged, so pause and resume can
            // reschedule it.
            mStartPending = true;
            mTvVideoPlayer.postDelayed(mStartPlayRunnable, 1000);
        } else {
            // With no playable URL, the player is hidden and the placeholder is shown with the
            // theme background.
            mIvPhoto.setVisibility(View.VISIBLE);
            mTvVideoPlayer.setVisibility(View.GONE);
            FiveFieldUtils.setFiveFieldThemeBackground(mContext, mIvPhoto);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTvVideoPlayer != null) {
            mTvVideoPlayer.onVideoResume(true);
            // A start that a pause cancelled is posted again; one still posted is replaced, not
            // doubled.
            if (mStartPending) {
                mTvVideoPlayer.removeCallbacks(mStartPlayRunnable);
                mTvVideoPlayer.postDelayed(mStartPlayRunnable, 1000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTvVideoPlayer != null) {
            // Cancels a pending start so nothing begins playing in the background; mStartPending
            // stays true for onResume.
            mTvVideoPlayer.removeCallbacks(mStartPlayRunnable);
            mTvVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mTvVideoPlayer != null) {
            // The player is released before the superclass teardown runs.
            mTvVideoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void updateRvDataView() {
        if (observeItemIndexAdapter != null) {
            observeItemIndexAdapter.notifyDataSetChanged();
            // Selecting item 0 after each refresh shows the first item's content without a tap.
            onItemClicked(0);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewBackClicked() {
        finishActivity();
    }

}
