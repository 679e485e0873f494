/*
 * Holds a person record with id, zhname and picture path; only zhname and the picture path can be
 * read.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class CopyInfo implements Serializable {

    /**
     * id : 02200eff81c18aea679ee037a2d3dff7
     * pic_url : photo/parent-no.png
     */

    private String id;
    private String zhname;
    private String pic_url;

    public String getPicUrl() {
        return pic_url;
    }

    public String getZhname() {
        return zhname;
    }
}
