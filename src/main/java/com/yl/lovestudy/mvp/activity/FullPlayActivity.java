/*
 * Plays one video in the GeneralVideo player from a URL and title passed as intent extras.
 * initView reads the extras, and initData then configures the player and starts playback, so the
 * fields are filled before use. Back first leaves player fullscreen and only then closes the page.
 * onPause and onResume are forwarded to the player. On destroy, a CourseQuestBean built from the
 * extras and the current time is posted on the default EventBus before the player is released.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.CourseQuestBean;

import com.yl.lovestudy.utils.DateUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 视频播放
 **/
public class FullPlayActivity extends BaseActivity {

    public String videoUrl;
    public String videoTitle;

    @BindView(R.id.detail_player)
    public GeneralVideo gsyVideoPlayer;

    /**
     * These three extras are not used for playback; onDestroy only copies them into the posted
     * record.
     */
    public String chapterId;
    public String courseId;
    public String courseName;

    @Override
    public void createPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_activity_detail_player;
    }

    @Override
    public void initData() {
        gsyVideoPlayer.setUp(videoUrl, false, videoTitle);
        // Supplies a blank center-cropped thumbnail view; nothing is loaded into it here.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        gsyVideoPlayer.setThumbImageView(imageView);
        gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        gsyVideoPlayer.setIsTouchWiget(true);
        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));
        //是否可以滑动调整
        gsyVideoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        gsyVideoPlayer.getBackButton().setOnClickListener(v -> onBackClick(v));
        // Playback starts only after the buttons and touch settings are configured.
        gsyVideoPlayer.startPlayLogic();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Extras "String1" to "String5" hold, in order, the video URL, title, chapter id, course
        // id and course name; a null or empty title becomes "".
        videoUrl = intent.getStringExtra("String1");
        videoTitle = intent.getStringExtra("String2");
        chapterId = intent.getStringExtra("String3");
        courseId = intent.getStringExtra("String4");
        courseName = intent.getStringExtra("String5");
        if (TextUtils.isEmpty(videoTitle))
            videoTitle = "";
    }

    private void onFullscreenClick(View view) {
        gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Null check so a release without a bound player is skipped.
     */
    public final void releaseVideo() {
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.removeCallbacks(null);
            gsyVideoPlayer.release();
        }
    }

    /**
     * Marks this activity as full screen (the base screens are full screen already).
     */
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the player is fullscreen, back simulates a tap on its fullscreen button and the
        // page stays open; otherwise closePage runs.
        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
            gsyVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        closePage();
    }

    @Override
    public void onDestroy() {
        // The fields are mapped as written: course id goes to the media id, course name to the
        // media video id, and chapter id to the start time. The record is passed to EventBus.getDefault().post
        // before the player is released.
        CourseQuestBean questBean = new CourseQuestBean();
        questBean.setMediaId(courseId);
        questBean.setMediaVideoId(courseName);
        questBean.setStartTime(chapterId);
        // Stamped with DateUtil.getCurrentTime() at the moment the page is destroyed.
        questBean.setTimeStr(DateUtil.getCurrentTime());
        EventBus.getDefault().post(questBean);
        releaseVideo();
        super.onDestroy();


    }

    @Override
    public void onPause() {
        super.onPause();
        gsyVideoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        gsyVideoPlayer.onVideoResume();
    }

}
