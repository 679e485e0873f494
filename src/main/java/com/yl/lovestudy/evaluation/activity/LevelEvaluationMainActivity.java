/*
 * Runs the level-evaluation screen for one student. It reads that student's record and the
 * remote-guidance settings from the launching Intent, then asks the presenter to load students,
 * evaluation contents and media. Presenter callbacks drive the screen: refreshing the level list
 * opens the first item's fragment, and refreshing the people list shows a profile and then
 * requests all videos. The chosen media shows in one of three views: the video player, an image,
 * or a spinning album cover with MediaPlayer audio. Outside remote mode the user can pick a video
 * or photo for upload; lifecycle methods pause, resume and release both players and a delayed
 * video start.
 */
package com.yl.lovestudy.evaluation.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.adapter.EvaluationPeopleAdapter;
import com.yl.lovestudy.evaluation.adapter.ObserveLevelItemAdapter;
import com.yl.lovestudy.evaluation.adapter.VideoAdapter;
import com.yl.lovestudy.evaluation.bean.EvaluationPeople;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.contract.LevelEvaluationFragmentContract;
import com.yl.lovestudy.evaluation.contract.LevelEvaluationMainContract;
import com.yl.lovestudy.evaluation.fragment.LevelEvaluationMainFragment;
import com.yl.lovestudy.evaluation.presenter.LevelEvaluationMainPresenter;
import com.yl.lovestudy.permissions.RxPermissions;
import com.yl.lovestudy.utils.CustomMsgUtils;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.LocalMediaUtils;
import com.yl.lovestudy.utils.PermissionsUtils;
import com.yl.lovestudy.utils.PictureSelectorUtils;
import com.yl.lovestudy.widget.AlbumCoverView;
import com.yl.lovestudy.widget.progress.CircleProgressDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 等级评定主页面
 */
public class LevelEvaluationMainActivity extends BaseActivity<LevelEvaluationMainContract.Presenter> implements LevelEvaluationMainContract.View {

