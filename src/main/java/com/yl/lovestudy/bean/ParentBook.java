/*
 * Serializable read-only contact record of uuid, name, picture url and phone strings; nothing in
 * the class assigns them.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class ParentBook implements Serializable{
    private String uuid;

    private String name;

    private String pic_url;

    private String phone;


    public String getPhone() {
        return phone;
    }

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
