package com.yl.lovestudy.kitchen.bean;

import java.util.List;

/**
 * A meal's estimate as the parent sees it: its name and summary, the dimensions' scores and the
 * dishes' pictures.
 */
public class KitchenEstimateGroup {
    private String name;
    private String summary;
    private List<EstimateStudent> dimensions;
    private List<String> foodImages;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public List<EstimateStudent> getDimensions() {
        return dimensions;
    }

    public List<String> getFoodImages() {
        return foodImages;
    }
}
