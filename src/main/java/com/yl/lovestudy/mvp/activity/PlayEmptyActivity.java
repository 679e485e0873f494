package com.yl.lovestudy.mvp.activity;

import com.yl.gvideoplayer.TvEmptyPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;

/**
 * Plays a live stream full screen, in the player without controls: the address comes from the
 * "String1" extra, the title from "String2".
 */
public class PlayEmptyActivity extends BaseActivity {
    protected TvEmptyPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_empty;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("String2");
        videoPlayer.setUp(getIntent().getStringExtra("String1"), false, title == null ? "" : title);
    }

    @Override
    protected void initData() {
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        videoPlayer.release();
        super.onDestroy();
    }
}
