/*
 * Plays a VideoOption from the "bean" extra with the NetEase live player on the base's surface.
 * initData picks the first non-empty address of HD, MD and SD. onSurfaceHolderReady creates and
 * prepares the player once, and onPrepared starts it, or only shows the position when it is
 * paused. While it plays, progressTask refreshes the seek bar and times every second on the base's
 * handler; pausePlayback stops that and saves the position, which onPrepared seeks to after a
 * fresh prepare. releasePlayer clears mPlayer and sets isReleased, which onCompletion checks
 * before closing the screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.VideoOption;
import com.yl.lovestudy.widget.ShareDialog;

import java.util.Locale;

/**
 * A video of the other versions ("bean" = VideoOption): the NetEase player with its controls
 * (play and pause, seek bar and times, definition, orientation, share), the loading and error
 * views, and a swipe that sets the volume. Playback starts once the base's network check lets it.
 */
public class PlayerActivity<P extends APresenter> extends BasePlayerActivity<P> {

    public TextView mTvDefinition;
    public RelativeLayout mRlControlTop;
    public ImageView mIvShare;
    public ImageView mIvPlayPause;
    public TextView mTvTimeCurrent;
    public SeekBar mSeekBar;
    public TextView mTvTimeTotal;
    public ImageView mIvOrientation;
    public LinearLayout mLlControlBottom;
    public ImageView mIvOperation;
    public TextView mTvOperation;
    public LinearLayout mLlOperation;

    /**
     * videoUrl is the address now playing; definition switching compares the options against it.
     */
    public VideoOption videoOption;
    public String videoUrl;
    public NELivePlayer mPlayer;
    /**
     * Set only by startPlayback and pausePlayback; decides whether a new surface or a finished
     * prepare starts playback.
     */
    public boolean isPaused = false;
    /**
     * Position in ms at the last pause, 0 until then.
     */
    public long playPosition = 0;
    public boolean isReleased = false;

    private AudioManager audioManager;
    /**
     * Reposts itself every 1000 ms until removed; startPlayback, pausePlayback and releasePlayer
     * remove it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    public void initView() {
        // The volume readout stays hidden until a swipe.
        mLlOperation.setVisibility(View.GONE);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress in updateProgress also fires this listener
                // with fromUser false and would otherwise seek on each tick. Progress is in
                // seconds, so 95 seeks to 95000 ms.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initData() {
        videoOption = (VideoOption) getIntent().getSerializableExtra("bean");
        // Without the bean a toast shows and the screen closes; return keeps the rest from reading
        // null.
        if (videoOption == null) {
            showToast("视频地址无效");
            finish();
            return;
        }
        videoUrl = firstUrl(videoOption.getVideoUrlHD(), videoOption.getVideoUrlMD(), videoOption.getVideoUrlSD());
        mTvName.setText(videoOption.getVideoName());
        initGestureAndVolume();
    }

    /**
     * Returns the first non-empty address in argument order, or null when all are null or empty;
     * ("", "md", "sd") gives "md".
     */
    private static String firstUrl(String... urls) {
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return null;
    }

