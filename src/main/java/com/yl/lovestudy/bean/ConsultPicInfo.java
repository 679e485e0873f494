package com.yl.lovestudy.bean;

import java.util.List;

/**
 * A picture consult: its id and its pictures.
 */
public class ConsultPicInfo {
    private String id;
    private List<ConsultPicItem> consultPic;

    public String getId() {
        return id;
    }

    public List<ConsultPicItem> getConsultPic() {
        return consultPic;
    }
}
