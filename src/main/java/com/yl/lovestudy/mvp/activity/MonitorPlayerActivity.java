/*
 * Plays one camera feed with ExoPlayer on a zoomable texture view. initPresenter registers the
 * notification observer and reads the item. initData has the presenter check the open hours, and
 * the presenter answers through the view contract. initView builds the player but does not prepare
 * it. The player exists only while the screen is visible: onStop releases it, and onRestart builds
 * and prepares a new one.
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
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.netease.nim.yl.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.yl.gvideoplayer.ZoomableTextureView;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.MonitorItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import com.yl.lovestudy.mvp.contract.MonitorPlayPresenter;
import com.yl.lovestudy.mvp.contract.MonitorPlayView;

import com.yl.lovestudy.mvp.presenter.MonitorPlayPresenterImpl;

import com.yl.lovestudy.event.MonitorChangedEvent;

/**
 * ExoPlayer-based player for one camera feed from the "bean" extra. It leaves outside the open
 * hours or when an instant-message notification closes its camera.
 */
public class MonitorPlayerActivity extends BaseActivity<MonitorPlayPresenter> implements MonitorPlayView {

    @BindView(R.id.video_view)
    public ZoomableTextureView mPlayerView;
    @BindView(R.id.monitor_progress)
    public ProgressBar mLProgressBar;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public String videoUrl;

    public String videoTitle;

    public MonitorItem monitorItem;

    public String cameraId;

    public ExoPlayer player = null;

    // The base screens are full screen already: nothing asks this.
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monitor_player;
    }

    @Override
    public void initPresenter() {
        // Registered before the null check, so it is always paired with the removal in onDestroy,
        // even when there is no item.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, true);
        monitorItem = (MonitorItem) getIntent().getSerializableExtra("bean");
        // Without an item mPresenter stays null, which initData and onDestroy both check for.
        if (monitorItem == null) {
            return;
        }
        videoUrl = monitorItem.getUrl();
        videoTitle = monitorItem.getTitle();
        tv_title.setText(videoTitle);
        cameraId = monitorItem.getId();
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("播放地址无效");
            finish();
        }
        mPresenter = new MonitorPlayPresenterImpl(this);
    }

    @Override
    public void initData() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.checkOpenTime();
    }

    @Override
    public void onOutOfOpenTime() {
        showToast("监控开放时间:" + monitorItem.getOpenTime());
        finish();
    }

    @Override
    public List<String> getOpenTimes() {
        return monitorItem.getOpenTimeList();
    }

    public final void initPlayer() {
        // Builds a new player on every call; onRestart calls this only after releasePlayer has
        // cleared the old one.
        player = new ExoPlayer.Builder(this).build();
        player.setVideoTextureView(mPlayerView);
        // With playWhenReady set, playback starts by itself once prepare() has loaded enough.
        player.setPlayWhenReady(true);
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItem(mediaItem);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Buffering shows the spinner and ready hides it; the idle and ended states leave
                // it unchanged.
                if (Player.STATE_BUFFERING == playbackState) {
                    mLProgressBar.setVisibility(View.VISIBLE);
                } else if (Player.STATE_READY == playbackState) {
                    mLProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // After an error the player is idle; startPlay prepares the same media item again,
                // so each error triggers one more attempt.
                mLProgressBar.setVisibility(View.VISIBLE);
                try {
                    startPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Only builds the player, leaving prepare to startPlay; it uses videoUrl, so initPresenter
        // must have filled it first.
        initPlayer();
    }

    public final void releasePlayer() {
        // The null check makes a second call do nothing, and nulling the field tells onRestart to
        // rebuild.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void startPlay() {
        if (player != null) {
            // Does nothing after onStop has released the player, until onRestart builds another.
            player.prepare();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilds only a released player, and starts it without a new open-hours check.
        if (player == null) {
            initPlayer();
            startPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the player's resources whenever the screen is fully hidden.
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        // Unregisters the same observer instance that initPresenter registered.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, false);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @OnClick(R.id.monitor_back)
    public void onIVBackClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while the feed is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    public Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {

        @Override
        public void onEvent(CustomNotification customNotification) {
            try {
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                if (customNotification == null) return;
                String content = customNotification.getContent();
                // Content that can't be parsed, or has no object, throws and is caught, so nothing
                // is posted. The post comes before the camera check. Example: with cameraId "7",
                // {"camera":"7"} posts, shows the toast and finishes; {"camera":"8"} only posts.
                JSONObject json = JSON.parseObject(content);
                String camera = json.getString("camera");
                // Only a matching camera shows the toast and closes this screen. Every readable
                // notification still refreshes the list.
                EventBus.getDefault().post(new MonitorChangedEvent());
                if (cameraId.equals(camera)){
                    showToast("监控被关闭");
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
