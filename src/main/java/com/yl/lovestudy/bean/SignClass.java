package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A class's attendance of a day: how many children should come ("need") and came ("real").
 */
public class SignClass implements Serializable {
    private String id;
    private String class_name;
    private String need;
    private String real;

    public String getId() {
        return id;
    }

    public String getClassName() {
        return class_name;
    }

    public String getNeed() {
        return need;
    }

    public String getReal() {
        return real;
    }

    public String getShouldCount() {
        return need;
    }

    public String getActualCount() {
        return real;
    }

    public String getTotalCount() {
        return need;
    }

    public String getSignedCount() {
        return real;
    }
}
