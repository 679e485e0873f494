// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer), not served by any registry: only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The players' shared manager. A player in full screen lies over the activity's content under
 * FULLSCREEN_ID; the stand-in players hold no shared decoder, so there is nothing to pause or
 * release here.
 */
public class GSYVideoManager {
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static ViewGroup content(Context context) {
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }

    public static boolean isFullState(Context context) {
        ViewGroup content = content(context);
        return content != null && content.findViewById(FULLSCREEN_ID) != null;
    }

    /** Leaves the full-screen window; false: no player was in one. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = content(context);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        content.removeView(full);
        return true;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }
}
