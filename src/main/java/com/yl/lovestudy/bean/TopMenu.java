package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A fixed menu entry shown as a button at the top of the home page (the "absolute" list of
 * MainMenuResult). icon is the button image's address.
 */
public class TopMenu implements Serializable {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
