// Stand-in for the speech recogniser of the level-evaluation pages (a cloud service with the
// device's microphone): it hears nothing and posts no result, it only keeps its state.
package com.yl.lovestudy.evaluation.voice;

import android.content.Context;

public class ProgressDialog2 {
    private boolean listening;

    public ProgressDialog2(Context context) {
    }

    public void start() {
        listening = true;
    }

    public void stop() {
        listening = false;
    }

    public void release() {
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }
}
