package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * One submission of a homework (a task or a home-school one): what a child's family handed in,
 * with the teacher's mark. Missing fields stay null or 0.
 */
public class HomeWork implements Serializable {

    private String id;
    private String s_code;
    private String c_id;
    private String class_id;
    private String title;
    private String content;
    private String url;
    private String avatar;
    private String time;
    private String status;
    private String read_status;
    private String mark_status;
    private String comment;
    private int is_examination;
    private String original_title;
    private int allow_resubmit;

    public String getId() {
        return id;
    }

    /**
     * The submitter's code, which the mark is sent for.
     */
    public String getS_code() {
        return s_code;
    }

    /**
     * The id of the homework content this submission answers.
     */
    public String getC_id() {
        return c_id;
    }

    public String getClassId() {
        return class_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * "0" not yet read (marked) by the teacher, "1" read.
     */
    public String getReadStatus() {
        return read_status;
    }

    public String getMarkStatus() {
        return mark_status;
    }

    public String getComment() {
        return comment;
    }

    /**
     * 1 while the homework it answers still stands, 0 once that was deleted.
     */
    public int getIsExamination() {
        return is_examination;
    }

    public String getOriginalTitle() {
        return original_title;
    }

    /**
     * 1 when the teacher lets the family submit again.
     */
    public int getAllowResubmit() {
        return allow_resubmit;
    }
}
