package com.yl.lovestudy.event;

/**
 * A phone number of the address book to call.
 */
public class AddressEvent {
    private final String phone;

    public AddressEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