    /**
     * Request codes handed to the picker; onActivityResult matches them to tell a video result
     * from a photo result.
     */
    private static final int REQUEST_CODE_VIDEO = 111;//请求视频
    private static final int REQUEST_CODE_PHOTO = 112;//请求图片
    /**
     * The student record from the Intent extra "bean". It supplies the starting uuid and standard
     * in initData, and the fallback profile in the no-argument setShowUserInfo.
     */
    private ObserveEvaluationMain observeEvaluationMain;
    private ObserveLevelItemAdapter observeLevelItemAdapter;
    /**
     * The level item chosen most recently in onItemClicked; it stays null until a first item is
     * chosen, and getTypeNameId reads it.
     */
    private LevelEvaluationMain levelEvaluationMain;
    @BindView(R.id.rv)
    protected RecyclerView recyclerView;
    @BindView(R.id.video)
    protected TvVideoPlayer mTvVideoPlayer;
    @BindView(R.id.iv_photo)
    protected ImageView mIvPhoto;
    @BindView(R.id.ll_right)
    protected LinearLayout ll_right;
    /**
     * Created in initView; onItemClicked opens a fresh transaction on each click instead of using
     * this one.
     */
    public FragmentTransaction beginTransaction;
    public FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_observe_evaluation_level;
    }

    @Override
    protected void initMVP() {
        mPresenter = new LevelEvaluationMainPresenter(this);
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        beginTransaction = fragmentManager.beginTransaction();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter wraps the presenter's own list, so after the presenter refills it
        // updateRvView only has to call notifyDataSetChanged.
        observeLevelItemAdapter = new ObserveLevelItemAdapter(mContext, mPresenter.getDatas());
        recyclerView.setAdapter(observeLevelItemAdapter);
        observeLevelItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // initData dereferences observeEvaluationMain and reads isRemoteForm and mMonitorUrl, so
        // these extras must be present before it runs; a missing "bean" extra makes getUuid throw
        // there.
        observeEvaluationMain = (ObserveEvaluationMain) getIntent().getSerializableExtra("bean");
        isRemoteForm = getIntent().getBooleanExtra("boolean1", false);
        mMonitorUrl = getIntent().getStringExtra("String1");
        mTopBoxUserUuid = getIntent().getStringExtra("String2");

        // In remote-guidance mode the right-hand panel is hidden.
        if (isRemoteForm) {
            ll_right.setVisibility(View.GONE);
        } else {
            ll_right.setVisibility(View.VISIBLE);
        }
        // After a play error the monitor stream is set up again, but only for the set-top-box rtmp
        // case (isTopBox); other errors are left as they are.
        mTvVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                if (isTopBox) {
                    setMonitorPlayView(mMonitorUrl);
                }
            }
        });

        initVideoRv();
        mediaListener();
    }

    private MediaPlayer mediaPlayer;

    /**
     * The prepared listener starts audio once prepareAsync in playAudio finishes, so audio starts
     * asynchronously after the call returns.
     */
    private void mediaListener() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
    }

    private String mStudentUuid;
    private String mStandardId;

    /**
     * Each click builds a new LevelEvaluationMainFragment from the item, the current student uuid
     * and the standard id, and puts it in place of the content area. It then stops video, audio
     * and the cover animation so earlier media does not keep running. An exception, such as from a
     * position outside the list, is printed and swallowed.
     */
    private void onItemClicked(int position) {
        try {
            levelEvaluationMain = mPresenter.getDatas().get(position);
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            Bundle bundle = new Bundle();
            BaseFragment<LevelEvaluationFragmentContract.Presenter> fragment = new LevelEvaluationMainFragment();
            bundle.putSerializable("bean", levelEvaluationMain);
            bundle.putString("String1", getStudentUuid());
            bundle.putString("String2", getStandardId());
            fragment.setArguments(bundle);
            transaction.replace(R.id.fl_content, fragment).show(fragment);
            // commitAllowingStateLoss lets the replace go ahead even after the activity state has
            // been saved; such a transaction may not survive a restore.
            transaction.commitAllowingStateLoss();

            mTvVideoPlayer.onVideoReset();
            mediaPlayer.reset();
            mAlbumCoverView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Video type picks the view. Type 1 plays playUrl in the video player; type 2 loads
     * pic_url under the base URL into the image view. Type 3 loops audio from vid under the base
     * URL while the album cover spins. Each branch first resets both players and pauses the cover;
     * a null video or any other type does nothing.
     */
    private void playVideo(Video video) {
        if (video != null) {
            int type = video.getType();
            if (type == 1) {
                mTvVideoPlayer.onVideoReset();
                mediaPlayer.reset();
                mAlbumCoverView.pause();
                mIvPhoto.setVisibility(View.GONE);
                mAlbumCoverView.setVisibility(View.GONE);
                mTvVideoPlayer.setVisibility(View.VISIBLE);
                tvVideoPlay(video.getPlayUrl());
            } else if (type == 2) {
                mTvVideoPlayer.onVideoReset();
                mediaPlayer.reset();
                mAlbumCoverView.pause();
                mIvPhoto.setVisibility(View.VISIBLE);
                mTvVideoPlayer.setVisibility(View.GONE);
                mAlbumCoverView.setVisibility(View.GONE);
                ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + video.getPic_url(), R.mipmap.evaluation_video_bg, mIvPhoto);
            } else if (type == 3) {
                mediaPlayer.reset();
                mTvVideoPlayer.onVideoReset();
                mAlbumCoverView.pause();
                mIvPhoto.setVisibility(View.GONE);
                mTvVideoPlayer.setVisibility(View.GONE);
                mAlbumCoverView.setVisibility(View.VISIBLE);
                playAudio(Constant.getBaseUrl() + video.getVid());
                mAlbumCoverView.start();
            }
        }
    }

    /**
     * Calling reset first returns the player to the idle state that setDataSource needs, so
     * repeated calls work. The audio loops, and start happens in the prepared listener.
     */
    public void playAudio(String musicPath) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(musicPath);
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The start is deferred by one second and recorded in mStartPending, so onPause can cancel it
     * and onResume can post it again.
     */
    private void tvVideoPlay(String playUrl) {
        mTvVideoPlayer.setLooping(true);
        mTvVideoPlayer.setUp(playUrl, false, "");
        mStartPending = true;
        mTvVideoPlayer.postDelayed(mStartPlayRunnable, 1000);
    }

    private boolean mStartPending;
    /**
     * Clearing the flag first marks the deferred start as done, so a later onResume does not post
     * it again.
     */
    private final Runnable mStartPlayRunnable = () -> {
        mStartPending = false;
        if (mTvVideoPlayer != null) mTvVideoPlayer.startPlayLogic();
    };

    /**
     * Set in initData when the monitor URL starts with "rtmp" and a box user uuid exists. It turns
     * on the retry after a play error and the camera-close message in onDestroy.
     */
    private boolean isTopBox = false;

    /**
     * 设置监控播放地址
     */
    @Override
    public void setMonitorPlayView(String videoPath) {
        tvVideoPlay(videoPath);
    }

    @Override
    protected void initData() {
        // The student and standard start from the launch record; a tap in the people list later
        // replaces mStudentUuid.
        mStudentUuid = observeEvaluationMain.getUuid();
        mStandardId = observeEvaluationMain.getStandard();

        mPresenter.getStudents();
        mPresenter.getLevelEvaluationContents();
        // 远程指导且存在监控地址时显示监控
        if (isRemoteForm && !TextUtils.isEmpty(mMonitorUrl)) {
            // An rtmp URL with a known box user plays directly. Any other monitor URL goes to the
            // presenter's getCameraPlayUrl instead.
            if (mMonitorUrl.startsWith("rtmp") && !TextUtils.isEmpty(mTopBoxUserUuid)) {
                isTopBox = true;
                setMonitorPlayView(mMonitorUrl);
            } else {
                mPresenter.getCameraPlayUrl(mMonitorUrl);
            }
        }
    }

    @Override
    public String getStudentUuid() {
        return mStudentUuid;
    }

    @Override
    public String getStandardId() {
        return mStandardId;
    }

    @Override
    public String getTypeNameId() {
        // Requires a level item to have been chosen, because levelEvaluationMain starts null.
        return levelEvaluationMain.getType_name().getId();
    }

    /**
     * 刷新recyclerview数据
     */
    @Override
    public void updateRvView() {
        // After the refresh the first item is selected automatically, which opens its fragment.
        // With an empty list, get(0) throws inside onItemClicked, the exception is caught, and the
        // content area stays as it was.
        if (observeLevelItemAdapter != null) {
            observeLevelItemAdapter.notifyDataSetChanged();
            onItemClicked(0);
        }
    }

    @Override
    public void updatePeopleRvView() {
        // With zero or one person the strip is made INVISIBLE, which keeps its space. One person
        // shows that person's profile; none falls back to the launch record. With two or more, the
        // strip is rebuilt, the adapter selects mStudentUuid, the list scrolls to the returned
        // index, and the launch record's profile is shown. Each path ends by requesting all
        // videos.
        int size = mPresenter.getEvaluationPeopleData().size();

        if ((size == 0) || (size == 1)) {
            rvPeople.setVisibility(View.INVISIBLE);
            if (size == 1) {
                EvaluationPeople evaluationPeople = mPresenter.getEvaluationPeopleData().get(0);
                setShowUserInfo(evaluationPeople);
            } else if (size == 0) {
                setShowUserInfo();
            }
        } else {
            initPeopleRv();
            rvPeople.setVisibility(View.VISIBLE);
            if (evaluationPeopleAdapter != null) {
                int selectedPosition = evaluationPeopleAdapter.setSelectedPosition(mStudentUuid);
                manager.scrollToPositionWithOffset(selectedPosition, 0);
                evaluationPeopleAdapter.notifyDataSetChanged();
            }
            setShowUserInfo();
        }
        mPresenter.getEvaluationAllVideo();
    }

    @BindView(R.id.rvPeople)
    protected RecyclerView rvPeople;
    private StaggeredGridLayoutManager manager;
    private EvaluationPeopleAdapter evaluationPeopleAdapter;

    private void initPeopleRv() {
        // A one-row horizontal staggered grid gives a single sideways-scrolling line of people.
        manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rvPeople.setLayoutManager(manager);
        evaluationPeopleAdapter = new EvaluationPeopleAdapter(mContext, mPresenter.getEvaluationPeopleData());
        rvPeople.setAdapter(evaluationPeopleAdapter);
        // A tap shows that person's profile, calls changeBg(0) on the level adapter, switches
        // mStudentUuid to that person, and reloads evaluation contents for them.
        evaluationPeopleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                try {
                    EvaluationPeople evaluationPeople = mPresenter.getEvaluationPeopleData().get(position);
                    setShowUserInfo(evaluationPeople);
                    if (observeLevelItemAdapter != null) {
                        observeLevelItemAdapter.changeBg(0);
                    }
                    mStudentUuid = evaluationPeople.getUuid();
                    mPresenter.getLevelEvaluationContents();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private VideoAdapter mVideoAdapter;

    private void initVideoRv() {
        // Like the level adapter, this one wraps the presenter's video list, which
        // changeVideoMediaData refills in place.
        mVideoAdapter = new VideoAdapter(mContext, mPresenter.getVideoData());
        mVideoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // 非远程指导，才可以操作
                if (!isRemoteForm) {
                    onVideoItem(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVideo.setLayoutManager(layoutManager);
        rvVideo.setAdapter(mVideoAdapter);
    }

    @BindView(R.id.rvVideo)
    protected RecyclerView rvVideo;

    /**
     * 刷新本地视频相关数据
     */
    @Override
    public void changeVideoMediaData() {
        // Refills the presenter's video list in place with only the local media whose owners
        // include the current student. For example, three local videos of which one lists the
        // student leave one entry. Outside remote mode the first entry then plays; an empty list
        // makes get(0) throw inside onVideoItem, where it is caught.
        List<Video> videos = mPresenter.getAllLocalMediaData();
        mPresenter.getVideoData().clear();
        if (videos != null && videos.size() > 0) {
            for (Video video : videos) {
                if (video.isContainsOwner(getStudentUuid())) {
                    mPresenter.getVideoData().add(video);
                }
            }
        }
        if (mVideoAdapter != null) {
            mVideoAdapter.notifyDataSetChanged();
            if (!isRemoteForm) {
                onVideoItem(0);
            }
        }
    }

    private void onVideoItem(int position) {
        try {
            Video video = mPresenter.getVideoData().get(position);
            if (video != null) playVideo(video);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.iv_userFace)
    protected ImageView iv_userFace;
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
    @BindView(R.id.tv_className)
    protected TextView tv_className;

    /**
     * Shows the profile of a people-list entry; the age gets the 岁 suffix, and the avatar falls
     * back to the default head image.
     */
    private void setShowUserInfo(EvaluationPeople peopleBean) {
        //加载用户头像
        ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + peopleBean.getPic_url(),
                R.mipmap.icon_default_man_head, iv_userFace);
        tv_userName.setText(peopleBean.getName());
        tv_age.setText(peopleBean.getAge() + "岁");
        tv_height.setText(peopleBean.getStature());
        tv_weight.setText(peopleBean.getWeight());
        tv_sex.setText(peopleBean.getSexName());
        tv_className.setText(peopleBean.getClassName());
    }

    /**
     * Shows the same fields from the launch record; it is used when the people list is empty or
     * has several entries.
     */
    private void setShowUserInfo() {
        //加载用户头像
        ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + observeEvaluationMain.getPic_url(),
                R.mipmap.icon_default_man_head, iv_userFace);
        tv_userName.setText(observeEvaluationMain.getName());
        tv_age.setText(observeEvaluationMain.getAge() + "岁");
        tv_height.setText(observeEvaluationMain.getStature());
        tv_weight.setText(observeEvaluationMain.getWeight());
        tv_sex.setText(observeEvaluationMain.getSexName());
        tv_className.setText(observeEvaluationMain.getClass_name());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes before any deferred start is posted again.
        if (mTvVideoPlayer != null) mTvVideoPlayer.onVideoResume(true);
        // A start that a pause cancelled is posted again; one still posted is replaced, not doubled.
        if (mTvVideoPlayer != null && mStartPending) {
            mTvVideoPlayer.removeCallbacks(mStartPlayRunnable);
            mTvVideoPlayer.postDelayed(mStartPlayRunnable, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the deferred start before pausing keeps playback from starting while the
        // screen is paused. mStartPending stays true, so onResume posts the start again.
        if (mTvVideoPlayer != null) mTvVideoPlayer.removeCallbacks(mStartPlayRunnable);
        if (mTvVideoPlayer != null) mTvVideoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        if (mTvVideoPlayer != null) mTvVideoPlayer.release();
        // Only when this screen played the box's rtmp stream, an IM message with action KEY_END
        // goes to the box user to close its camera.
        if (isTopBox) {
            // 关闭机顶盒摄像头
            Map<String, String> params = new HashMap<>();
            params.put("action", "KEY_END");
            params.put("content", "关闭机顶盒摄像头");
            CustomMsgUtils.sendIMMsg(mTopBoxUserUuid, JSONObject.toJSONString(params), null);
        }

        if (mAlbumCoverView != null) mAlbumCoverView.pause();
        // stop can throw IllegalStateException in some player states; catching it lets release and
        // the nulling still run.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    @BindView(R.id.album_cover_view)
    protected AlbumCoverView mAlbumCoverView;
    private CircleProgressDialog mCircleProgressDialog;

    @Override
    public void setUploadProgress(int uploadState) {
        // Progress updates are ignored until showCircleProgressDialog has created the dialog.
        if (mCircleProgressDialog != null) {
            mCircleProgressDialog.setProgress(uploadState);
        }
    }

    @Override
    public void showCircleProgressDialog() {
        // The dialog is created once and reused. Progress resets to 0 only when the dialog is not
        // already showing, so a repeated show does not wipe current progress.
        if (mCircleProgressDialog == null) {
            mCircleProgressDialog = new CircleProgressDialog(this);
        }
        if (!mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.setProgress(0);
            mCircleProgressDialog.show();
        }
    }

    @Override
    public void dismissCircleProgressDialog() {
        if (mCircleProgressDialog != null && mCircleProgressDialog.isShowing()) {
            mCircleProgressDialog.dismiss();
        }
    }

    private boolean isRemoteForm;
    private String mMonitorUrl;
    /**
     * File paths of the last picked video and photo; onActivityResult sets them and the delete
     * methods consume them.
     */
    private String videoRealPath;
    private String imageRealPath;
    private String mTopBoxUserUuid;

    /**
     * 删除拍摄的视频
     */
    private void deleteVideo() {
        // Removes the MediaStore row for the path and the file itself, then clears the path and
        // the picker's video cache. An empty path does nothing.
        if (!TextUtils.isEmpty(videoRealPath)) {
            File dcim = new File(videoRealPath);
            if (dcim.exists()) {
                mContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Video.Media.DATA + "= ?", new String[]{videoRealPath});
                dcim.delete();
            }
            videoRealPath = "";
            PictureCacheManager.deleteCacheRefreshDirFile(this, SelectMimeType.ofVideo());
        }
    }

    /**
     * 删除拍摄的图片
     */
    private void deletePhoto() {
        // Unlike deleteVideo, the path reset and the image cache clearing run even when no path is
        // set.
        if (!TextUtils.isEmpty(imageRealPath)) {
            File dcim = new File(imageRealPath);
            if (dcim.exists()) {
                mContext.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media.DATA + "= ?", new String[]{imageRealPath});
                dcim.delete();
            }
        }
        imageRealPath = "";
        PictureCacheManager.deleteCacheRefreshDirFile(this, SelectMimeType.ofImage());
    }

    @Override
    public void deleteMediaVideo() {
        deleteVideo();
    }

    @Override
    public void deleteMediaPhoto() {
        deletePhoto();
    }

    /**
     * Set when either picker opens. The upload methods act only while it is set and then clear it,
     * so each opened picker leads to at most one upload.
     */
    private boolean isRequestVideo = false;

    @OnClick(R.id.btn_selectVideo)
    public void onSelectVideoClicked() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits once for each permission in the group. The picker opens once, for the
        // first one that is granted.
        final boolean[] opened = {false};
        rxPermission.requestEach(PermissionsUtils.RECORD_VIDEO)
                .subscribe(permission -> {
                    if (permission.granted && !opened[0]) {
                        opened[0] = true;
                        PictureSelectorUtils.getVideoOption(this, 1, REQUEST_CODE_VIDEO);
                        isRequestVideo = true;
                    }
                }, throwable -> {
                    Toast.makeText(this, "请开启权限！", Toast.LENGTH_LONG).show();
                });
    }

    @OnClick(R.id.btn_selectPhoto)
    public void onSelectPhotoClicked() {
        RxPermissions rxPermission = new RxPermissions(this);
        final boolean[] opened = {false};
        // Uses the same permission group and the same isRequestVideo flag as the video button.
        rxPermission.requestEach(PermissionsUtils.RECORD_VIDEO)
                .subscribe(permission -> {
                    if (permission.granted && !opened[0]) {
                        opened[0] = true;
                        PictureSelectorUtils.getImageSingleOption(this, REQUEST_CODE_PHOTO);
                        isRequestVideo = true;
                    }
                }, throwable -> {
                    Toast.makeText(this, "请开启权限！", Toast.LENGTH_LONG).show();
                });
    }

    @Override
    public void setMediaPhoto(String photoPath) {
        //停止播放视频
        mTvVideoPlayer.onVideoPause();
        mTvVideoPlayer.setVisibility(View.GONE);
        mIvPhoto.setVisibility(View.VISIBLE);
        // The image loads one second later, and only if the view still exists.
        mIvPhoto.postDelayed(() -> {
            if (mIvPhoto != null) {
                ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + photoPath, mIvPhoto);
            }
        }, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick with no result data is ignored; the request code picks the branch.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_VIDEO) {
            // getMediaPath gives the path to upload; the real path is kept so deleteVideo can
            // remove the file later.
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            String mediaPath = LocalMediaUtils.getMediaPath(localMedia);
            videoRealPath = LocalMediaUtils.getMediaRealPath(localMedia);
            onVideoPathUpload(mediaPath);
        } else if (requestCode == REQUEST_CODE_PHOTO) {
            List<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);
            String mediaPath = LocalMediaUtils.getMediaPath(localMedia);
            imageRealPath = LocalMediaUtils.getMediaRealPath(localMedia);
            onPhotoPathUpload(mediaPath);
        }
    }

    /**
     * Hands the photo to the presenter only after a pick from this screen, and only for a
     * non-empty path.
     */
    public void onPhotoPathUpload(String photoPath) {
        if (isRequestVideo) {
            isRequestVideo = false;
            if (!TextUtils.isEmpty(photoPath)) {
                mPresenter.addStandardPhoto(photoPath);
            }
        }
    }

    /**
     * Submits the video under the same rules: a pick from this screen and a non-empty path.
     */
    public void onVideoPathUpload(String videoPath) {
        if (isRequestVideo) {
            isRequestVideo = false;
            if (!TextUtils.isEmpty(videoPath)) {
                mPresenter.submitVideo(videoPath);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewBackClicked() {
        finishActivity();
    }

}
