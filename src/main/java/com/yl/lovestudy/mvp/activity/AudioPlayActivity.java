/*
 * Plays one audio file whose path and title come from the launching intent, with a seek bar
 * showing progress. initView creates a MediaPlayer and prepares it asynchronously. Once it is
 * prepared, the bar's maximum becomes the duration in milliseconds, playback and the cover
 * animation start, and a runnable on the main looper copies the playback position into the bar
 * every 300 ms. A drag seeks only while audio is playing. onDestroy stops the polling, the cover
 * and the player, in that order.
 */
package com.yl.lovestudy.mvp.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.evaluation.widget.EvaluateFontTextView;
import com.yl.lovestudy.utils.SystemUtils;
import com.yl.lovestudy.widget.AlbumCoverView;

public class AudioPlayActivity extends BaseActivity {

    @BindView(R.id.album_cover_view)
    protected AlbumCoverView mAlbumCoverView;

    @BindView(R.id.sb_progress)
    protected SeekBar sbProgress;

    @BindView(R.id.tv_current_time)
    protected TextView tvCurrentTime;

    @BindView(R.id.tv_total_time)
    protected TextView tvTotalTime;

    @BindView(R.id.tv_name)
    protected EvaluateFontTextView tvName;


    private Handler handler;
    private MediaPlayer mediaPlayer;
    /**
     * Position, in milliseconds, last written to the current-time label; it lets the label skip
     * redraws for small moves.
     */
    private int mLastProgress = 0;
    private String audioPath;
    private String audioName;
    private static final long TIME_UPDATE = 300L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        handler = new Handler(Looper.getMainLooper());
        audioPath = getIntent().getStringExtra("String1");
        audioName = getIntent().getStringExtra("String2");
        tvName.setText(audioName);
        // Any exception during setup is only printed, and the screen then stays without playback.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                int duration = mp.getDuration();
                // A zero duration leaves the bar maximum and total time untouched, but playback
                // still starts.
                if (duration != 0) {
                    sbProgress.setMax(duration);
                    tvCurrentTime.setText(R.string.play_time_start);
                    tvTotalTime.setText(formatTime(duration));
                }
                mediaPlayer.start();
                mAlbumCoverView.start();
                handler.post(mPublishRunnable);
            });
            // The maximum is divided by 100 before multiplying. For example, max 185000 at 40
            // percent gives 1850*40 = 74000.
            mediaPlayer.setOnBufferingUpdateListener((mediaPlayer, percent) -> sbProgress.setSecondaryProgress(sbProgress.getMax() / 100 * percent));
            sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (seekBar == sbProgress) {
                        // The label changes only once progress has moved at least 1000 ms from the
                        // last shown value. For example, after 3000, a value of 3700 is skipped
                        // and 4000 is shown.
                        if (Math.abs(progress - mLastProgress) >= 1000L) {
                            tvCurrentTime.setText(formatTime(progress));
                            mLastProgress = progress;
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {


                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // When not playing, no seek happens and the thumb snaps back to 0.
                    if (seekBar == sbProgress) {
                        if (mediaPlayer.isPlaying()) {
                            int progress = seekBar.getProgress();
                            //设置当前播放的位置
                            mediaPlayer.seekTo(progress);
                            sbProgress.setProgress(progress);
                        } else {
                            seekBar.setProgress(0);
                        }
                    }
                }
            });
            sbProgress.setProgress(0);
            sbProgress.setSecondaryProgress(0);

            mediaPlayer.setDataSource(audioPath);
            // This returns at once; the prepared listener above starts playback later.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void initData() {

    }

    private String formatTime(long time) {
        return SystemUtils.formatTime("mm:ss", time);
    }

    /**
     * Reposts itself every TIME_UPDATE ms even while paused, only skipping the bar update then. It
     * runs until onDestroy removes it.
     */
    private Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                sbProgress.setProgress(currentPosition);
            }
            handler.postDelayed(this, TIME_UPDATE);
        }
    };


    @Override
    protected void onDestroy() {
        // Polling is removed before the player is released, so the runnable cannot call isPlaying
        // on a released player.
        if (handler != null) {
            handler.removeCallbacks(mPublishRunnable);
        }
        if (mAlbumCoverView != null) {
            mAlbumCoverView.pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
