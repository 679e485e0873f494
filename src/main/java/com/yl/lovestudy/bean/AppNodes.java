package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A node of the app's menus (a school, class or live page's entry): its id and type, what it
 * shows (name, icons, a count such as unread homework), whether it is pinned on top, and the nodes
 * under it.
 */
public class AppNodes implements Serializable {
    private String id;
    private String type;
    private String name;
    private String icon;
    private String bicon;
    private String scope;
    private String controller;
    private boolean top;
    private String count;
    private ArrayList<AppNodes> children;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBicon() {
        return bicon;
    }

    public String getScope() {
        return scope;
    }

    public String getController() {
        return controller;
    }

    public boolean isTop() {
        return top;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The entry's mark: shown while its count is a number above 0 (unread homework, new notices).
     */
    public boolean showMark() {
        try {
            return Integer.parseInt(count) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public ArrayList<AppNodes> getChildren() {
        return children;
    }
}
