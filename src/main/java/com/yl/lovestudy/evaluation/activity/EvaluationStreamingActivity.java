/*
 * Records a camera stream started and stopped by one button, showing elapsed time and a blinking
 * marker. initView creates the capture object and preview. initData's channel request supplies the
 * push URL through updateLiveRoomInfo. A start click runs startAV on a worker thread. The capture
 * library then reports start (24), which starts the timer, or stop (25), which asks the presenter
 * for channel video info. The timer ticks on its own thread and posts "hh:mm:ss" through MyHandler
 * to the UI thread. postDelayedChannelVideo repeats the video-info request after 5 seconds.
 */
package com.yl.lovestudy.evaluation.activity;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMediaCapture.FormatType;
import com.netease.LSMediaCapture.lsMediaCapture.LiveStreamingPara;
import com.netease.LSMediaCapture.lsMediaCapture.LsMediaCapturePara;
import com.netease.LSMediaCapture.lsMediaCapture.StreamType;
import com.netease.LSMediaCapture.lsMediaCapture.VideoQuality;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.vcloud.video.render.NeteaseView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.evaluation.bean.LiveRoom;
import com.yl.lovestudy.evaluation.contract.EvaluationStreamingContract;
import com.yl.lovestudy.evaluation.presenter.EvaluationStreamingPresenter;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class EvaluationStreamingActivity extends BaseActivity<EvaluationStreamingContract.Presenter> implements lsMessageHandler
        , EvaluationStreamingContract.View {

    /**
     * Time of the last accepted button click, used by the one-second guard.
     */
    private long clickTime = 0;


    private lsMediaCapture mLSMediaCapture = null;

    private LiveStreamingPara mLiveStreamingPara = null;
    private String pushUlr;
    /**
     * Set true by startAV and message 24, false by message 25. It chooses the start or stop branch
     * of the button and whether onDestroy stops the stream.
     */
    private boolean m_liveStreamingOn = false;
    private boolean m_liveStreamingInitFinished = false;
    private boolean m_startVideoCamera = false;

    @BindView(R.id.videoview)
    protected NeteaseView videoView;

    @BindView(R.id.live_start_btn)
    protected ImageView startPauseResumeBtn;
    /**
     * Worker running startAV. It is non-null while running, which blocks a second start.
     */
    Thread mThread;
    /**
     * Created lazily by startTimer. stopAV and onDestroy cancel it and set it to null.
     */
    private Timer timer;
    private final MyHandler mHandler = new MyHandler(this);
    @BindView(R.id.tv_time)
    protected TextView tvTime;

    @BindView(R.id.tv_red)
    protected TextView tv_red;
    /**
     * elapsedRealtime when the clock started. Every tick measures from it.
     */
    private long baseTimer;


    /**
     * Resets the base time, creates the timer if needed and schedules a tick every 1000 ms, the
     * first without delay.
     */
    private void startTimer() {
        baseTimer = SystemClock.elapsedRealtime();

        if (timer == null) {
            timer = new Timer("开机计时器");
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Whole seconds elapsed. For 3725 s: hh = 3725/3600 = 01, mm = 125/60 = 02, ss =
                // 05, giving "01:02:05".
                int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                // runs on the timer thread, so the text is handed to the UI thread via mHandler
                String hh = new DecimalFormat("00").format(time / 3600);
                String mm = new DecimalFormat("00").format(time % 3600 / 60);
                String ss = new DecimalFormat("00").format(time % 60);
                String timeFormat = hh + ":" + mm + ":" + ss;
                Message message = new Message();
                message.obj = timeFormat;
                mHandler.sendMessage(message);
            }
        }, 0, 1000);
    }


    /**
     * Same steps as the live screen's startAV. Here it runs on mThread, not the UI thread.
     */
    final boolean startAV() {
        m_liveStreamingInitFinished = mLSMediaCapture.initLiveStream(mLiveStreamingPara, pushUlr);
        if (mLSMediaCapture != null && m_liveStreamingInitFinished) {
            mLSMediaCapture.startLiveStreaming();
            m_liveStreamingOn = true;
            return true;
        }
        return m_liveStreamingInitFinished;
    }

    /**
     * Also cancels the timer, so the clock stops as soon as stop is requested.
     */
    private void stopAV() {
        if (mLSMediaCapture != null) {
            mLSMediaCapture.stopLiveStreaming();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void handleMessage(int what, Object message) {
        switch (what) {
            // live streaming started
            case 24:
                toast("开始录制");
                m_liveStreamingOn = true;
                // The clock starts when the library reports the stream is running, not at the
                // click.
                startTimer();
                if (startPauseResumeBtn != null)
                    startPauseResumeBtn.setClickable(true);
                break;
            // live streaming stopped
            case 25:
                m_liveStreamingOn = false;
                if (startPauseResumeBtn != null)
                    startPauseResumeBtn.setClickable(true);
                if (mPresenter != null) {
                    // Once recording stops, the presenter is asked for the channel's video info.
                    mPresenter.getChannelVideoInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, whatever the streaming state.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mLSMediaCapture != null) {
            if (m_liveStreamingOn == true) {
                stopAV();
            }
            if (m_startVideoCamera == true) {
                mLSMediaCapture.stopVideoPreview();
                mLSMediaCapture.destroyVideoPreview();
            }
            mLSMediaCapture.uninitLsMediaCapture(false);
            mLSMediaCapture = null;
        }
        // Drops queued time messages so none update views after destruction.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mPresenter.deleteChannelInfo(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.evaluation_activity_steaming;
    }


    @Override
    protected void initMVP() {
        // The presenter receives the launching intent.
        mPresenter = new EvaluationStreamingPresenter(this, getIntent());
    }

    @Override
    protected void initView() {
        // create camera and start preview
        LsMediaCapturePara para = new LsMediaCapturePara();
        para.setContext(getApplicationContext());
        para.setMessageHandler(this);
        para.setLogLevel(lsLogUtil.LogLevel.DETAIL);
        para.setUploadLog(true);
        mLSMediaCapture = new lsMediaCapture(para);

        mLiveStreamingPara = new LiveStreamingPara();
        mLiveStreamingPara.setStreamType(StreamType.VIDEO);
        mLiveStreamingPara.setFormatType(FormatType.RTMP_AND_MP4);
        mLiveStreamingPara.setQosOn(true);
        VideoQuality videoQuality = VideoQuality.SUPER;

        mLSMediaCapture.startVideoPreview(videoView, false, false, videoQuality, true);
        m_startVideoCamera = true;

        // This listener is set here, not by the generated binding class.
        startPauseResumeBtn.setOnClickListener(v -> {
            // ignore clicks less than a second apart
            long curTime = System.currentTimeMillis();
            if (curTime - clickTime < 1000) {
                return;
            }
            clickTime = curTime;
            // Stays disabled until a library message 24 or 25 re-enables it.
            startPauseResumeBtn.setClickable(false);
            if (m_liveStreamingOn == false) {
                if (mThread != null)
                    return;
                mThread = new Thread() {
                    @Override
                    public void run() {
                        // If initialisation fails, finish is posted on the button's view 5 seconds
                        // later, so it runs on the UI thread.
                        if (startAV() == false) {
                            startPauseResumeBtn.postDelayed(() -> finish(), 5 * 1000);
                        }
                        // Cleared so a later click can start again.
                        mThread = null;
                    }
                };
                mThread.start();
                // The icon changes at once, before the start result is known.
                startPauseResumeBtn.setImageResource(R.mipmap.steaming_stop);
            } else {
                if (m_liveStreamingOn)
                    showDialog("视频正在上传中...,请稍候!");
                // Stopping leads the library to send message 25, which triggers
                // getChannelVideoInfo.
                stopAV();
                startPauseResumeBtn.setImageResource(R.mipmap.steaming_restart);
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onMainBtnBack() {
        onBackPressed();
    }

    @Override
    protected void initData() {
        mPresenter.getChannelInfo();
    }

    @Override
    public void updateLiveRoomInfo(LiveRoom bean) {
        if (bean != null) {
            // Only stores the URL. Streaming waits for the button.
            this.pushUlr = bean.getPushUrl();
        } else {
            finishActivity();
        }
    }

    @Override
    public void postDelayedChannelVideo() {
        // Posted on the button's view, so the repeat request runs on the UI thread after 5
        // seconds.
        startPauseResumeBtn.postDelayed(() -> {
            mPresenter.getChannelVideoInfo();
        }, 5 * 1000);
    }

    /**
     * Static and holding only a WeakReference, so queued tick messages do not keep the activity
     * alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<EvaluationStreamingActivity> mActivity;

        public MyHandler(EvaluationStreamingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EvaluationStreamingActivity activity = mActivity.get();
            if (activity != null) {
                // msg.obj carries the "hh:mm:ss" text. Each tick also toggles tv_red between
                // VISIBLE and GONE, so it blinks once a second.
                activity.tvTime.setText((String) msg.obj);
                if (activity.tv_red.getVisibility() == View.VISIBLE)
                    activity.tv_red.setVisibility(View.GONE);
                else
                    activity.tv_red.setVisibility(View.VISIBLE);
            }
        }
    }

}
