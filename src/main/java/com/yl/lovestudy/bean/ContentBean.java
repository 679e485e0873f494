package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A content column as a home menu opens it: its title, the tags that become its tabs, and the
 * leader flag that the column passes on to its pages.
 */
public class ContentBean implements Serializable {
    private String title;
    private List<String> tags;
    private boolean leader;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }

    /**
     * The title, as the column screen names it.
     */
    public String getName() {
        return title;
    }

    /**
     * The tags, as the column screen names them: one tab each.
     */
    public List<String> getTitles() {
        return tags;
    }

    /**
     * The leader flag, as the column screen names it.
     */
    public boolean getFragmentFlag() {
        return leader;
    }
}
