/*
 * Shows a top-centred dialog with a slider mapped to the music stream volume: it opens at the
 * current level, sets the volume as the user drags, and closes itself two seconds after the finger
 * lifts unless dragging starts again. The isFinish flag, shared by the listener and
 * mDismissRunnable, decides whether the delayed close still runs.
 */
package com.yl.lovestudy.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.xw.repo.BubbleSeekBar;
import com.yl.lovestudy.R;

/**
 * 音量调节dialog
 */
public class DialogVolume extends Dialog {

    protected AudioManager mAudioManager;
    private BubbleSeekBar sbVolumeProgress;
    private boolean isFinish = false;
    private final Runnable mDismissRunnable = () -> {
        if (isFinish) {
            dismiss();
        }
    };

    public DialogVolume(@NonNull Context context) {
        super(context);
        setContentView(getVolumeLayoutId());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        initView();
    }

    protected void initView() {
        sbVolumeProgress = findViewById(R.id.volume_progressbar);
        // Maps volume to a 0-100 slider with integer division: with a maximum of 15 and a current
        // level of 7, 7 * 100 / 15 gives 46.
        final int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int progress = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int sbProgress = progress * 100 / maxVolume;
        sbVolumeProgress.setProgress(sbProgress);
        sbVolumeProgress.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListenerAdapter() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int sliderProgress, float progressFloat, boolean fromUser) {
                // Only changes flagged by fromUser set the volume. Clearing isFinish cancels the pending
                // close from an earlier release.
                if (fromUser) {
                    isFinish = false;
                    // Maps back the other way: slider 50 with maximum 15 gives 50 * 15 / 100 = 7;
                    // flag 0 sets the volume without showing the system volume UI.
                    int value = sliderProgress * maxVolume / 100;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int sliderProgress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int sliderProgress, float progressFloat) {
                isFinish = true;
                // Removing the earlier callback first keeps only one pending close, so each
                // release restarts the two-second wait.
                sbVolumeProgress.removeCallbacks(mDismissRunnable);
                sbVolumeProgress.postDelayed(mDismissRunnable, 2000);
            }
        });

    }

    protected int getVolumeLayoutId() {
        return R.layout.dialog_volume;
    }
}
