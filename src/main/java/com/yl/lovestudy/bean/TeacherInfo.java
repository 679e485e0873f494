/*
 * Bundles a teacher's profile: the basic TeacherInfoBean, a list of honors and a list of study
 * entries. Each is returned as stored and may be null.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 老师个人信息
 */
public class TeacherInfo implements Serializable {

    private List<HonorInfo> honor;// 老师荣誉
    private TeacherInfoBean info;
    private List<StudyInfoBean> studyInfo; // 学习信息

    public List<HonorInfo> getHonor() {
        return honor;
    }

    public TeacherInfoBean getInfo() {
        return info;
    }

    public List<StudyInfoBean> getStudyInfo() {
        return studyInfo;
    }
}
