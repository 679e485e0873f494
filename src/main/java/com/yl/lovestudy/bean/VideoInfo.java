package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a list of BannerItem icons with a list of MainVideo entries; either stays null until set.
 */
public class VideoInfo implements Serializable {

    private List<BannerItem> icon;
    private List<MainVideo> video;

    public List<BannerItem> getIcon() {
        return icon;
    }

    public void setIcon(List<BannerItem> icon) {
        this.icon = icon;
    }

    public List<MainVideo> getVideo() {
        return video;
    }

    public void setVideo(List<MainVideo> video) {
        this.video = video;
    }
}
