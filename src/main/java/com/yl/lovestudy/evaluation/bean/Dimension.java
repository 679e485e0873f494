package com.yl.lovestudy.evaluation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An observation dimension. A top-level dimension holds its child dimensions in list; checked is
 * the local selection state and starts false.
 */
public class Dimension implements Serializable {

    private String id;
    private String name;
    private List<Dimension> list;
    private boolean checked;
    private boolean view_only;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Dimension> getList() {
        return list;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Shown only (the level-evaluation window's rows): its check can't be changed.
     */
    public boolean isViewOnly() {
        return view_only;
    }
}
