package com.yl.lovestudy.kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A meal to estimate: its name and day, whether it is estimated, and its bills of fare.
 */
public class KitchenEstimateItem implements Serializable {
    private String id;
    private String name;
    private String date;
    private boolean evaluated;
    private List<BillItem> items;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public List<BillItem> getItems() {
        return items;
    }
}
