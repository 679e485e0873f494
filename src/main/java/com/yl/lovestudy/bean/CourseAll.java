package com.yl.lovestudy.bean;

import java.io.Serializable;

public class CourseAll implements Serializable {

    /**
     *   {
     *                 "view_type": "",
     *                 "id": "d6431c859470bae4090ff093da37cb8d",
     *                 "intro": "<p>天天学英语</p>\n",
     *                 "uuid": "cc87a7d68f7053d60ee69260daf100b5",
     *                 "resource_type": "video",
     *                 "is_free": "y",
     *                 "total_clicks": "16",
     *                 "release_time": "2018-10-29 15:30:42",
     *                 "indexs_name": ""
     *             },
     */
    private String id;
    private String file_pic;
    private String indexs_name;
    private String total_clicks;
    private String uuid;
    /**
     * is_free and is_join are stored but have no getters here.
     */
    private String is_free;
    private String is_join;

    private String snapshotUrl;

    /**
     * file_pic here is a single string, not a list as in Answer.
     */
    public String getFilePic() {
        return file_pic;
    }

    public String getIndexsName() {
        return indexs_name;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    /**
     * The click count is kept as text, for example "16".
     */
    public String getTotalClicks() {
        return total_clicks;
    }

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }
}
