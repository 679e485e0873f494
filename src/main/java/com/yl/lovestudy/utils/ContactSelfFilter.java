/*
 * Picks out the current user's own contact: filter returns true only when the item's contact id
 * equals the uuid of the user held by Config.
 */
package com.yl.lovestudy.utils;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItemFilter;
import com.yl.lovestudy.Config;

public class ContactSelfFilter implements ContactItemFilter {

    private static final long serialVersionUID = -7818895495933185804L;

    @Override
    public boolean filter(AbsContactItem item) {
        // Any item that is not a ContactItem makes this cast throw ClassCastException.
        ContactItem contactItem = (ContactItem) item;
        return contactItem.getContact().getContactId().equals(Config.getInstance().getUser().getUuid());
    }
}
