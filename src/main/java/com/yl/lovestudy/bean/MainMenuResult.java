package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Splits the menu data into two lists, fixed TopMenu entries and scrolling MainMenu entries; both
 * stay null until set.
 */
public class MainMenuResult implements Serializable {
    private List<TopMenu> absolute;
    private List<MainMenu> scroll;

    public List<TopMenu> getAbsolute() {
        return absolute;
    }

    public void setAbsolute(List<TopMenu> absolute) {
        this.absolute = absolute;
    }

    public List<MainMenu> getScroll() {
        return scroll;
    }

    public void setScroll(List<MainMenu> scroll) {
        this.scroll = scroll;
    }
}
