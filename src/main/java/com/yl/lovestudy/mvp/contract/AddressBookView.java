package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The address book screen: it redraws the list and dials a number.
 */
public interface AddressBookView extends IView {
    void refreshAdapter();

    void onPhoneCall(String phone);
}
