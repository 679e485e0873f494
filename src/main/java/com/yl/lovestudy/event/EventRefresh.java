/*
 * Carries one refresh target code chosen from the constants below. A receiver calls isRefresh with
 * its own code, so new EventRefresh(REFRESH_HOMEWORK).isRefresh(1) is true and isRefresh(2) is
 * false.
 */
package com.yl.lovestudy.event;

public class EventRefresh {

    public static final int REFRESH_HOMEWORK = 1;
    public static final int REFRESH_TEACHERING_PLAN = 2;
    public static final int REFRESH_SETTING_STUDENTINFO = 3;
    public static final int REFRESH_SETTING_PARENTINFO = 4;
    public static final int REFRESH_NODE_CONTENT = 5;
    public static final int REFRESH_STUDENT_PHR=6;

    public static final int REFRESH_LEAVE_LIST=7;

    public static final int REFRESH_COLLECT=8;


    private int refreshLoc;

    public EventRefresh(int refreshLoc) {
        this.refreshLoc = refreshLoc;
    }

    public boolean isRefresh(int loc) {
        return loc == refreshLoc;
    }
}
