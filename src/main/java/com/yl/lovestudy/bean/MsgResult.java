/*
 * Serializable page of Message rows; total is stored as a string with no getter.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;
import java.util.List;

public class MsgResult implements Serializable{
    private String total;

    private List<Message> rows;

    public List<Message> getRows() {
        return rows;
    }
}
