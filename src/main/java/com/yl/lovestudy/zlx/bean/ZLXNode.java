package com.yl.lovestudy.zlx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One node (column) of the zlx main page. zlxContents is not part of the node reply; it is filled
 * afterwards from a separate request for the node's contents and stays null until then.
 */
public class ZLXNode implements Serializable {

    private String id;
    private String grade;
    private String node_name;
    private List<ZLXContent> zlxContents;

    public String getId() {
        return id;
    }

    public String getGrade() {
        return grade;
    }

    public String getNode_name() {
        return node_name;
    }

    public List<ZLXContent> getZlxContents() {
        return zlxContents;
    }

    public void setZlxContents(List<ZLXContent> zlxContents) {
        this.zlxContents = zlxContents;
    }
}
