/*
 * Plays a video on top of the PlayerActivity player, using a FunVideo and two strings from the
 * launching intent. initData takes the question URL as videoUrl, and it closes the screen with a
 * toast when the intent or the video is missing. For type "趣味答题", the first completion shows the
 * answer button; pressing it switches the player to the answer URL and sets playStarted, so the
 * next completion exits. Type "趣味多图" exits on the first completion. Any other type returns to
 * position 0 and shows the paused state.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.FunVideo;

/**
 * 有趣——视频播放
 */

public class FunPlayerActivity extends PlayerActivity {
    // 视频数据
    public FunVideo video;
    // 是否启动播放
    public boolean playStarted = false;

    // 视频类型
    public String type = "";

    // 视频名称
    public String name = "";

    @BindView(R.id.bt_fun_play)
    public Button mBtFunPlay;


    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            showToast("视频地址无效");
            finish();
            return;
        }
        video = (FunVideo) intent.getSerializableExtra("bean");
        // Either string can be null when the extra is absent; onCompletion calls equals on the
        // literals, so a null type falls through to the last branch.
        type = intent.getStringExtra("String1");
        name = intent.getStringExtra("String2");
        if (video == null) {
            showToast("视频地址无效");
            finish();
            return;
        }

        videoUrl = video.getQuizUrl().getUrl();
        mTvName.setText(name);
        initGestureAndVolume();
    }

    @Override
    public void initView() {
        super.initView();
        // 有趣不需要分享
        mIvShare.setVisibility(View.INVISIBLE);
    }

    @Optional
    @OnClick(R.id.bt_fun_play)
    public void onBtFunPlayClicked() {
        initGestureAndVolume();
        String url = video.getAnswerUrl().getUrl();

        // The answer clip is set to start from position 0 in the state shared with PlayerActivity.
        isPaused = true;
        playPosition = 0;

        // 点击重新播放
        mPlayer.switchContentUrl(url);
        mPlayer.setPlaybackTimeout(10);
        videoUrl = url;
        //显示加载动画
        mRlLoadProgress.setVisibility(View.VISIBLE);
        // 隐藏重新加载布局
        mLlLoadError.setVisibility(View.GONE);

        // Marks that the answer is playing, so onCompletion exits instead of showing the button
        // again.
        playStarted = true;
        // 隐藏答案播放按钮
        mBtFunPlay.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fun_player;
    }

    @Override
    public void onCompletion(NELivePlayer nelivePlayer) {
        // Completion callbacks that arrive after the player is released are ignored.
        if (isReleased) {
            return;
        }

        // 如果是看图，结束就退出
        if ("趣味多图".equals(type)) {
            exitPlayer();
        } else if ("趣味答题".equals(type)) {
            // 播放完显示按钮，重播或答案
            if (playStarted) {
                exitPlayer();
            } else {
                mBtFunPlay.setVisibility(View.VISIBLE);
            }
        } else {
            // Other types rewind to the start and show the pause image, ready to replay.
            playPosition = 0;

            mIvPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
            isPaused = true;
        }
    }
}
