package com.yl.lovestudy.bean;

/**
 * One choice of a server list (a family relation): its id and the text shown.
 */
public class Option {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
