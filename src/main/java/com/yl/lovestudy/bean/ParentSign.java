package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A child's school day as the parent signs it: the school's times and place (its fence), and the
 * sign-in and sign-out done: when, late or early, where, the picture taken.
 */
public class ParentSign implements Serializable {
    private String fence_name;
    private String sign_in_time;
    private String sign_out_time;
    private String in_time;
    private String in_late;
    private String in_address;
    private String in_pic;
    private String out_time;
    private String out_early;
    private String out_address;
    private String out_pic;

    public String getFenceName() {
        return fence_name;
    }

    public String getSignInTime() {
        return sign_in_time;
    }

    public String getSignOutTime() {
        return sign_out_time;
    }

    public String getInTime() {
        return in_time;
    }

    public boolean isInLate() {
        return "1".equals(in_late);
    }

    public String getInAddress() {
        return in_address;
    }

    public String getInPic() {
        return in_pic;
    }

    public String getOutTime() {
        return out_time;
    }

    public boolean isOutEarly() {
        return "1".equals(out_early);
    }

    public String getOutAddress() {
        return out_address;
    }

    public String getOutPic() {
        return out_pic;
    }
}
