package com.yl.lovestudy.growth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A folder or page of a growth archive's directory: its name, whether it is filled in ("0" not
 * yet), its folder, its pages, whether it is marked, and its subject picture.
 */
public class DirectoryNode implements Serializable {
    private String id;
    private String name;
    private String status;
    private String parentId;
    private boolean highlighted;
    private String imagePath;
    private List<DirectoryNode> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<DirectoryNode> getChildren() {
        return children;
    }
}
