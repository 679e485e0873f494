/*
 * Non-Serializable record of a file's name, path, size and duration.
 */
package com.yl.lovestudy.bean;

public class LocalMusic {
    private String name;
    private String path;
    private long size;
    private long duration;

    /**
     * Parameters come as duration then size, the reverse of the field order, so arguments must
     * follow the signature.
     */
    public LocalMusic(String name, String path, long duration, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }
}
