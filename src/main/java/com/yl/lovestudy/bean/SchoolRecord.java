package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A pass of the school gate's machine: who, when ("ctime"), in ("10") or out ("20"), and the
 * picture it took.
 */
public class SchoolRecord implements Serializable {
    private String name;
    private String ctime;
    private String direction;
    private String pic_url;

    public String getName() {
        return name;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDirection() {
        return direction;
    }

    public String getPic_url() {
        return pic_url;
    }
}
