/*
 * Counts the scheduled classes for one day and maps that count to a status label.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

/**
 * 月度课程表数
 */
public class MonthCurriculumSchedule  implements Serializable {

    private String day;
    private int cs_num;//月度课程表数
    public String getDay() {
        return day;
    }

//    正常  未签到
    public String getSignStatus() {
        // Any positive count gives "正常"; zero or a negative count gives "未签到".
        if (cs_num > 0){
            return "正常";
        }

        return "未签到";
    }

}
