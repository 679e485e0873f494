package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A day of a month's gate records: the day and its status ("正常", "迟到"...).
 */
public class SignRecord implements Serializable {
    private String time;
    private String status;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
