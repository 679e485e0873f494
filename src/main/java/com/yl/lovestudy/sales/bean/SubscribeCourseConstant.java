package com.yl.lovestudy.sales.bean;

/**
 * Holds the int codes for session states. SubscribeCourse.getSubscribeState returns the four codes
 * from 1 to 4, and 5 is a separate state.
 */
public class SubscribeCourseConstant {

    /**不能预约*/
    public static final int CANNOT_SUBSCRIBE = 1;
    /**可以预约*/
    public static final int CAN_SUBSCRIBE = 2;
    /**可取消预约*/
    public static final int CAN_CANCEL_HAS_SUBSCRIBE = 3;
    /**已预约,但是不能取消预约*/
    public static final int CANNOT_CANCEL_HAS_SUBSCRIBE = 4;

    /**不可开课*/
    public static final int CANNOT_OPEN = 5;
}
