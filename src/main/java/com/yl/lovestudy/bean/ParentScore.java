/*
 * Serializable score record for one parent name and picture with a list of ParentScoreContent
 * entries; sum is kept as a string without a getter.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class ParentScore implements Serializable{
    private String parent_name;

    private String parent_pic;

    private String sum;

    private List<ParentScoreContent> types;

    public String getParentName() {
        return parent_name;
    }

    public String getParentPic() {
        return parent_pic;
    }

    public List<ParentScoreContent> getTypes() {
        return types;
    }
}
