package com.yl.lovestudy.growth.bean;

import java.io.Serializable;

/**
 * The files of a growth page (pictures, music, videos), each with its kind and its path on the
 * server.
 */
public class GrowthFileList implements Serializable {

    public static class GrowthFileItem implements Serializable {
        /**
         * The file's kind, a digit whose meaning the page decides ("0" icon, "1" subject...).
         */
        private String type;
        private String path;

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
