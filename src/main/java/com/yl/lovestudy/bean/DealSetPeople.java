/*
 * Holds the default check list and default copy list of DealPeople; each is returned as stored and
 * may be null.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 默认审批人与抄送人
 */
public class DealSetPeople implements Serializable {
    /**
     * 默认审批人列表
     */
    private List<DealPeople> default_check_list;
    /**
     * 默认抄送人列表
     */
    private List<DealPeople> default_copy_list;

    public List<DealPeople> getDefaultCheckList() {
        return default_check_list;
    }

    public List<DealPeople> getDefaultCopyList() {
        return default_copy_list;
    }
}
