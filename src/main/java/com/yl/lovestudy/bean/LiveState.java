/*
 * Plain, non-Serializable holder of two read-only strings, status and power.
 */
package com.yl.lovestudy.bean;

public class LiveState {
    private String status;

    private String power;

    public String getPower() {
        return power;
    }

    public String getStatus() {
        return status;
    }
}
