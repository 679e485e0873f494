/*
 * Plays one camera feed in a GSY-based video view, using the MonitorItem passed in the "bean"
 * intent extra. initPresenter reads the item into the url, title and cameraId fields and creates
 * the presenter. initData then asks the presenter to check the open hours, and the presenter
 * answers through the view contract with onOutOfOpenTime, getOpenTimes or startPlay. initView
 * registers an instant-message notification observer and configures the player from the fields
 * initPresenter filled, so those fields must be set first. onDestroy removes the observer,
 * detaches the presenter and releases all GSY videos.
 */
package com.yl.lovestudy.mvp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.yl.gvideoplayer.CustomRenderVideoPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.MonitorItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.yl.lovestudy.mvp.contract.MonitorPlayPresenter;
import com.yl.lovestudy.mvp.contract.MonitorPlayView;

import com.yl.lovestudy.mvp.presenter.MonitorPlayPresenterImpl;

import com.yl.lovestudy.event.MonitorChangedEvent;

public class MonitorGsPlayerActivity extends BaseActivity<MonitorPlayPresenter> implements MonitorPlayView {

    @BindView(R.id.monitor_gs_player)
    public CustomRenderVideoPlayer mVideoPlayer;

    @BindView(R.id.monitor_progress)
    public ProgressBar mLProgressBar;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public String videoUrl;

    public String videoTitle;

    public MonitorItem monitorItem;

    public String cameraId;

    // The base screens are full screen already: nothing asks this.
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_gs_player;
    }

    @Override
    public void initPresenter() {
        monitorItem = (MonitorItem) getIntent().getSerializableExtra("bean");
        // Without an item nothing below runs, so the url, title, cameraId and mPresenter all stay
        // null.
        if (monitorItem == null) {
            return;
        }
        videoUrl = monitorItem.getUrl();
        videoTitle = monitorItem.getTitle();
        tv_title.setText(videoTitle);
        cameraId = monitorItem.getId();
        // finish() only asks the system to close the screen; the method carries on and still
        // creates the presenter below.
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("播放地址无效");
            finish();
        }
        mPresenter = new MonitorPlayPresenterImpl(this);
    }

    @Override
    public void initData() {
        mPresenter.checkOpenTime();
    }

    @Override
    public void onOutOfOpenTime() {
        // The toast shows the item's open-time text before closing; getOpenTimes gives the
        // presenter the list from getOpenTimeList.
        showToast("监控开放时间:" + monitorItem.getOpenTime());
        finish();
    }

    @Override
    public List<String> getOpenTimes() {
        return monitorItem.getOpenTimeList();
    }

    @Override
    public void startPlay() {
        // startPlayLogic starts loading the url that initView set on the player.
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void initView() {
        // The boolean selects register or unregister; onDestroy passes false with this same
        // observer instance.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);

        GSYVideoOptionBuilder videoOptionBuilder = new GSYVideoOptionBuilder();

        // Turns on touch gestures and caching while playing, turns off auto-rotation and the
        // fullscreen animation, and shows a lock button in full screen.
        videoOptionBuilder.setIsTouchWiget(true)
                .setUrl(videoUrl)
                .setVideoTitle(videoTitle)
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        mLProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        // An error keeps the spinner visible and restarts through startPlay, so
                        // each error triggers another attempt; an exception from the retry is only
                        // logged.
                        mLProgressBar.setVisibility(View.VISIBLE);
                        try {
                            startPlay();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Hides the spinner that onStartPrepared showed, once the stream is
                        // prepared.
                        mLProgressBar.setVisibility(View.GONE);
                    }
                }).build(mVideoPlayer);

        //设置返回按键功能
        mVideoPlayer.getBackButton().setOnClickListener(view -> finish());
        // The player's own back button is hidden; the monitor_back view handles leaving instead.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    public final void releaseCache() {
        // Releases every player that GSYVideoManager holds, not only this screen's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY player while the screen is hidden; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        // Removing the observer first means a late notification cannot call finish or post events
        // while the screen is being torn down.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
        mPresenter.detach();
        releaseCache();
        super.onDestroy();
    }

    @OnClick(R.id.monitor_back)
    public void onIVBackClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, the same as the monitor_back view.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while the feed is on screen; the flag lives on this window only.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    public Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {

        @Override
        public void onEvent(CustomNotification customNotification) {
            try {
                // A screen without a camera id has nothing to match against, so it ignores
                // notifications.
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                if (customNotification == null) return;
                String content = customNotification.getContent();
                // Content that is not a JSON object fails here or at getString and lands in the
                // catch, so nothing is posted. Example: with cameraId "7", {"camera":"7"} shows
                // the toast, finishes and posts; {"camera":"8"} only posts.
                JSONObject json = JSON.parseObject(content);
                String camera = json.getString("camera");
                // Only a matching camera shows the toast and closes this screen. Every readable
                // notification still asks the list to refresh.
                if (cameraId.equals(camera)){
                    showToast("监控被关闭");
                    finish();
                }
                EventBus.getDefault().post(new MonitorChangedEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


}
