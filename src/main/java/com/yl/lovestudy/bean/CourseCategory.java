/*
 * Holds a course category with id, picture path, name, tag, view type and intro. Every field
 * except view_type has a getter, and each value is returned exactly as stored, with no null or
 * empty handling.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class CourseCategory implements Serializable {

    /**
     "type": "home",
     "tag": "",
     "order": "454",
     "view_type": "cadaver",
     "id": "086c07da0406b0ffcdc531b184473ed0",
     "intro": "这是尸体解剖",
     "name": "尸体解剖"
     */

    private String id;
    private String pics;
    private String name;
    private String tag;
    private String view_type;
    private String intro;
//            "intro": "听听音乐，解解压，有助于开发智力哦。",

    public String getIntro()
    {
        return intro;
    }

    public String getPics()
    {
        return pics;
    }

    public String getTag()
    {
        return tag;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
