package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

import com.yl.lovestudy.growth.bean.DirectoryNode;

public class ChildGrowth implements Serializable {

    /**
     * {
     "date": "2014-05-01 18:30",
     "record": "39",
     "info": [
     {
     "name": "身高",
     "value": "13",
     "unit": "cm"
     },
     {
     "name": "体重",
     "value": "84",
     "unit": "kg"
     },
     {
     "name": "蹲",
     "value": "13"
     },
     {
     "name": "跑",
     "value": "13"
     },
     {
     "name": "翻",
     "value": "13"
     }
     ],
     "hide_cover": "n"
     }
     */

    /**
     * "date": "2014-04-01"
     */
    private String date;

    private DirectoryNode record;

    private String hide_cover;

    private List<InfoBean> info;

    public String getDate() {
        return date;
    }

    /**
     * Entries hold a name and a value. unit may be absent, as in the last three entries of the
     * sample.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public DirectoryNode getRecord() {
        return record;
    }

    /**
     * Only the exact lowercase "y" hides the cover. "n", null or any other value means it is
     * shown.
     */
    public boolean isCoverHidden() {
        if ("y".equals(hide_cover)) {
            return true;
        } else {
            return false;
        }
    }
}
