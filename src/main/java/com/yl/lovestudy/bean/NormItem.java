package com.yl.lovestudy.bean;

import java.io.Serializable;

/**
 * A norm item of the teachers' evaluation: its name and the tips that explain it.
 */
public class NormItem implements Serializable {
    private String id;
    private String name;
    private String tips;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }
}
