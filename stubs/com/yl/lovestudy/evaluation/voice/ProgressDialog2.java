// Stand-in for the speech recogniser of the level-evaluation pages (a cloud service with the
// device's microphone): it hears nothing and posts no result.
package com.yl.lovestudy.evaluation.voice;

import android.content.Context;

public class ProgressDialog2 {
    public ProgressDialog2(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }
}
