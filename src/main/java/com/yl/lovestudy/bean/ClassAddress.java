/*
 * Holds class contact data: a list of ParentBook entries plus a picture path, a school code and a
 * school name, with getters for all but the code.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class ClassAddress implements Serializable {
    private List<ParentBook> parents;
    private String pic_url;
    private String s_code;
    private String s_name;

    public List<ParentBook> getParents() {
        return parents;
    }

    public String getPicUrl() {
        return pic_url;
    }


    public String getSchoolName() {
        return s_name;
    }
}
