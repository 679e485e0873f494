// Stand-in for the voice recorder of the level-evaluation pages (the device's microphone): it
// records nothing.
package com.yl.lovestudy.evaluation.voice;

import android.content.Context;

public class Recorder {
    public Recorder(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }
}
