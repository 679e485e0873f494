/*
 * Reports membership state and remaining time as strings, so status checks compare text such as
 * "1", not numbers.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * 查询会员状态对象
 */
public class VipStatus implements Serializable {
    private String status; // -1，非会员 1会员
    private String time;  // 剩余时间

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
