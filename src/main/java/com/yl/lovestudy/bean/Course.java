package com.yl.lovestudy.bean;

import java.io.Serializable;

public class Course implements Serializable {
    /**
     *    "view_type": "original",
     *     "id": "a20e6b41e25d09370d72e3df5faff2b4",
     *     "intro": "这是一个视频",
     *     "catalog": "0103f6f02279e8b94cf2213c60e525f8",
     *     "name": "视频的视频",
     *     "tag": "cjkb",
     *     "uuid": "7754421fc80f92c48f8f2fbaf04ce5df",
     *     "resource_type": "video",
     *     "is_free": "n",
     *     "play_time": "14",
     *     "file_num": "1",
     *     "total_clicks": "5",
     *     "release_time": "2019-04-11 17:46:53",
     *     "look_period": "1",
     *     "update_time": "2019-04-11 17:46:53",
     *     "view_period": "1",
     *     "data_source_id": "69",
     *     "type": "home",
     *     "audition_period": "1",
     *     "order": 45
     */
    private String id;
    private String intro;
    /**
     * release_time and view_time are stored without getters.
     */
    private String release_time;
    private String total_clicks;

//    是否免费资源
    private String is_free;
//    资源类型（视频、音频）
    private String resource_type;
    //课程类型
    private String view_type;

    /**
     * Price and trade status come from this nested object, not from Course itself.
     */
    private CourseGoods goods_info;

    private String pics;
    private String name;
    private String file_num;
    private String uuid;
    private String view_time;

    public String getFileNum() {
        return file_num;
    }

    public CourseGoods getGoodsInfo() {
        return goods_info;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * This returns the raw flag, "y" or "n" in the samples, not a boolean. Compare it with equals.
     */
    public String isFree() {
        return is_free;
    }

    public String getPics() {
        return pics;
    }

    public String getResourceType() {
        return resource_type;
    }

    /**
     * The click count stays a string, such as "5", and must be parsed before any arithmetic.
     */
    public String getTotalClicks() {
        return total_clicks;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getViewType() {
        return view_type;
    }

    /**
     * When the course was last watched (full screen).
     */
    public void setViewTime(String viewTime) {
        view_time = viewTime;
    }
}
