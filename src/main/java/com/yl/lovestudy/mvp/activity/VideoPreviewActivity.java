/*
 * Plays one video from a URL given in the intent, optionally after a shared-element enter
 * transition. onCreate reads the "TRANSITION" flag and finds the player; init then sets the source
 * from "String1" and the title from "String2", wires screen rotation through OrientationUtils and
 * starts playback either at once or when the enter transition ends. Back first leaves the rotated
 * state; otherwise it releases all players and leaves through either the return transition or a
 * delayed fade.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.yl.gvideoplayer.GeneralVideo;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.yl.lovestudy.utils.StatusBarUtil;

import wseemann.media.R;

/**
 * 视频预览
 */
public class VideoPreviewActivity extends AppCompatActivity {
    public GeneralVideo player;
    public OrientationUtils orientationUtils;

    /**
     * Holds the window's shared-element enter transition; null when the window has none.
     */
    public Transition enterTransition;
    /**
     * Read from the "TRANSITION" extra and false when absent; startPlayback and onBackPressed both
     * use it to choose their path.
     */
    public boolean transitionEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558556);
        //初始化
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this);
        transitionEnabled = getIntent().getBooleanExtra("TRANSITION", false);
        player = (GeneralVideo) findViewById(2131364239);
        init();
    }

    @TargetApi(21)
    public final boolean addTransitionListener() {
        Transition transition = getWindow().getSharedElementEnterTransition();
        enterTransition = transition;
        if (enterTransition != null) {
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    player.startPlayLogic();
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            });
            return true;
        }
        return false;
    }

    public final void startPlayback() {
        // Both the flag and API 21 or later are required, since postponed enter transitions and
        // Transition belong to that level.
        if (transitionEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
            // "IMG_TRANSITION" must equal the shared-element name used by the launching screen for
            // the transition to land on the player.
            ViewCompat.setTransitionName(player, "IMG_TRANSITION");
            // The listener is added before startPostponedEnterTransition so the end of the
            // transition is not missed.
            addTransitionListener();
            startPostponedEnterTransition();
        } else {
            player.startPlayLogic();
        }
    }

    public final void init() {
        String videoUrl = getIntent().getStringExtra("String1");
        String videoName = getIntent().getStringExtra("String2");
        // With no URL the method returns before any setup, and orientationUtils stays null, which
        // onBackPressed and onDestroy check for.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (TextUtils.isEmpty(videoName)) {
            // A null title becomes an empty string before setUp.
            videoName = "";
        }

        //设置基本属性
        player.setLooping(true);
        //设置源码
        player.setUp(videoUrl, false, videoName);
        player.getTitleTextView().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.VISIBLE);

        //旋转屏幕
        orientationUtils = new OrientationUtils(this, player);

        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button rotates the screen through OrientationUtils instead of opening a
                // separate fullscreen window.
                orientationUtils.resolveByClick();
            }
        });

        //是否可以滑动调整
        player.setIsTouchWiget(true);
        //设置返回按键功能
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        startPlayback();
    }

    @Override
    public void onBackPressed() {
        // When the screen type reads 0, back clicks the fullscreen button, which calls
        // resolveByClick, and the activity stays open.
        if (orientationUtils != null && orientationUtils.getScreenType() == 0) {
            player.getFullscreenButton().performClick();
            return;
        }
        // Callbacks are cleared before releaseAllVideos so release events no longer reach this
        // player's listener.
        player.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        if (transitionEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With a transition, the default back handling lets the window run its return
            // transition.
            super.onBackPressed();
        } else {
            // Without a transition, the activity finishes after 500 ms with fade-in and fade-out
            // animations.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onVideoResume();
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onDestroy() {
        super.onDestroy();
        // orientationUtils is null when init returned early.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
