/*
 * Plays one video full screen in the GeneralVideo player. initView reads the URL from the
 * "String1" extra and the title from "String2". initData sets up the player with a center-cropped
 * thumbnail view, a visible title and back button and touch control enabled, then starts playback.
 * Pause, resume and destroy are passed on to the player, so playback follows the screen's
 * lifecycle.
 */
package com.yl.lovestudy.zd.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.base.activity.BaseActivity;

public class ZDFullPlayActivity extends BaseActivity {

    @BindView(R.id.gsy_video_player)
    public GeneralVideo gsyVideoPlayer;//视频播放

    public String url;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_play;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("String1");
        title = intent.getStringExtra("String2");
        if (TextUtils.isEmpty(title)) {
            // The title falls back to an empty string, so setUp never receives a null title.
            title = "";
        }
    }

    @Override
    public void initData() {
        gsyVideoPlayer.setUp(url, false, title);
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        gsyVideoPlayer.setThumbImageView(imageView);
        //增加title
        gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //是否可以滑动调整
        gsyVideoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        gsyVideoPlayer.getBackButton().setOnClickListener(this::onBackClick);
        gsyVideoPlayer.startPlayLogic();
    }

    private void onBackClick(View view) {
        // The player's back button goes through onBackPressed, the same path as the system back
        // key.
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base teardown runs.
        releasePlayer();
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
        gsyVideoPlayer.onVideoResume(true);
    }

    public final void releasePlayer() {
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.release();
        }
    }
}
