/*
 * Holds a course test or interactive item: ids, titles, pictures, click counts and flags, all as
 * strings. The flag getters isFree, isInteract and isJoin return the raw string rather than a
 * boolean, so callers must compare it themselves; in the sample above the values are "y" and "n".
 * answer and question are stored but have no getters.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class CourseScale implements Serializable {

    /**
     *   {
     *                 "title": "aa 说明说明 bb 说明说明",
     *                 "answer": "aa 说明说明",
     *                 "id": "994bb70edf343d3f6b3dc6859721083a",
     *                 "intro": "",
     *                 "name": "秤的七个加和起来，和不变。",
     *                 "uuid": "587c1309917867fc9798e963208c4064",
     *                 "is_interact": "y",
     *                 "resource_type": "test",
     *                 "question": "bb 说明说明",
     *                 "is_free": "y",
     *                 "interact_limit_num": "0",
     *                 "total_clicks": "9",
     *                 "is_join": "n",
     *                 "indexs_name": ""
     *             },
     */


//    "file_pic": "",
    private String file_pic;
    private String indexs_name;
    private String interact_num;
    private String is_free;
    private String is_interact;
    private String is_join;
    private String pics;

    private String id;
    private String uuid;
    private String snapshotUrl;
    private String title;
    private String total_clicks;

    private String answer;
    private String question;

    /**
     * file_pic and pics are separate picture fields, and each has its own getter.
     */
    public String getFilePic() {
        return file_pic;
    }

    public String getIndexsName() {
        return indexs_name;
    }

    public String getInteractNum() {
        return interact_num;
    }

    /**
     * Returns the stored is_free text unchanged, which is null if it was never set.
     */
    public String isFree() {
        return is_free;
    }

    public String isInteract() {
        return is_interact;
    }

    public String isJoin() {
        return is_join;
    }

    public String getPics() {
        return pics;
    }

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalClicks() {
        return total_clicks;
    }
}
