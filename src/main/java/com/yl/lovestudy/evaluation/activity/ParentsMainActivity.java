/*
 * Runs a parent's evaluation home screen: a five-field header grid, a horizontal strip of
 * evaluation items, a video strip with a player, and the school name and icon. initData asks the
 * presenter for statistics, and the presenter calls back updateRvView and updateVideoRvView, which
 * refresh the adapters built on its lists and select each list's first entry. Picking an
 * evaluation item swaps in a PersonEvaluationMainFragment and has the presenter change the shown
 * videos. Each video start is delayed one second through a single shared runnable, and its pending
 * flag lets onPause cancel the start and onResume post it again.
 */
package com.yl.lovestudy.evaluation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.yl.gvideoplayer.TvEmptyPlayer;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.adapter.FiveFieldAdapter;
import com.yl.lovestudy.evaluation.adapter.ObserveEvaluationNumberAdapter;
import com.yl.lovestudy.evaluation.adapter.PersonalVideoAdapter;
import com.yl.lovestudy.evaluation.bean.FiveField;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.evaluation.contract.ParentsMainContract;
import com.yl.lovestudy.evaluation.fragment.PersonEvaluationMainFragment;
import com.yl.lovestudy.evaluation.presenter.ParentsMainPresenter;
import com.yl.lovestudy.evaluation.utils.FiveFieldUtils;
import com.yl.lovestudy.evaluation.widget.EvaluateFontTextView;
import com.yl.lovestudy.permissions.RxPermissions;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.PermissionsUtils;
import com.yl.lovestudy.utils.UrlFormat;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract view so the presenter can call back the update methods and read the
 * student uuid.
 */
public class ParentsMainActivity extends BaseActivity<ParentsMainContract.Presenter> implements ParentsMainContract.View {

    @BindView(R.id.rv_fiveField)
    protected RecyclerView rv_fiveField;

    @BindView(R.id.video)
    protected TvEmptyPlayer mTvVideoPlayer;

