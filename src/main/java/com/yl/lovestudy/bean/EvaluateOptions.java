/*
 * Holds an answer option with id, item key and display name, plus a selection flag. isSelected
 * starts false and changes only through setSelected.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class EvaluateOptions implements Serializable {
    private String id;
    private String optionsItem;
    private String optionsName;
    private boolean isSelected = false;
    public String getOptionsItem() {
        return optionsItem;
    }
    public String getOptionsName() {
        return optionsName;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }
}
