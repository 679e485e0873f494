/*
 * Serializable read-only holder of three int counts, all, sum and power, which default to zero
 * when never assigned.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class InfoBean implements Serializable{
    private int all;

    private int sum;

    private int power;

    public int getAll() {
        return all;
    }

    public int getPower() {
        return power;
    }

    public int getSum() {
        return sum;
    }
}
