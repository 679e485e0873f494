package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A replay of a live: its title, cover and the recordings it holds.
 */
public class PsychologicalLiveRecord implements Serializable {
    private String title;
    private String cover_url;
    private List<VideoPath> vods;

    public String getDisplayTitle() {
        return title;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    public List<VideoPath> getVods() {
        return vods;
    }
}
