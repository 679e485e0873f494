package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * The school's working hours and its clock-in place: the address and "lng,lat" of its centre.
 */
public class AttendanceTime implements Serializable {
    private String start_stand_time;
    private String off_stand_time;
    private String st_address;
    private String st_lnglat;

    public String getStart_stand_time() {
        return start_stand_time;
    }

    public String getOff_stand_time() {
        return off_stand_time;
    }

    public String getSt_address() {
        return st_address;
    }

    public String getSt_lnglat() {
        return st_lnglat;
    }
}
