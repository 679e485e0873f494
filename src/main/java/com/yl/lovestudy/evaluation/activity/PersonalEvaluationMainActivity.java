/*
 * Shows one student's evaluation screen. initData reads the student from the "bean" intent extra,
 * fills the header and asks the presenter for statistics. The presenter later calls updateRvView
 * and updateVideoRvView, which refresh two horizontal lists built over the presenter's getDatas
 * and getShowVideoData lists and select each list's first item. Picking an evaluation item swaps
 * the fragment in fl_content and asks the presenter for that item's videos. Picking a video plays
 * it after a one-second delay or shows its picture, and the lifecycle methods keep that delayed
 * start from firing while the screen is paused.
 */
package com.yl.lovestudy.evaluation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.adapter.ObserveEvaluationNumberAdapter;
import com.yl.lovestudy.evaluation.adapter.PersonalVideoAdapter;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.evaluation.contract.PersonalEvaluationMainContract;
import com.yl.lovestudy.evaluation.fragment.PersonEvaluationMainFragment;
import com.yl.lovestudy.evaluation.presenter.PersonalEvaluationMainPresenter;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.EmptyView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class PersonalEvaluationMainActivity extends BaseActivity<PersonalEvaluationMainContract.Presenter> implements PersonalEvaluationMainContract.View {
    @BindView(R.id.tv_className)
    protected TextView tv_className;
    @BindView(R.id.tv_userName)
    protected TextView tv_userName;
    @BindView(R.id.tv_age)
    protected TextView tv_age;
    @BindView(R.id.tv_height)
    protected TextView tv_height;
    @BindView(R.id.tv_weight)
    protected TextView tv_weight;
    @BindView(R.id.tv_sex)
    protected TextView tv_sex;
    @BindView(R.id.video)
    protected TvVideoPlayer mTvVideoPlayer;
    @BindView(R.id.iv_videoBg)
    protected ImageView iv_videoBg;
    @BindView(R.id.iv_userFace)
    protected ImageView iv_userFace;
    @BindView(R.id.empty)
    protected EmptyView emptyView;
    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.rvVideo)
    protected RecyclerView rvVideo;
    /**
     * Student passed in by the caller; it is set only in initData, so getStudentUuid and the
     * header fields depend on initData having run.
     */
    private ObserveEvaluationMain observeEvaluationMain;
    private ObserveEvaluationNumberAdapter evaluationNumberAdapter;
    private PersonalVideoAdapter mVideoAdapter;
    public FragmentManager fragmentManager;
    /**
     * True from the moment playVideo schedules a start until the runnable runs; onResume reads it
     * to re-post a start that onPause removed.
     */
    private boolean mStartPending;
    /**
     * The flag is cleared before starting, so a resume after the start has run does not schedule a
     * second start.
     */
    private final Runnable mStartPlayRunnable = () -> {
        mStartPending = false;
        if (mTvVideoPlayer != null) mTvVideoPlayer.startPlayLogic();
    };
    public FragmentTransaction beginTransaction;
    /**
     * -1 means no evaluation item is shown yet, so the first onItemClicked(0) is never skipped by
     * the same-position guard.
     */
    private int mShowIndex = -1;

    @Override
    protected void initMVP() {
        mPresenter = new PersonalEvaluationMainPresenter(this);
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        beginTransaction = fragmentManager.beginTransaction();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter wraps the list getDatas() returns now; updateRvView only calls
        // notifyDataSetChanged, so new items appear only if the presenter fills that same list.
        evaluationNumberAdapter = new ObserveEvaluationNumberAdapter(mContext, mPresenter.getDatas());
        evaluationNumberAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(evaluationNumberAdapter);

        mVideoAdapter = new PersonalVideoAdapter(mContext, mPresenter.getShowVideoData());
        mVideoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onVideoItem(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(mContext);
        videoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideo.setLayoutManager(videoLayoutManager);
        rvVideo.setAdapter(mVideoAdapter);
        // Delete requests from a video item go through a confirmation dialog first; the presenter
        // is called only if the user confirms.
        mVideoAdapter.setVideoDeleteCall((mediaId, mediaUrl, Index) -> showDeleteVideoDialog(mediaId, mediaUrl, Index));
    }

    private void showDeleteVideoDialog(String mediaId, String mediaUrl, int Index) {
        // Only the confirm button runs a callback; cancel has a null listener and just closes the
        // popup, which is destroyed on dismiss.
        new XPopup.Builder(mContext)
                .hasStatusBar(true)
                .isDestroyOnDismiss(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定",
                        () -> {
                            mPresenter.deleteEvaluationMedia(mediaId, mediaUrl, Index);
                        }, null, false)
                .show();
    }

    /**
     * The presenter calls this after a delete; the item at Index must already be gone from the
     * adapter's list, as RecyclerView expects for notifyItemRemoved. A playing video is reset
     * first so it does not keep showing a removed clip.
     */
    @Override
    public void updateDeleteVideoView(int Index) {
        if (mTvVideoPlayer.isInPlayingState()) {
            mTvVideoPlayer.onVideoReset();
        }
        mVideoAdapter.notifyItemRemoved(Index);
    }

    @Override
    public int getShowFragmentIndex() {
        return mShowIndex;
    }

    /**
     * Re-selecting the shown position returns early, so no fragment is rebuilt and the player is
     * not reset.
     */
    private void onItemClicked(int position) {
        try {
            if (mShowIndex == position) {
                return;
            }
            // An out-of-range position throws here; the catch below logs it and mShowIndex keeps
            // its old value.
            PersonalEvaluationMain mainEvaluationNumber = mPresenter.getDatas().get(position);
            //1.开启碎片事务
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            //2.将客户参数设置给fragment(bundel)
            Bundle bundle = new Bundle();
            // The fragment receives the item's comprehensive-evaluation flag, the item itself and
            // the student's uuid.
            bundle.putBoolean("boolean1", mainEvaluationNumber.isComprehensiveEvaluation());
            //3.创建fragment对象
            BaseFragment fragment = new PersonEvaluationMainFragment();
            Bundle data = bundle;
            data.putSerializable("bean", mainEvaluationNumber);
            data.putString("String1", getStudentUuid());
            fragment.setArguments(data);
            //4.让碎片管理者把xml和fragment绑定到一起
            beginTransaction
                    .replace(R.id.fl_content, fragment)
                    .show(fragment);
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // for example when a presenter callback arrives late; the replace may then be lost on
            // restore.
            beginTransaction.commitAllowingStateLoss();
            // The index is stored only after the commit, then the old video is stopped and the
            // presenter is asked to switch the video list to this item.
            mShowIndex = position;
            mTvVideoPlayer.onVideoReset();
            mPresenter.changeShowVideoView(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // A missing "bean" extra leaves this null and the next line throws.
        observeEvaluationMain = (ObserveEvaluationMain) getIntent().getSerializableExtra("bean");
        // The avatar URL is the server base URL plus the student's relative picture path; the
        // default head icon is used as the placeholder.
        String url = Constant.getBaseUrl() + observeEvaluationMain.getPic_url();
        ImageManager.getInstance().loadCircleImage(mContext, url, R.mipmap.icon_default_man_head, iv_userFace);
        tv_userName.setText(observeEvaluationMain.getName());
        tv_className.setText(observeEvaluationMain.getClass_name());
        tv_age.setText(observeEvaluationMain.getAge());
        tv_height.setText(observeEvaluationMain.getStature());
        tv_weight.setText(observeEvaluationMain.getWeight());
        tv_sex.setText(observeEvaluationMain.getSexName());
        // Starts loading the evaluation items; results come back through updateRvView.
        mPresenter.getStandardStatistics();
    }

    @Override
    public String getStudentUuid() {
        return observeEvaluationMain.getUuid();
    }

    @Override
    public void updateRvView() {
        // An empty list or a missing adapter shows the empty view. Otherwise the first item is
        // selected; if item 0 is already shown (mShowIndex 0), onItemClicked returns at once and
        // the fragment is kept.
        if (evaluationNumberAdapter != null && mPresenter.getDatas().size() > 0) {
            evaluationNumberAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            onItemClicked(0);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateVideoRvView() {
        // With videos, the player is shown and item 0 plays; with none, the player is hidden and
        // the background image is shown.
        if (mVideoAdapter != null) {
            mVideoAdapter.notifyDataSetChanged();
            if (mPresenter.getShowVideoData().size() > 0) {
                iv_videoBg.setVisibility(View.GONE);
                mTvVideoPlayer.setVisibility(View.VISIBLE);
                onVideoItem(0);
            } else {
                mTvVideoPlayer.setVisibility(View.GONE);
                iv_videoBg.setVisibility(View.VISIBLE);
            }
        }

    }

    @OnClick({R.id.iv_back})
    public void onViewBackClicked() {
        finishActivity();
    }

    /**
     * A bad position or a null entry is ignored; exceptions are logged, not rethrown.
     */
    private void onVideoItem(int positon) {
        try {
            Video video = mPresenter.getShowVideoData().get(positon);
            if (video != null) {
                playVideo(video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playVideo(Video video) {
        // The previous video is reset before a new source is set up.
        mTvVideoPlayer.onVideoReset();
        if (video != null) {
            if (!TextUtils.isEmpty(video.getPlayUrl())) {
                iv_videoBg.setVisibility(View.GONE);
                mTvVideoPlayer.setVisibility(View.VISIBLE);
                // The clip loops, and playback starts one second after setUp through
                // mStartPlayRunnable rather than at once.
                mTvVideoPlayer.setLooping(true);
                mTvVideoPlayer.setUp(video.getPlayUrl(), false, "");
                mStartPending = true;
                mTvVideoPlayer.postDelayed(mStartPlayRunnable, 1000);
            } else if (!TextUtils.isEmpty(video.getPic_url())) {
                iv_videoBg.setVisibility(View.VISIBLE);
                mTvVideoPlayer.setVisibility(View.GONE);
                ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + video.getPic_url(), R.mipmap.evaluation_video_bg, iv_videoBg);
            }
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
            // A pending start is removed before pausing so it cannot start playback in the
            // background; mStartPending stays true so onResume re-posts it.
            mTvVideoPlayer.removeCallbacks(mStartPlayRunnable);
            mTvVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mTvVideoPlayer != null) {
            // The player is released before super.onDestroy, while the view still exists.
            mTvVideoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_evaluation_main;
    }
}
