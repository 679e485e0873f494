/*
 * Runs a camera live stream whose pull address is passed to another user. initView creates the
 * capture object, with this activity as its message handler, and starts a camera preview. initData
 * asks the presenter for channel info. When updateLiveRoomInfo receives a room, it stores the push
 * URL, sends the pull URL as an IM message and starts streaming. A null room finishes the
 * activity. Back press, the finish button and an EventLiveEnd event all call
 * deleteChannelInfo(true). m_liveStreamingOn and m_startVideoCamera record what onDestroy has to
 * tear down.
 */
package com.yl.lovestudy.evaluation.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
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
import com.yl.lovestudy.evaluation.contract.EvaluationLiveContract;
import com.yl.lovestudy.evaluation.event.EventLiveEnd;
import com.yl.lovestudy.evaluation.presenter.EvaluationLivePresenter;
import com.yl.lovestudy.utils.CustomMsgUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationLiveActivity extends BaseActivity<EvaluationLiveContract.Presenter> implements lsMessageHandler
        , EvaluationLiveContract.View {


    /**
     * Created in initView and set to null in onDestroy after uninitLsMediaCapture.
     */
    private lsMediaCapture mLSMediaCapture = null;
    private LiveStreamingPara mLiveStreamingPara = null;
    /**
     * Push URL from the room info. It is null until updateLiveRoomInfo runs, so the check in
     * initView skips startAV when no room has arrived yet.
     */
    private String pushUlr;
    /**
     * Set true by startAV and by message 24, and read by onDestroy to decide whether to stop
     * streaming. Nothing in this class sets it back to false.
     */
    private boolean m_liveStreamingOn = false;
    private boolean m_liveStreamingInitFinished = false;
    /**
     * Set once the preview has started in initView, so onDestroy knows to stop and destroy the
     * preview.
     */
    private boolean m_startVideoCamera = false;

    @BindView(R.id.videoview)
    protected NeteaseView videoView;


    /**
     * IM receiver of the pull URL, read from the intent extra "String1".
     */
    private String receiverUuid;

    /**
     * Initialises the stream with the shared parameters and push URL and keeps the result. On
     * success it starts streaming and marks it on. Both return paths yield whether initialisation
     * succeeded.
     */
    private boolean startAV() {
        m_liveStreamingInitFinished = mLSMediaCapture.initLiveStream(mLiveStreamingPara, pushUlr);
        if (mLSMediaCapture != null && m_liveStreamingInitFinished) {
            mLSMediaCapture.startLiveStreaming();
            m_liveStreamingOn = true;
            return true;
        }
        return m_liveStreamingInitFinished;
    }

    /**
     * Stops the stream only. It leaves m_liveStreamingOn unchanged.
     */
    private void stopAV() {
        if (mLSMediaCapture != null) {
            mLSMediaCapture.stopLiveStreaming();
        }
    }

    @Override
    public void handleMessage(int what, Object message) {
        switch (what) {
            // live streaming started
            case 24:
                m_liveStreamingOn = true;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Streaming is stopped only while it is marked on. The preview is stopped before it is
        // destroyed, and uninitLsMediaCapture comes last. Nulling the field afterwards makes
        // stopAV skip the capture object.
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
        // Pairs with the register call in initMVP, so EventBus drops this activity before it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mPresenter.deleteChannelInfo(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.evaluation_activity_live;
    }

    @Override
    protected void initMVP() {
        // Registered here, so onMessageEvent can receive EventLiveEnd for the activity's whole
        // life.
        EventBus.getDefault().register(this);
        mPresenter = new EvaluationLivePresenter(this);
    }

    @Override
    protected void initView() {
        receiverUuid = getIntent().getStringExtra("String1");
        // create camera and start preview
        LsMediaCapturePara para = new LsMediaCapturePara();
        para.setContext(getApplicationContext());
        para.setMessageHandler(this);
        para.setLogLevel(lsLogUtil.LogLevel.DETAIL);
        para.setUploadLog(true);
        mLSMediaCapture = new lsMediaCapture(para);

        mLiveStreamingPara = new LiveStreamingPara();
        // Video-only stream in RTMP_AND_MP4 format with QoS enabled. startAV reuses this object.
        mLiveStreamingPara.setStreamType(StreamType.VIDEO);
        mLiveStreamingPara.setFormatType(FormatType.RTMP_AND_MP4);
        mLiveStreamingPara.setQosOn(true);
        VideoQuality videoQuality = VideoQuality.SUPER;

        // The preview shows in the bound videoView before any push URL is known.
        mLSMediaCapture.startVideoPreview(videoView, false, false, videoQuality, true);
        m_startVideoCamera = true;

        // init module and start av once a push URL is known
        if (pushUlr != null) {
            startAV();
        }

    }

    @Override
    protected void initData() {
        // The result comes back through updateLiveRoomInfo.
        mPresenter.getChannelInfo();
    }

    @Override
    public void updateLiveRoomInfo(LiveRoom bean) {
        if (bean != null) {
            this.pushUlr = bean.getPushUrl();
            // Builds a JSON object with action "KEY_PULL" and the RTMP pull URL as content.
            Map map = new HashMap();
            map.put("action", "KEY_PULL");
            map.put("content", bean.getRtmpPullUrl());
            // The message is sent before startAV runs, so the receiver gets the pull URL whether
            // or not initialisation succeeds.
            CustomMsgUtils.sendIMMsg(receiverUuid, JSONObject.toJSONString(map), null);
            startAV();
        } else {
            // A null room ends the screen.
            finishActivity();
        }

    }

    @OnClick({R.id.tv_finish})
    public void onBtnFinish() {
        mPresenter.deleteChannelInfo(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(EventLiveEnd event) {
        if (event != null) {
            mPresenter.deleteChannelInfo(true);
        }
    }
}
