// Stand-in for the NetEase call kit (com.netease.yunxin.nertc), not served: no media, the call is
// kept on this device. Only the members this app calls.
package com.netease.yunxin.nertc.ui.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts the seconds of a call, telling each one on the main thread.
 */
public class SecondsTimer {
    public interface Tick {
        void onTick(long seconds);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mRunnable;

    public void start(Tick tick) {
        cancel();
        long begin = System.currentTimeMillis();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                tick.onTick((System.currentTimeMillis() - begin) / 1000);
                mHandler.postDelayed(this, 1000);
            }
        };
        mHandler.post(mRunnable);
    }

    public void cancel() {
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }
}
