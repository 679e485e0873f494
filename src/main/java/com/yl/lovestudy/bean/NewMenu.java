/*
 * Serializable entry of icon, text and target class set once by its constructor; value has no
 * setter, so it stays null.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class NewMenu implements Serializable{
    /**
     * Typed Object though the constructor takes an int, so getIcon returns a boxed Integer.
     */
    private Object icon;

    private String text;

    private Class<?> cls;

    private String value;

    public NewMenu(int icon, String text, Class<?> cls) {
        this.icon = icon;
        this.text = text;
        this.cls = cls;
    }

    public Class<?> getCls() {
        return cls;
    }

    public Object getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
