package com.yl.lovestudy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yl.lovestudy.bean.Leave;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import android.net.Uri;

import com.yl.lovestudy.bean.Leave;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.mvp.activity.LeaveDetailsActivity;
import com.yl.lovestudy.mvp.activity.LeaveDetailsActivity;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.mvp.activity.PlayEmptyActivity;
import com.yl.lovestudy.mvp.activity.PreviewImageActivity;
import com.yl.lovestudy.mvp.activity.PreviewImageActivity;
import com.yl.lovestudy.mvp.activity.PreviewImageActivity;
import com.yl.lovestudy.mvp.activity.PrivacyContentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java.util.List;

import java.util.List;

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
     * Plays a live stream full screen, without controls: "String1" is its address, "String2" its
     * title.
     */
    public static void gotoEmptyVideo(Context context, String url, String title) {
        Intent intent = new Intent(context, PlayEmptyActivity.class);
        intent.putExtra("String1", url);
        intent.putExtra("String2", title);
        context.startActivity(intent);
    }

    /**
     * Browses images from the one at index; describes (may be null) gives each a title.
     */
    public static void gotoPreviewImageActivity(Context context, List<String> images, List<String> describes, int index) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("list", (Serializable) new ArrayList<>(images));
        if (describes != null) {
            intent.putExtra("describes", (Serializable) new ArrayList<>(describes));
        }
        intent.putExtra("int1", index);
        context.startActivity(intent);
    }

    /**
     * A leave's details: "bean" is the leave, "int1" what the user may do with it (1 approve or
     * reject, 2 cancel, 3 resubmit, 0 only look).
     */
    public static void gotoLeaveDetailsActivity(Context context, Leave leave, int type) {
        Intent intent = new Intent(context, LeaveDetailsActivity.class);
        intent.putExtra("bean", leave);
        intent.putExtra("int1", type);
        context.startActivity(intent);
    }

    /**
     * Plays a campus camera's stream full screen, under the camera's title: "bean" is the camera.
     */
    public static void gotoMonitorPlayerActivity(Context context, String url, String title) {
        com.yl.lovestudy.bean.MonitorItem item = new com.yl.lovestudy.bean.MonitorItem();
        item.setUrl(url);
        item.setTitle(title);
        Intent intent = new Intent(context, com.yl.lovestudy.mvp.activity.MonitorPlayerActivity.class);
        intent.putExtra("bean", item);
        context.startActivity(intent);
    }

    /**
     * The login screen, where a content needs a logged-in user.
     */
    public static void gotoLoginActivity(Context context, boolean finishCaller) {
        launchLogin(context);
    }

    /**
     * The report form of a content: "String1" is its id.
     */
    public static void gotoReportActivity(Context context, String id) {
        Intent intent = new Intent(context, com.yl.lovestudy.mvp.activity.ReportActivity.class);
        intent.putExtra("String1", id);
        context.startActivity(intent);
    }

    /**
     * Plays a video of the other versions with the player's controls: "bean" is the video.
     */
    public static void gotoPlayerActivity(Context context, com.yl.lovestudy.bean.VideoOption videoOption) {
        Intent intent = new Intent(context, com.yl.lovestudy.mvp.activity.PlayerActivity.class);
        intent.putExtra("bean", videoOption);
        context.startActivity(intent);
    }
}
