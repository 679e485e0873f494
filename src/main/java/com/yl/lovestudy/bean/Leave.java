/*
 * Serializable leave record whose getters mostly return the stored strings. getStartTime and
 * getEndTime trim the last three characters, and getPhotoUrl returns either a drawable resource id
 * or a full url, so callers must accept an Object. It also holds lists of HandleInfo and CopyInfo
 * entries as received.
 */
package com.yl.lovestudy.bean;

import android.text.TextUtils;

import com.yl.lovestudy.R;

import com.yl.lovestudy.Constant;

import java.io.Serializable;
import java.util.List;

public class Leave implements Serializable {

    private List<HandleInfo> handle_info;

    private List<CopyInfo> copy_info;

    private String duration_time;

    private String start_time;

    private String off_desc;

    private String input_time;

    private String end_time;

    private String off_pic;

    private String id;

    private String type;

    private String off_type;

    private String photo_url;

    private String zhname;

    private String check_status;

    public String getCheckStatus() {
        return check_status;
    }

    public List<CopyInfo> getCopyInfo() {
        return copy_info;
    }

    public String getDurationTime() {
        return duration_time;
    }

    public String getEndTime() {
        if (TextUtils.isEmpty(end_time)) {
            return "";
        }

        // Drops the final three characters, e.g. "08:30:00" becomes "08:30"; strings of three
        // characters or fewer come back unchanged.
        if (end_time.length() > 3) {
            return end_time.substring(0, end_time.length() - 3);
        }

        return end_time;
    }

    public List<HandleInfo> getHandleInfo() {
        return handle_info;
    }

    public String getInputTime() {
        return input_time;
    }

    public String getOffDesc() {
        return off_desc;
    }

    public String getId() {
        return id;
    }

    public String getOffPic() {
        return off_pic;
    }

    public String getOffType() {
        return off_type;
    }

    /**
     * Gives an Integer resource id when photo_url is null or empty and a String url otherwise, so
     * callers must handle both types.
     */
    public Object getPhotoUrl() {
        if (TextUtils.isEmpty(photo_url)) {
            return R.mipmap.icon_male;
        } else {
            // Concatenated as is, so any separator between base and path must already be part of
            // one of them.
            return Constant.getBaseUrl() + photo_url;
        }
    }

    public String getStartTime() {
        if (TextUtils.isEmpty(start_time)) {
            return "";
        }

        // Same trimming as getEndTime, with null or empty giving "".
        if (start_time.length() > 3) {
            return start_time.substring(0, start_time.length() - 3);
        }

        return start_time;
    }

    public String getType() {
        return type;
    }

    public String getZhname() {
        return zhname;
    }
}
