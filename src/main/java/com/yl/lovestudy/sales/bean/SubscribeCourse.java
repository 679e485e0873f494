/*
 * Describes one bookable class session: its course, room, teachers, date and times, seat limits
 * and signed-in students. The booking flags are turned into one of the SubscribeCourseConstant
 * states, and the seat counts feed the full and floor checks. The teacher lists are merged, tagged
 * and joined into display strings. The two setters change sign_num and the signed list in place,
 * so later checks use the new counts.
 */
package com.yl.lovestudy.sales.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约课程
 */
public class SubscribeCourse implements Serializable {

    private String id;
    private String course_id;//课程id
    private String cs_desc;//cs描述
    private List<CourseTeacher> teacher_list;//主教老师
    private List<CourseTeacher> ta_teacher_list;//助教老师
    private String course_title;//课程标题
    private String cs_descs;//cs描述
    private String cr_id;//教室id
    private CourseRoom class_room_info; //教室信息
    private String cdate;//课程日期
    private String start_time;//开始时间,
    private String end_time;//结束时间,
    private String status;//状态,
    private int quota;//名额,
    private int floor_num;//起班人数,
    private int sign_num;//已签到的人数,
    private List<SignStudent> sign_stud_list;//已签到的人,
    private boolean has_booked;//是否已预约,
    private String is_valid;//是否有效,
    private boolean has_launched;//是否起班,
    private boolean operable;//是否可操作
    private float consume_class_hours;//消耗课时
    private int duration;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    private Boolean month_age_flag;

    /**
     * Changing this alters what isFull and isFloorReached report.
     */
    public void setSignNum(int signNum) {
        this.sign_num = signNum;
    }

    public void setSignStudList(List<SignStudent> sign_stud_list) {
        this.sign_stud_list = sign_stud_list;
    }

    /**
     * True once sign-ups reach the minimum or is_valid is "y". With floor 3, 2 signed and is_valid
     * "n" the result is false, while is_valid "y" gives true at any count.
     */
    public boolean isFloorReached() {
        return sign_num >= floor_num || "y".equals(is_valid);
    }

    /**
     * Joins only the main teachers' uuids, separated by commas. An empty leading uuid is dropped,
     * since an empty accumulator is replaced rather than extended.
     */
    public String getTeacherUuids() {
        String s = "";
        if (teacher_list != null && teacher_list.size() > 0) {
            for (CourseTeacher ct : teacher_list) {
                if (TextUtils.isEmpty(s)) {
                    s = ct.getUuid();
                } else {
                    s = s + "," + ct.getUuid();
                }
            }
        }

        return s;
    }

    /**
     * Builds a new list with the main teachers first and the assistants after them. The elements
     * are the same objects as in the stored lists, so their peopleType is changed in place, and a
     * teacher found in both lists ends up tagged 2.
     */
    public List<CourseTeacher> getAllTeachers() {
        List<CourseTeacher> list = new ArrayList<>();
        if (teacher_list != null && teacher_list.size() > 0) {
            for (CourseTeacher ct : teacher_list) {
                ct.setPeopleType(1);
                list.add(ct);
            }
        }

        if (ta_teacher_list != null && ta_teacher_list.size() > 0) {
            for (CourseTeacher ct : ta_teacher_list) {
                ct.setPeopleType(2);
                list.add(ct);
            }
        }

        return list;
    }

    /**
     * Main teachers follow "主教：" and assistants follow two spaces and "助教：", so A, B and C give
     * "主教：A,B  助教：C". With no main teachers, the result starts with the two spaces.
     */
    public String getTeacherNames() {
        String s = "";
        String taString = "";

        if (teacher_list != null && teacher_list.size() > 0) {
            for (CourseTeacher ct : teacher_list) {
                if (TextUtils.isEmpty(s)) {
                    s = "主教：" + ct.getName();
                } else {
                    s = s + "," + ct.getName();
                }
            }
        }

        if (ta_teacher_list != null && ta_teacher_list.size() > 0) {
            for (CourseTeacher ct : ta_teacher_list) {
                if (TextUtils.isEmpty(taString)) {
                    taString = "助教：" + ct.getName();
                } else {
                    taString = taString + "," + ct.getName();
                }
            }

            if (!TextUtils.isEmpty(taString)) {
                s = s + "  " + taString;
            }
        }

        return s;
    }

    public String getCdate() {
        return cdate;
    }

    public CourseRoom getClassRoomInfo() {
        return class_room_info;
    }

    public float getConsumeClassHours() {
        return consume_class_hours;
    }

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return course_id;
    }

    public String getCourseTitle() {
        return course_title;
    }

    /**
     * Falls back to the session id when cr_id is null or empty.
     */
    public String getRoomId() {
        if (TextUtils.isEmpty(cr_id)) {
            return id;
        }
        return cr_id;
    }

    public String getCsDesc() {
        return cs_desc;
    }

    public String getCsDescs() {
        return cs_descs;
    }

    public String getEndTime() {
        return end_time;
    }

    public int getFloorNum() {
        return floor_num;
    }

    public String getIsValid() {
        return is_valid;
    }

    /**
     * Whole hours by integer division: 150 minutes give "2".
     */
    public String getDurationHours() {
        return "" + duration / 60;
    }

    public Boolean getMonthAgeFlag() {
        return month_age_flag;
    }

    public int getQuota() {
        return quota;
    }

    public int getSignNum() {
        return sign_num;
    }

    public List<SignStudent> getSignStudList() {
        return sign_stud_list;
    }

    public String getStartTime() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Booked and operable gives CAN_CANCEL_HAS_SUBSCRIBE; booked only gives
     * CANNOT_CANCEL_HAS_SUBSCRIBE; operable only gives CAN_SUBSCRIBE; neither gives
     * CANNOT_SUBSCRIBE. CANNOT_OPEN is never returned here.
     */
    public int getSubscribeState() {
        if (has_booked) {
            if (operable) {
                return SubscribeCourseConstant.CAN_CANCEL_HAS_SUBSCRIBE;
            } else {
                return SubscribeCourseConstant.CANNOT_CANCEL_HAS_SUBSCRIBE;
            }
        } else {
            if (operable) {
                return SubscribeCourseConstant.CAN_SUBSCRIBE;
            } else {
                return SubscribeCourseConstant.CANNOT_SUBSCRIBE;
            }
        }
    }

    /**
     * Only exact equality counts: 5 signed with a quota of 5 gives true.
     */
    public boolean isFull() {
        return sign_num == quota;
    }

    public boolean isLaunched() {
        return has_launched;
    }

    public boolean isOperable() {
        return operable;
    }
}
