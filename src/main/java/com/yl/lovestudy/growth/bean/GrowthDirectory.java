package com.yl.lovestudy.growth.bean;

import java.util.List;

/**
 * A growth archive's directory: a note above it (html) and its folders.
 */
public class GrowthDirectory {
    private String content;
    private List<DirectoryNode> directories;

    public String getContent() {
        return content;
    }

    public List<DirectoryNode> getDirectories() {
        return directories;
    }
}
