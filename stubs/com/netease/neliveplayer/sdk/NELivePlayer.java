// Stand-in for the NetEase live player SDK (com.netease.neliveplayer), not served by any registry: only the members this app calls.
package com.netease.neliveplayer.sdk;

import android.content.Context;

import com.netease.neliveplayer.sdk.model.NESDKConfig;

/**
 * A live stream player without a decoder: it keeps the stream's address and whether it plays.
 */
public class NELivePlayer {
    private String url;
    private boolean playing;
    private long playbackTimeout;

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
}
