// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), not served by any registry: only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

/**
 * The players' shared manager. The stand-in players never go to a full-screen window of their
 * own and hold no shared decoder, so there is nothing to leave, pause or release here.
 */
public class GSYVideoManager {

    public static boolean isFullState(Context context) {
        return false;
    }

    /** Leaves the full-screen window; false: no player was in one. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }
}