    @BindView(R.id.iv_videoBg)
    protected ImageView iv_videoBg;

    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.rvVideo)
    protected RecyclerView rvVideo;
    /**
     * Shows the presenter's evaluation items in a horizontal list; taps go to onItemClicked.
     */
    private ObserveEvaluationNumberAdapter evaluationNumberAdapter;



    @BindView(R.id.tv_schoolName)
    protected EvaluateFontTextView tv_schoolName;

    @BindView(R.id.iv_schoolIcon)
    protected ImageView iv_schoolIcon;

    /**
     * Filled by FiveFieldUtils.initFiveFieldListInfo in initView before the adapter is built on
     * it.
     */
    private List<FiveField> mFiveField = new ArrayList<>();
    private FiveFieldAdapter mFiveFieldAdapter;
    private PersonalVideoAdapter mVideoAdapter;
    public FragmentManager fragmentManager;
    /**
     * Starts at -1 so the first onItemClicked(0) from updateRvView is not skipped as a repeated
     * selection.
     */
    private int mShowIndex = -1;//当前显示的评价项
    /**
     * True from the moment playVideo posts the delayed start until the runnable runs; onPause
     * removes the callback but leaves the flag set, so onResume knows to post it again.
     */
    private boolean mStartPending;
    /**
     * One instance is kept so removeCallbacks matches the exact object that was posted; the null
     * check covers the field being cleared by unbinding before the delayed start fires.
     */
    private final Runnable mStartPlayRunnable = () -> {
        mStartPending = false;
        if (mTvVideoPlayer != null) mTvVideoPlayer.startPlayLogic();
    };
    public FragmentTransaction beginTransaction;


    @Override
    protected void initMVP() {
        mPresenter = new ParentsMainPresenter(this);
    }

    @Override
    protected void initView() {
        FiveFieldUtils.initFiveFieldListInfo(mFiveField);
        mFiveFieldAdapter = new FiveFieldAdapter(mContext, mFiveField);
        // Five columns, so the five fields fit on one row.
        rv_fiveField.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rv_fiveField.setAdapter(mFiveFieldAdapter);
        // Any five-field tap only re-applies the theme background to the video placeholder; the
        // position is not used.
        mFiveFieldAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //切换背景
                FiveFieldUtils.setFiveFieldThemeBackground(mContext, iv_videoBg);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Kept for onItemClicked, which begins a fresh transaction on every selection.
        fragmentManager = getSupportFragmentManager();
        beginTransaction = fragmentManager.beginTransaction();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given the presenter's list itself, so updateRvView only has to call
        // notifyDataSetChanged.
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
        // A delete request from a video item goes through a confirm dialog before the presenter is
        // asked to delete.
        mVideoAdapter.setVideoDeleteCall((String mediaId, String mediaUrl, int position) -> {
            showDeleteVideoDialog(mediaId, mediaUrl, position);
        });
        initSchoolInfo();
    }

    //显示删除视频提示框
    private void showDeleteVideoDialog(String mediaId, String mediaUrl, int position) {
        // Only the confirm button calls deleteEvaluationMedia with the item's id, url and
        // position; the cancel listener is null, so cancel just dismisses, and the popup is
        // destroyed once dismissed.
        new XPopup.Builder(mContext)
                .hasStatusBar(true)
                .isDestroyOnDismiss(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定",
                        () -> mPresenter.deleteEvaluationMedia(mediaId, mediaUrl, position), null, false)
                .show();
    }

    //初始化学校信息
    private void initSchoolInfo() {
        User user = Config.getInstance().getUser();
        tv_schoolName.setText(user.getSchool_name());
        String school_icon = user.getSchool_icon();
        // With no icon URL the ImageView keeps the layout's image; otherwise the formatted URL
        // loads with school_top_icon as placeholder.
        if (!TextUtils.isEmpty(school_icon)) {
            ImageManager.getInstance().loadImage(this, UrlFormat.formatUrl(school_icon), R.mipmap.school_top_icon, iv_schoolIcon);
        }
    }

    private void onItemClicked(int position) {
        try {
            // Tapping the item already shown returns early and keeps the current fragment and
            // video.
            if (mShowIndex == position) return;//如果选中的和已经选中的是同一项，不做任何操作
            PersonalEvaluationMain personalEvaluationMain = mPresenter.getDatas().get(position);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            // The arguments carry the comprehensive-evaluation flag, the item itself as a
            // Serializable, and the student uuid.
            bundle.putBoolean("boolean1", personalEvaluationMain.isComprehensiveEvaluation());
            BaseFragment baseFragment = new PersonEvaluationMainFragment();
            bundle.putSerializable("bean", personalEvaluationMain);
            bundle.putString("String1", getStudentUuid());
            baseFragment.setArguments(bundle);
            transaction.replace(R.id.fl_content, baseFragment).show(baseFragment);
            // Allows the commit even after state has been saved, such as a presenter callback
            // arriving late, at the cost of the change possibly being lost on restore.
            transaction.commitAllowingStateLoss();
            // Set only after the commit, so if anything above throws, the index keeps its old
            // value and the same position can be tried again.
            mShowIndex = position;
            // Stops the previous item's video before the presenter changes the video list.
            mTvVideoPlayer.onVideoReset();
            mPresenter.changeShowVideoView(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Results come back through updateRvView and updateVideoRvView.
        mPresenter.getStandardStatistics();
    }

    @Override
    public String getStudentUuid() {
        return Config.getInstance().getUser().getStud_uuid();
    }

    public String getStudentName() {
        return Config.getInstance().getUser().getStud_name();
    }

    @Override
    public void updateRvView() {
        if (evaluationNumberAdapter != null) {
            evaluationNumberAdapter.notifyDataSetChanged();
            // Selects the first item on every refresh; if item 0 is already shown the index check
            // makes this a no-op, and on an empty list the get(0) failure is caught inside
            // onItemClicked.
            onItemClicked(0);
        }
    }

    @Override
    public void updateVideoRvView() {
        if (mVideoAdapter != null) {
            mVideoAdapter.notifyDataSetChanged();
            // With videos, the player replaces the placeholder and the first one plays; with none,
            // the player is hidden and the placeholder gets the theme background.
            if (mPresenter.getShowVideoData().size() > 0) {
                iv_videoBg.setVisibility(View.GONE);
                mTvVideoPlayer.setVisibility(View.VISIBLE);
                onVideoItem(0);
            } else {
                mTvVideoPlayer.setVisibility(View.GONE);
                iv_videoBg.setVisibility(View.VISIBLE);
                FiveFieldUtils.setFiveFieldThemeBackground(mContext, iv_videoBg);
            }
        }
    }

    @Override
    public void updateDeleteVideoView(int position) {
        // Stops playback only when the player is active, so the video being deleted does not keep
        // running.
        if (mTvVideoPlayer.isInPlayingState()) {
            mTvVideoPlayer.onVideoReset();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parents_evaluation_main;
    }

    @Override
    public int getShowFragmentIndex() {
        return 0;
    }

    @OnClick(R.id.iv_back)
    public void onViewBackClicked() {
        finishActivity();
    }

    /**
     * 评价视频
     */
    private void onVideoItem(int position) {
        try {
            // A position outside the list throws and is caught below; a null entry is skipped.
            Video video = mPresenter.getShowVideoData().get(position);
            if (video != null) playVideo(video);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(Video video) {
        // Clears the previous video before setUp; if there is no play URL, the player stays reset.
        mTvVideoPlayer.onVideoReset();
        // With a play URL the player is shown, set to loop and started 1000 ms later; otherwise
        // the cover image is shown, if pic_url is non-empty, from Constant.getBaseUrl() plus that
        // path.
        if (video != null && !TextUtils.isEmpty(video.getPlayUrl())) {
            iv_videoBg.setVisibility(View.GONE);
            mTvVideoPlayer.setVisibility(View.VISIBLE);
            mTvVideoPlayer.setLooping(true);
            mTvVideoPlayer.setUp(video.getPlayUrl(), false, "");
            mStartPending = true;
            mTvVideoPlayer.postDelayed(mStartPlayRunnable, 1000);
        } else {
            if (!TextUtils.isEmpty(video.getPic_url())) {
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
            // Removed before pausing so a queued start cannot begin playback while paused;
            // mStartPending stays set for onResume.
            mTvVideoPlayer.removeCallbacks(mStartPlayRunnable);
            mTvVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mTvVideoPlayer != null) {
            // Releases the player before the superclass teardown, while the field still holds the
            // view.
            mTvVideoPlayer.release();
        }
        super.onDestroy();
    }

    @OnClick(R.id.ll_addEvaluation)
    public void onAddEvaluationClicked() {
        // Passes the student uuid, the student name and a true flag under the generic keys
        // "String1", "String2" and "boolean1".
        Intent intent = new Intent(mContext, AddEvaluationActivity.class);
        intent.putExtra("String1", getStudentUuid());
        intent.putExtra("String2", getStudentName());
        intent.putExtra("boolean1", true);
        startActivity(intent);
    }

    @OnClick(R.id.ll_evaluationIndex)
    public void onEvaluationIndexClicked() {
        startActivity(new Intent(mContext, EvaluationIndexActivity.class));
    }


    @OnClick(R.id.ll_takeShotVideo)
    public void onLongTakeShotVideoClicked() {
        // Opens the recording screen only when the permission result is true; a false result does
        // nothing, and an error shows a toast asking to enable permissions.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(PermissionsUtils.RECORD_VIDEO)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        gotoActivity(new Intent(mContext, EvaluationStreamingActivity.class));
                    }
                }, throwable -> Toast.makeText(ParentsMainActivity.this, "请开启权限！", Toast.LENGTH_LONG).show());
    }
}