    /**
     * A tap shows or hides the controls; a vertical swipe sets the volume, shown in the operation
     * view.
     */
    public void initGestureAndVolume() {
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to see the taps and scrolls that
                // follow.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The bottom bar's visibility decides both bars, so they hide and show together.
                int visibility = mLlControlBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                mRlControlTop.setVisibility(visibility);
                mLlControlBottom.setVisibility(visibility);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Each scroll event moves the volume one step whatever its distance; distanceY is
                // positive when the finger moves up, so swiping up raises it.
                int step = distanceY > 0 ? 1 : -1;
                // Clamped to 0 through max, so swiping past the ends changes nothing.
                int volume = Math.max(0, Math.min(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + step));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                mLlOperation.setVisibility(View.VISIBLE);
                // Integer percent: max 15 and volume 8 give 800 / 15 = 53%; a max of 0 shows 0
                // rather than dividing by zero.
                mTvOperation.setText(String.format(Locale.CHINA, "音量 %d%%", max == 0 ? 0 : volume * 100 / max));
                return true;
            }
        });
        mSurfaceView.setOnTouchListener((v, event) -> {
            // Lifting the finger hides the volume readout; every event still goes to the detector.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mLlOperation.setVisibility(View.GONE);
            }
            return detector.onTouchEvent(event);
        });
    }

    @Override
    public void onSurfaceHolderReady(SurfaceHolder surfaceHolder) {
        // The first ready surface builds the player and sets this activity as its listener for
        // every callback.
        if (mPlayer == null) {
            mPlayer = NELivePlayer.create();
            // Also stored in the base's player field, which the base's releasePlayer acts on.
            player = mPlayer;
            isReleased = false;
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnInfoListener(this);
            mPlayer.setOnBufferingUpdateListener(this);
            mPlayer.setOnSeekCompleteListener(this);
            mPlayer.setOnVideoSizeChangedListener(this);
            mPlayer.setDisplay(surfaceHolder);
            mPlayer.setPlaybackTimeout(10);
            mPlayer.setDataSource(videoUrl);
            // prepareAsync returns at once; onPrepared or onError follows.
            mPlayer.prepareAsync();
        } else {
            // A later surface only reattaches the display and resumes, unless the user had paused.
            mPlayer.setDisplay(surfaceHolder);
            if (!isPaused) {
                startPlayback();
            }
        }
    }

    @Override
    public void startPlayback() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.start();
        isPaused = false;
        mIvPlayPause.setImageResource(R.drawable.nemediacontroller_play);
        // Removing before posting keeps a single progress task, even when start is called while
        // already playing.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    @Override
    public void pausePlayback() {
        // Ticking stops before the null check, so it stops even with no player.
        handler.removeCallbacks(progressTask);
        if (mPlayer == null) {
            return;
        }
        // The position is saved before pausing, so a later prepare can seek back to it.
        playPosition = mPlayer.getCurrentPosition();
        mPlayer.pause();
        isPaused = true;
        mIvPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
    }

    private void updateProgress() {
        if (mPlayer == null) {
            return;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        // Both in whole seconds: a duration of 185400 ms gives a max of 185.
        mSeekBar.setMax((int) (duration / 1000));
        mSeekBar.setProgress((int) (position / 1000));
        mTvTimeCurrent.setText(formatTime(position));
        mTvTimeTotal.setText(formatTime(duration));
    }

    private static String formatTime(long msec) {
        long seconds = msec / 1000;
        // Minutes don't wrap into hours: 3725000 ms shows as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void onIvPlayPauseClicked() {
        if (isPaused) {
            startPlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * Plays the next definition the video has (HD, MD, SD) from where it stands.
     */
    public void onTvDefinitionClicked() {
        // The order HD, MD, SD matches the labels in names.
        String[] urls = {videoOption.getVideoUrlHD(), videoOption.getVideoUrlMD(), videoOption.getVideoUrlSD()};
        String[] names = {"高清", "标清", "流畅"};
        // An address matching none of the options leaves current at 0, so the search starts after
        // HD.
        int current = 0;
        for (int i = 0; i < urls.length; i++) {
            if (TextUtils.equals(urls[i], videoUrl)) {
                current = i;
            }
        }
        // Tries the options after current, wrapping around; with HD empty and MD playing, i=1
        // picks SD, and the next click skips the empty HD and picks MD again. With only one
        // address, the loop reaches it at i=3.
        for (int i = 1; i <= urls.length; i++) {
            int next = (current + i) % urls.length;
            if (!TextUtils.isEmpty(urls[next])) {
                mTvDefinition.setText(names[next]);
                // The label is set even when the only option is the one playing; the player
                // switches only when the address differs.
                if (!TextUtils.equals(urls[next], videoUrl) && mPlayer != null) {
                    videoUrl = urls[next];
                    mPlayer.switchContentUrl(videoUrl);
                }
                return;
            }
        }
    }

    public void onIvShareClicked() {
        ShareDialog dialog = new ShareDialog(this);
        dialog.setShareContent(videoOption.getId(), videoOption.getVideoName(), videoOption.getThumbnail());
        dialog.show();
    }

    public void onIvOrientationClicked() {
        // Any orientation other than landscape becomes landscape.
        setRequestedOrientation(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Tries the video again after an error.
     */
    public void onLlLoadErrorClicked() {
        mLlLoadError.setVisibility(View.GONE);
        // Releasing clears mPlayer, so onSurfaceHolderReady takes its create branch again.
        releasePlayer();
        initPlayer();
    }

    @Override
    public void releasePlayer() {
        // The progress task stops before the player goes.
        handler.removeCallbacks(progressTask);
        // The base releases the player, which is mPlayer.
        super.releasePlayer();
        mPlayer = null;
        // Marks the player as gone for onCompletion.
        isReleased = true;
    }

    public void exitPlayer() {
        releasePlayer();
        finish();
    }

    @Override
    public void onPrepared(NELivePlayer nePlayer) {
        mRlLoadProgress.setVisibility(View.GONE);
        // After a fresh prepare, playback resumes at the saved position; 0 means from the start.
        if (playPosition > 0) {
            nePlayer.seekTo(playPosition);
        }
        if (isPaused) {
            updateProgress();
        } else {
            startPlayback();
        }
    }

    @Override
    public void onCompletion(NELivePlayer nePlayer) {
        // A completion after release is ignored, so the screen isn't released and closed twice.
        if (isReleased) {
            return;
        }
        exitPlayer();
    }

    @Override
    public boolean onError(NELivePlayer nePlayer, int what, int extra) {
        mRlLoadProgress.setVisibility(View.GONE);
        mLlLoadError.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled.
        return true;
    }

    @Override
    public boolean onInfo(NELivePlayer nePlayer, int what, int extra) {
        if (what == NELivePlayer.NELP_BUFFERING_START) {
            mRlLoadProgress.setVisibility(View.VISIBLE);
        } else if (what == NELivePlayer.NELP_BUFFERING_END) {
            mRlLoadProgress.setVisibility(View.GONE);
        }
        // Returning false leaves the info event unconsumed.
        return false;
    }

    @Override
    public void onBufferingUpdate(NELivePlayer nePlayer, int percent) {
        mTvLoadProgress.setText(percent + "%");
        // The buffered share in seek-bar units: a max of 300 and 40 percent give 120.
        mSeekBar.setSecondaryProgress(mSeekBar.getMax() * percent / 100);
    }

    @Override
    public void onSeekComplete(NELivePlayer nePlayer) {
        updateProgress();
    }

    @Override
    public void onVideoSizeChanged(NELivePlayer nePlayer, int width, int height, int sarNum, int sarDen) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is gone, so the display is detached; surfaceCreated attaches the new one.
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}
