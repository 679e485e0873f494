package com.yl.lovestudy.kitchen.bean;

import java.io.Serializable;

/**
 * A picture of the kitchen (a bill of fare, a live's cover): its path on the server.
 */
public class BillItem implements Serializable {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
