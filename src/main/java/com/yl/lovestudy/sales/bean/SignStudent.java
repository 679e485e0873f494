/*
 * Describes a signed-in student, with a public isSelected flag that callers set directly.
 */
package com.yl.lovestudy.sales.bean;

import java.io.Serializable;

public class SignStudent implements Serializable {

    private String id;
    private String stud_pic;
    private String stud_name;
    private String stud_uuid;
    private String birth_day;
    private String stud_sex;

    public boolean isSelected = false;

    public String getStudName() {
        return stud_name;
    }

    public String getStudPic() {
        return stud_pic;
    }

    public String getStudUuid() {
        return stud_uuid;
    }

    /**
     * Only "2" means not male. Null, empty or any other value counts as male.
     */
    public boolean isMale() {
        if ("2".equals(stud_sex)) {
            return false;
        }
        return true;
    }

    public String getId() {
        return id;
    }
}
