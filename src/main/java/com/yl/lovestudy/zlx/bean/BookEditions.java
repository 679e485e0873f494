/*
 * Serializable holder for a book edition, with the edition string set through the constructor and
 * an ids value that stays null until setIds is called.
 */
package com.yl.lovestudy.zlx.bean;

import java.io.Serializable;

public class BookEditions implements Serializable {

    private String ids;
    private String edition;

    public BookEditions(String edition) {
        this.edition = edition;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }
}
