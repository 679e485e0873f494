package com.yl.lovestudy.zd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one zd content item. type selects how it opens (3 audio, 4 video, 6 H5 link) and
 * resource holds the addresses; callers use only the first one.
 */
public class ZdContent implements Serializable {

    private int type;
    private String name;
    private List<String> resource;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<String> getResource() {
        return resource;
    }
}
