/*
 * Serializable time span held in two forms, start and end strings and start and end longs, each
 * set separately; only the long values can be read back.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class PeriodTime implements Serializable{
    private String startTime;

    private String endTime;

    /**
     * The string and long forms are not kept in step: setStartTime leaves the long start
     * unchanged, so callers set both.
     */
    private long longStartIime;

    private long longEndIime;

    public long getLongEndTime() {
        return longEndIime;
    }

    public long getLongStartTime() {
        return longStartIime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLongEndTime(long longEndIime) {
        this.longEndIime = longEndIime;
    }

    public void setLongStartTime(long longStartIime) {
        this.longStartIime = longStartIime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
