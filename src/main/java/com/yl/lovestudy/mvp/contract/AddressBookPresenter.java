package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.ClassAddress;

import java.util.List;

/**
 * The address book: the classes with their parents, searched by a word, and the number to call.
 */
public abstract class AddressBookPresenter extends APresenter<AddressBookView> {

    public AddressBookPresenter(AddressBookView view) {
        super(view);
    }

    public abstract List<ClassAddress> getContacts();

    public abstract void loadContacts();

    public abstract void search(String key);

    public abstract void handlePhone(String phone);
}
