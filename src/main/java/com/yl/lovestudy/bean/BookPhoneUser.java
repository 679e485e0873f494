/*
 * Holds a phone-book entry with a name, phone number and picture path; only the phone number has a
 * getter.
 */
package com.yl.lovestudy.bean;

import java.io.Serializable;

public class BookPhoneUser implements Serializable {
    private String name;
    private String phone;

    public String getPhone() {
        return phone;
    }

    private String pic_url;
}
