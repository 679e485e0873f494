/*
 * Base class for NELivePlayer screens. It binds the shared player views, watches connectivity
 * while the activity is started, and decides whether to pause playback, resume it or build the
 * player. Subclasses supply startPlayback, pausePlayback and onSurfaceHolderReady. initPlayer is
 * the entry point: it shows the loading view, initialises the SDK and hands the surface holder to
 * onSurfaceHolderReady. Player setup after a restart or after a connectivity change is deferred by
 * a 1.5-second Handler post; that post is cancelled on stop and when the traffic reminder appears.
 * The destroyed flag set in onDestroy makes any later initPlayer call return without doing
 * anything.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.base.mvp.APresenter;

public abstract class BasePlayerActivity<P extends APresenter> extends BaseActivity<P> implements
        SurfaceHolder.Callback, NELivePlayer.OnVideoSizeChangedListener, NELivePlayer.OnPreparedListener, NELivePlayer.OnSeekCompleteListener, NELivePlayer.OnBufferingUpdateListener,
        NELivePlayer.OnErrorListener, NELivePlayer.OnCompletionListener, NELivePlayer.OnInfoListener {
    /**
     * Never assigned a player in this class; releasePlayer resets it to null, and the receiver and
     * the reminder click treat null as "the player still has to be set up".
     */
    public NELivePlayer player;

    /**
     * Cached on the first initPlayer call, so later calls reuse the same holder and add this
     * activity as its callback only once.
     */
    public SurfaceHolder surfaceHolder;

    @BindView(R.id.surface_view)
    public SurfaceView mSurfaceView;

    @BindView(R.id.tv_name)
    public TextView mTvName;

    @BindView(R.id.rl_load_progress)
    public RelativeLayout mRlLoadProgress;

    @BindView(R.id.tv_load_progress)
    public TextView mTvLoadProgress;

    @BindView(R.id.ll_load_error)
    public LinearLayout mLlLoadError;

    @BindView(R.id.ll_traffic_remind)
    public LinearLayout mTrafficRemind;

    @BindView(R.id.tv_traffic_remind_num)
    public TextView mTvTrafficRemindNum;

    /**
     * Set in onDestroy before the player is released; initPlayer checks it so a run queued earlier
     * does nothing after teardown.
     */
    public boolean destroyed = false;

    /**
     * Registered in onStart and unregistered in onStop, so it reacts only while the activity is
     * started.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter in registerNetworkReceiver adds only this action; this check keeps any
            // other intent away from the logic below.
            if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                return;
            }
            // Both checks must pass; otherwise the user only sees a message and playback is left
            // as it is.
            if (NetworkUtil.isNetAvailable(activity) && NetworkUtil.isNetworkConnected(activity)) {
                int networkType = NetworkUtil.getNetworkTypeForLink(activity);
                // When getNetworkTypeForLink returns 3, 4 or 5, the traffic reminder is shown and
                // playback is halted until the user taps it; any other connected type resumes the
                // player or builds it.
                if (3 == networkType || 4 == networkType || 5 == networkType) {
                    // 显示流量提醒
                    mTrafficRemind.setVisibility(View.VISIBLE);
                    // Drops a pending deferred init so the player is not built behind the
                    // reminder.
                    cancelDelayedInit();
                    if (player != null && player.isPlaying()) {
                        pausePlayback();
                    }
                } else {
                    if (player != null) {
                        mTrafficRemind.setVisibility(View.GONE);
                        if (!player.isPlaying()) {
                            startPlayback();
                        }
                    } else {
                        // No player yet, so it is built after the 1500 ms delay instead of right
                        // away.
                        scheduleDelayedInit();
                    }
                }
            } else {
                showMessage("网络不可用");
            }
        }
    };

    @Override
    public boolean keepScreenOn() {
        // Adds the window flag itself as a side effect, in addition to returning true.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return true;
    }

    @Override
    public void initWindow() {
        super.initWindow();
    }

    public Handler handler = new Handler();

    /**
     * A single Runnable instance, so removeCallbacks in cancelDelayedInit matches what
     * scheduleDelayedInit posted.
     */
    public Runnable delayedInitTask = () -> runDelayedInit();

    private void runDelayedInit() {
        initPlayer();
    }

    public void cancelDelayedInit() {
        handler.removeCallbacks(delayedInitTask);
    }

    public void scheduleDelayedInit() {
        // Each call posts one more run after 1500 ms; cancelDelayedInit removes every pending post
        // of this Runnable at once.
        handler.postDelayed(delayedInitTask, 1500);
    }

    @Override
    public void onDestroy() {
        // Set before the release so any initPlayer that runs later returns early.
        destroyed = true;
        releasePlayer();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onStop cancelled any pending init, so coming back from the stopped state schedules a new
        // one.
        scheduleDelayedInit();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerNetworkReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses, then drops pending init, then stops listening, so nothing restarts playback
        // while the activity is stopped.
        pausePlayback();
        cancelDelayedInit();
        unregisterNetworkReceiver();
    }

    abstract public void startPlayback();

    abstract public void pausePlayback();

    @OnClick(R.id.ll_traffic_remind)
    public void onTrafficRemind() {
        // A tap accepts playback on the current network: the player is built at once if there is
        // none, otherwise it is resumed.
        mTrafficRemind.setVisibility(View.GONE);
        if (player == null) {
            initPlayer();
        } else if (!player.isPlaying()) {
            startPlayback();
        }
    }

    public final void registerNetworkReceiver() {
        IntentFilter networkChangefilter = new IntentFilter();
        networkChangefilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, networkChangefilter);
    }

    public final void unregisterNetworkReceiver() {
        // Must follow a registerNetworkReceiver call; onStart and onStop keep the two calls
        // paired.
        unregisterReceiver(networkReceiver);
    }

    public void releasePlayer() {
        // The null check makes repeated calls harmless, and nulling the field marks the player as
        // gone for every check in this class.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Calls NELivePlayer.init with a fresh default NESDKConfig each time it runs. On the first
     * call it takes the holder from mSurfaceView and registers this activity as its
     * SurfaceHolder.Callback before handing it on.
     */
    public final void initPlayer() {
        if (destroyed) {
            return;
        }
        mTrafficRemind.setVisibility(View.GONE);
        mRlLoadProgress.setVisibility(View.VISIBLE);
        NELivePlayer.init(this, new NESDKConfig());
        if (surfaceHolder != null) {
            onSurfaceHolderReady(surfaceHolder);
        } else {
            surfaceHolder = mSurfaceView.getHolder();
            surfaceHolder.addCallback(this);
            onSurfaceHolderReady(surfaceHolder);
        }
    }

    /**
     * Called at the end of every initPlayer with the same cached holder, including on the first
     * call right after the callback is added.
     */
    abstract public void onSurfaceHolderReady(SurfaceHolder surfaceHolder);
}
