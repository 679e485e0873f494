// Stand-in for the NetEase live player SDK (com.netease.neliveplayer), not served by any registry: only the members this app calls.
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

/**
 * A live stream player without a decoder: it keeps the stream's address and whether it plays.
 */
public class NELivePlayer {
    private String url;
    private boolean playing;
    private long playbackTimeout;
    private long position;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    /** Buffering started and ended, as onInfo's what. */
    public static final int NELP_BUFFERING_START = 701;
    public static final int NELP_BUFFERING_END = 702;

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(NELivePlayer player, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(NELivePlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer player, int width, int height, int sarNum, int sarDen);
    }

    /** Readies the SDK; the stand-in needs nothing. */
    public static void init(Context context, NESDKConfig config) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaybackTimeout(long timeout) {
        playbackTimeout = timeout;
    }

    /** Plays another stream in place of the current one. */
    public void switchContentUrl(String url) {
        this.url = url;
        playing = url != null;
    }

    public void release() {
        playing = false;
        url = null;
    }

    public static NELivePlayer create() {
        return new NELivePlayer();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /** No picture without a decoder: the surface is only accepted. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public boolean setDataSource(String url) {
        this.url = url;
        return url != null;
    }

    /** Without a decoder the stream is ready at once; no address is an error. */
    public void prepareAsync() {
        if (url == null) {
            if (onErrorListener != null) onErrorListener.onError(this, -1, 0);
        } else if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    public void start() {
        playing = url != null;
    }

    public void pause() {
        playing = false;
    }

    public void seekTo(long msec) {
        position = msec;
        if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
    }

    public long getCurrentPosition() {
        return position;
    }

    /** Unknown without a decoder. */
    public long getDuration() {
        return 0;
    }
}
