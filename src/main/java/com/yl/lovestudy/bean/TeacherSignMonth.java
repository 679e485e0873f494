/*
 * Holds one month of sign-in records as a list of RowsBean, one per day. Each row carries the sign
 * and absence codes, the late count, and the name and photo of the teacher who signed.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到表对象
 */
public class TeacherSignMonth implements Serializable {

    private String total; // 这个月的签到总天数
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        /**
         * The date is kept as text and never parsed here, so any ordering or lookup by day depends
         * on it keeping the yyyy-MM-dd format.
         */
        private String date;  // ●  yyyy-MM-dd
        private int do_data; // 0表示未签到1表示签到
        private int late_num; // 迟到次数
        private int not_data; // 1表示缺勤，0表示不缺勤，2表示未签到，3是假期
        private String pic_url; // 记录签到老师头像
        private String zhname; // 记录签到老师名字

        public int getDoData() {
            return do_data;
        }

        public int getLateNum() {
            return late_num;
        }

        public int getNotData() {
            return not_data;
        }

        public String getPicUrl() {
            return pic_url;
        }

        public String getZhname() {
            return zhname;
        }
    }
}
