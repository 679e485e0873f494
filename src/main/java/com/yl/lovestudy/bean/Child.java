/*
 * Holds a child's identifiers and names, plus those of its class and school, with a getter for
 * each field and no setters. Some values have two spellings: className and class_name, schoolName
 * and school_name. Each getter returns only its own field and never falls back to the other, so a
 * caller must read whichever spelling was filled.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A child (student) linked to the logged-in user, with its class and school.
 */
public class Child implements Serializable {

    private String id;
    private String name;
    private String appellation;
    /**
     * childId and childName sit beside id and name, and nothing here links one pair to the other.
     */
    private String childId;
    private String childName;
    private String studentUuid;
    private String s_code;
    private String s_name;
    private String classId;
    private String className;
    private String class_name;
    private String schoolId;
    private String schoolName;
    /**
     * The school has both a code and an id; neither is derived from the other.
     */
    private String school_code;
    private String school_name;
    private String userId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Kinship code of the user to this child, e.g. "02".
     */
    public String getAppellation() {
        return appellation;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getStudentUuid() {
        return studentUuid;
    }

    /**
     * The student code, used as the student's uuid.
     */
    public String getS_code() {
        return s_code;
    }

    public String getS_name() {
        return s_name;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchool_code() {
        return school_code;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getUserId() {
        return userId;
    }

}
