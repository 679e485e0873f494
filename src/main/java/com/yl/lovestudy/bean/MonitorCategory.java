package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of monitor cameras. name and url belong to the group and are copied onto each camera
 * when the list is flattened.
 */
public class MonitorCategory implements Serializable {

    private String name;
    private String url;
    private List<MonitorItem> cameras;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<MonitorItem> getCameras() {
        return cameras;
    }
}
