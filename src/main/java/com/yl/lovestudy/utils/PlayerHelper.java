package com.yl.lovestudy.utils;

import android.app.Activity;

import com.yl.gvideoplayer.GeneralVideo;

/**
 * The player that plays now, for screens that page through several: pause, resume or release it
 * with the screen, and leave its full-screen window on back.
 */
public class PlayerHelper {
    public static void releaseAll() {
        GeneralVideo current = GeneralVideo.getCurrentPlayer();
        if (current != null) current.release();
    }

    public static void pauseAll() {
        GeneralVideo current = GeneralVideo.getCurrentPlayer();
        if (current != null) current.onVideoPause();
    }

    public static void resumeAll(boolean seek) {
        GeneralVideo current = GeneralVideo.getCurrentPlayer();
        if (current != null) current.onVideoResume(seek);
    }

    /**
     * True when back only left the player's full-screen window.
     */
    public static boolean handleBackPressed(Activity activity) {
        GeneralVideo current = GeneralVideo.getCurrentPlayer();
        if (current != null && current.isIfCurrentIsFullscreen()) {
            current.startWindowFullscreen(activity, true, true);
            return true;
        }
        return false;
    }
}
