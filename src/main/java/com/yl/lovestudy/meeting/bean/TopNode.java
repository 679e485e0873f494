package com.yl.lovestudy.meeting.bean;

/**
 * A tab of the meeting home: its type (1 history, 2 contacts, 3 own page) and title.
 */
public class TopNode {
    private int type;
    private String title;

    public TopNode(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
