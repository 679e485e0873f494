/*
 * Describes one live broadcast as strings exposed through getters. getDisplayTitle falls back to a
 * room name built from the current user whenever the stored title is missing. The fallback is
 * rebuilt from Config on every call and is never written back into title.
 */
package com.yl.lovestudy.bean;

import android.text.TextUtils;

import com.yl.lovestudy.Config;

import java.io.Serializable;

public class PsychologicalLive implements Serializable {

    private String ctime;
    private String icon;
    private String id;

    private String live_start_time;
    private String live_state;
    private String name;
    private String pic_url;
    private String pull_url;
    private String roomid;
    private String title;
    private String wyy_uuid;

    private String preview;

    public String getLiveStartTime() {
        return live_start_time;
    }

    public String getLiveState() {
        return live_state;
    }

    public String getPicUrl() {
        return pic_url;
    }

    public String getPullUrl() {
        return pull_url;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getTitle() {
        return title;
    }

    // 没有标题时使用默认的直播间名称
    public String getDisplayTitle(){
        // TextUtils.isEmpty counts both null and "" as missing, so either one takes the fallback.
        // A title made only of spaces is not empty, so it is returned unchanged.
        if ( TextUtils.isEmpty(title) ){
            // The fallback uses the session user's name from Config, not any field of this
            // live, and it needs user info to be loaded already.
            return Config.getInstance().getUserInfo().getName() + "直播间";
        }
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
