// Stand-in for the voice recorder of the level-evaluation pages (the device's microphone): it
// records nothing, it only keeps the recorder's state.
package com.yl.lovestudy.evaluation.voice;

import android.content.Context;

public class Recorder {
    private boolean recording;

    public Recorder(Context context) {
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        recording = false;
    }

    public void release() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }
}
