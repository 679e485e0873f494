package com.yl.lovestudy.kitchen.bean;

import java.util.List;

/**
 * A live session of the kitchen: its name, who shows it, its state, day, pictures and play address.
 */
public class KitchenLiveItem {
    private String name;
    private String subtitle;
    private String status;
    private String date;
    private String avatarUrl;
    private String liveUrl;
    private List<BillItem> images;

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public List<BillItem> getImages() {
        return images;
    }
}
