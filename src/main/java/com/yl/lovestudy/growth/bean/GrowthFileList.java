package com.yl.lovestudy.growth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A growth record's page as the server gives it: the page's info and its files (music, pictures,
 * videos), each with its kind ("0" background music, "1" to "5" the page's pictures and videos).
 */
public class GrowthFileList implements Serializable {
    private GrowthFileInfo info;
    private List<GrowthFileItem> list;

    public GrowthFileInfo getInfo() {
        return info;
    }

    public List<GrowthFileItem> getList() {
        return list;
    }

    /**
     * A file of a page, or a file just uploaded: its kind, its path on the server and its name.
     */
    public static class GrowthFileItem implements Serializable {
        private String type;
        private String url;
        private String name;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
