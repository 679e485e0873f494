// Stand-in for the NetEase live streaming SDK (LSMediaCapture, a manual-download jar), not served by any registry: only the members this app calls.
package com.netease.LSMediaCapture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.vcloud.video.render.NeteaseView;

/**
 * Camera capture and push to a live channel. No camera or stream here: the preview shows nothing,
 * a stream starts when a push address was given, and the start (24) and stop (25) events reach the
 * handler on the main thread, as the app expects them.
 */
public class lsMediaCapture {
    private static final int MSG_START_LIVESTREAMING_FINISHED = 24;
    private static final int MSG_STOP_LIVESTREAMING_FINISHED = 25;

    public enum StreamType {AUDIO, VIDEO, AV}

    public enum FormatType {RTMP, MP4, RTMP_AND_MP4}

    public enum VideoQuality {LOW, MEDIUM, HIGH, SUPER, SUPER_HIGH}

    private final lsMessageHandler mHandler;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private boolean mInit;
    private boolean mStreaming;

    public lsMediaCapture(LsMediaCapturePara para) {
        mHandler = para.handler;
    }

    public void startVideoPreview(NeteaseView view, boolean frontCamera, boolean scale, VideoQuality quality, boolean filter) {
    }

    public void stopVideoPreview() {
    }

    public void destroyVideoPreview() {
    }

    public boolean initLiveStream(LiveStreamingPara para, String pushUrl) {
        mInit = !TextUtils.isEmpty(pushUrl);
        return mInit;
    }

    public void startLiveStreaming() {
        if (mInit && !mStreaming) {
            mStreaming = true;
            post(MSG_START_LIVESTREAMING_FINISHED);
        }
    }

    public void stopLiveStreaming() {
        if (mStreaming) {
            mStreaming = false;
            post(MSG_STOP_LIVESTREAMING_FINISHED);
        }
    }

    public void uninitLsMediaCapture(boolean uploadLog) {
        mInit = false;
    }

    private void post(int msg) {
        if (mHandler != null) {
            mMain.post(() -> mHandler.handleMessage(msg, null));
        }
    }

    public static class LsMediaCapturePara {
        private lsMessageHandler handler;

        public void setContext(Context context) {
        }

        public void setMessageHandler(lsMessageHandler handler) {
            this.handler = handler;
        }

        public void setLogLevel(lsLogUtil.LogLevel level) {
        }

        public void setUploadLog(boolean upload) {
        }
    }

    public static class LiveStreamingPara {
        public void setStreamType(StreamType type) {
        }

        public void setFormatType(FormatType type) {
        }

        public void setQosOn(boolean on) {
        }
    }
}
