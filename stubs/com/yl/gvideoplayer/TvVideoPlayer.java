// Stand-in for the app maker's own video player module (com.yl.gvideoplayer), not served by any registry: only the members this app calls.
package com.yl.gvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Video player without a decoder: it keeps the player state (url, title, looping,
 * playing/paused/released) and shows the title over a black surface.
 */
public class TvVideoPlayer extends FrameLayout {

    private enum State { IDLE, READY, PLAYING, PAUSED, RELEASED }

    private final TextView titleView;
    private State state = State.IDLE;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean looping;
    private VideoAllCallBack callBack;

    public TvVideoPlayer(Context context) {
        this(context, null);
    }

    public TvVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        showTitle();
    }

    /** Takes a new clip, ready to start; returns false (and changes nothing) for an empty url. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        state = State.READY;
        showTitle();
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** Told when a clip starts: with no decoder, it is prepared at once. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Starts the clip given to setUp; does nothing without one. */
    public void startPlayLogic() {
        if (url != null && state != State.RELEASED) {
            state = State.PLAYING;
            if (callBack != null) {
                callBack.onStartPrepared(url, title);
                callBack.onPrepared(url, title);
            }
        }
    }

    /** The clip given to setUp; null without one. */
    public String getUrl() {
        return url;
    }

    public void onVideoPause() {
        if (state == State.PLAYING) {
            state = State.PAUSED;
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * Resumes a paused clip. seek asks to continue from the paused position, which this player
     * always does, as it has no playback position of its own.
     */
    public void onVideoResume(boolean seek) {
        if (state == State.PAUSED) {
            state = State.PLAYING;
        }
    }

    /** Stops and drops the clip; the player can take a new one with setUp. */
    public void onVideoReset() {
        if (state != State.RELEASED) {
            state = State.IDLE;
        }
        url = null;
        title = null;
        showTitle();
    }

    /** Stops and drops the clip for good; only a new setUp makes the player usable again. */
    public void release() {
        state = State.RELEASED;
        url = null;
        title = null;
        showTitle();
    }

    /** True while a clip is playing or paused. */
    public boolean isInPlayingState() {
        return state == State.PLAYING || state == State.PAUSED;
    }

    private void showTitle() {
        titleView.setText(title == null ? "" : title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
