package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of cameras; type is the group's display name.
 */
public class Monitor implements Serializable {

    private String type;
    private List<Cameras> cameras;

    public String getType() {
        return type;
    }

    public List<Cameras> getCameras() {
        return cameras;
    }
}
