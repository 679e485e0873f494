/*
 * Holds a teacher's name, avatar address and uuid, each read through a getter. No code here sets
 * them.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 老师头像的  bean类
 */
public class TeacherPic implements Serializable {
   private String name; // 老师名字
   private String pic_url; // 头像url
   private String uuid; // 老师的uuid

    public String getPicUrl() {
        return pic_url;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
