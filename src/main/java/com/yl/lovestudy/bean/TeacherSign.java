/*
 * Holds one teacher's attendance record for a day: start and off fields for time, ads and
 * temperature, a photo url, the date, and the early_work and late_work flags. Only the two flags
 * are interpreted, through isLate and isLeave, and getStateText turns them into a label. Late is
 * checked before early leave, so a day that is both shows only as late.
 */
package com.yl.lovestudy.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TeacherSign implements Serializable {

    private String start_work_time;
    private String off_work_time;
    private String start_ads;
    private String off_ads;

    private String id;
    private String zhname;
    private String date;
    private String pic_url;
    private String early_work;
    private String late_work;
    /**
     * Unlike the other fields, the two temperatures have getters but no setters in this class.
     */
    private String start_temperature;
    private String off_temperature;

    public String getStart_work_time() {
        return start_work_time;
    }

    public void setStart_work_time(String start_work_time) {
        this.start_work_time = start_work_time;
    }

    public String getOff_work_time() {
        return off_work_time;
    }

    public void setOff_work_time(String off_work_time) {
        this.off_work_time = off_work_time;
    }

    public String getStart_ads() {
        return start_ads;
    }

    public void setStart_ads(String start_ads) {
        this.start_ads = start_ads;
    }

    public String getOff_ads() {
        return off_ads;
    }

    public void setOff_ads(String off_ads) {
        this.off_ads = off_ads;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhname() {
        return zhname;
    }

    public void setZhname(String zhname) {
        this.zhname = zhname;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getLate_work() {
        return late_work;
    }

    public void setLate_work(String late_work) {
        this.late_work = late_work;
    }

    public String getEarly_work() {
        return early_work;
    }

    public void setEarly_work(String early_work) {
        this.early_work = early_work;
    }

    public String getStart_temperature() {
        return start_temperature;
    }

    public String getOff_temperature() {
        return off_temperature;
    }

    /**
     * The day's state as a list shows it: late, left early, or normal.
     */
    public String getStateText() {
        // Example: late_work "1" with early_work "1" gives 迟到; late_work "0" with early_work "2"
        // gives 早退; both "0", empty or null gives 正常.
        return isLate() ? "迟到" : isLeave() ? "早退" : "正常";
    }

    /**
     * late_work counts as late only when it is non-empty, all digits and not zero: "3" gives true,
     * while "0", "", null and "-1" give false, the last because the minus sign fails the digit
     * check.
     */
    public boolean isLate() {
        if (TextUtils.isEmpty(late_work)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(late_work)) {
            return false;
        }

        // A digit string beyond int range, such as "99999999999", passes the digit check, but
        // parseInt then throws NumberFormatException.
        return Integer.parseInt(late_work) != 0;
    }

    /**
     * Applies the same rule as isLate to early_work: true only for a non-empty, all-digit,
     * non-zero value.
     */
    public boolean isLeave() {
        if (TextUtils.isEmpty(early_work)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(early_work)) {
            return false;
        }

        return Integer.parseInt(early_work) != 0;
    }
}
