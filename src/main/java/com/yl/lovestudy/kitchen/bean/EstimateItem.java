package com.yl.lovestudy.kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One item of a meal's estimate: its title and picture, its dishes, its dimensions with their
 * scores, its text, and whether it is estimated ("y") with the page of the estimate.
 */
public class EstimateItem implements Serializable {
    private String id;
    private String title;
    private String imageUrl;
    private String status;
    private String url;
    private String desc;
    private List<BillItem> foodList;
    private List<EstimateStudent> dimensionList;
    private List<EstimateStudent> studentList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isEvaluated() {
        return "y".equals(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public List<BillItem> getFoodList() {
        return foodList;
    }

    public List<EstimateStudent> getDimensionList() {
        return dimensionList;
    }

    public List<EstimateStudent> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<EstimateStudent> studentList) {
        this.studentList = studentList;
    }
}
