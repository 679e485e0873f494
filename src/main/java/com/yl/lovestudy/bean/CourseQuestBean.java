/*
 * Holds a changeable request record for a course question tied to a video, with a getter and a
 * setter for each of its four string fields. Nothing here checks which of the two media ids is set
 * or whether the time text has the expected format.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class CourseQuestBean implements Serializable {

    /**
     * 点播视频源id	当是点播时，传点播视频源id
     */
    private String mediaVideoId;

    /**
     * 直播视频uuid“media_id”	当时直播时，传直播视频id
     */
    private String media_id;
    /**
     * 时间	格式 00:01:00
     */
    private String timeStr;
    /**
     * 视频指标开始时间	
     */
    private String mStartTime;

    public String getMediaVideoId() {
        return mediaVideoId;
    }

    public String getMediaId() {
        return media_id;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setMediaVideoId(String mediaVideoId) {
        this.mediaVideoId = mediaVideoId;
    }

    public void setMediaId(String media_id) {
        this.media_id = media_id;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }
}
