package com.yl.lovestudy.meeting.bean;

import java.io.Serializable;

/**
 * A friend as the meeting screens show it: name, IM account, avatar, the first letters of the
 * name's pinyin, and whether it is picked for a group call.
 */
public class IMUserInfo implements Serializable {
    private String name;
    private String account;
    private String picture;
    private String py;
    private boolean select;

    public IMUserInfo(String name, String account, String picture) {
        this.name = name;
        this.account = account;
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public String getPicture() {
        return picture;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
