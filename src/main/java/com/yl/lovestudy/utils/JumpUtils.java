package com.yl.lovestudy.utils;

import android.content.Context;
import android.content.Intent;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.mvp.activity.PrivacyContentActivity;

/**
 * Opens the app's screens with the extras they read.
 */
public class JumpUtils {

    public static void launchLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void gotoPrivacyContentActivity(Context context) {
        context.startActivity(new Intent(context, PrivacyContentActivity.class));
    }

    /**
     * Plays a video full screen: "String1" is its address, "String2" its title.
     */
    public static void gotoFullVideo(Context context, String url, String title) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("String1", url);
        intent.putExtra("String2", title);
        context.startActivity(intent);
    }

    /**
     * Opens a content card of a "video", "gzw" or "db" menu: its video plays full screen, under the
     * video's full name in a "db" menu.
     */
    public static void jumpNodeContentDetailView(Context context, NodeContent nodeContent, String type) {
        Video video = nodeContent.getVideo_path();
        if (video != null) {
            gotoFullVideo(context, video.getPlayUrl(), "db".equals(type) ? video.getFullVideoName() : nodeContent.getTitle());
        }
    }

    /**
     * Plays a campus camera's stream full screen, under the camera's title.
     */
    public static void gotoMonitorPlayerActivity(Context context, String url, String title) {
        gotoFullVideo(context, url, title);
    }

    /**
     * The login screen, where a content needs a logged-in user.
     */
    public static void gotoLoginActivity(Context context, boolean finishCaller) {
        launchLogin(context);
    }
}
