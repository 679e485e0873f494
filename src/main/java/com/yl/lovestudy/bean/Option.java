package com.yl.lovestudy.bean;

/**
 * One choice of a server list (a family relation): its id and the text shown.
 */
public class Option {
    private String id;
    private String text;

    public Option(String id, String text) {
        this.id = id;
        this.text = text;
    }

    /**
     * A choice of a fixed list, whose text is its id.
     */
    public Option(String text) {
        this(text, text);
    }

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
