/*
 * Keeps the school's class address book in memory and filters it for the list screen. loadContacts
 * fetches every class into mAll and then runs search with an empty key, so the view first shows
 * everything. Later searches rebuild mContacts from mAll, the adapter reads it through
 * getContacts, and each rebuild ends with refreshAdapter.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.bean.ClassAddress;
import com.yl.lovestudy.bean.ParentBook;
import com.yl.lovestudy.mvp.contract.AddressBookPresenter;
import com.yl.lovestudy.mvp.contract.AddressBookView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AddressBookPresenterImpl extends AddressBookPresenter {
    /**
     * Full result of the last load; search only reads it.
     */
    private final List<ClassAddress> mAll = new ArrayList<>();
    /**
     * Filtered list handed out by getContacts. The same list object is cleared and refilled, so
     * whoever holds it sees each new result.
     */
    private final List<ClassAddress> mContacts = new ArrayList<>();

    public AddressBookPresenterImpl(AddressBookView view, Intent intent) {
        super(view);
    }

    @Override
    public List<ClassAddress> getContacts() {
        return mContacts;
    }

    @Override
    public void loadContacts() {
        addRx2Destroy(new RxSubscriber<List<ClassAddress>>(Api.getAddressBook()) {
            @Override
            protected void _onNext(List<ClassAddress> classes) {
                mAll.clear();
                if (classes != null) {
                    mAll.addAll(classes);
                }
                // An empty key matches every class, so the list shows the whole load.
                search("");
            }
        });
    }

    /**
     * The classes whose name, or a parent's name or phone, holds the word; all for "".
     */
    @Override
    public void search(String key) {
        mContacts.clear();
        for (ClassAddress address : mAll) {
            // Matching is a case-sensitive substring test. For example, key "138" keeps a class if
            // any parent's phone contains 138, even when the school name doesn't.
            if (TextUtils.isEmpty(key) || contains(address.getSchoolName(), key) || hasParent(address, key)) {
                mContacts.add(address);
            }
        }
        mView.refreshAdapter();
    }

    /**
     * A null parent list, name or phone counts as no match rather than failing.
     */
    private static boolean hasParent(ClassAddress address, String key) {
        if (address.getParents() != null) {
            for (ParentBook parent : address.getParents()) {
                if (contains(parent.getName(), key) || contains(parent.getPhone(), key)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }

    @Override
    public void handlePhone(String phone) {
        mView.onPhoneCall(phone);
    }
}
