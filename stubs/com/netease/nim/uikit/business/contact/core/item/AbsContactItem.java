// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.contact.core.item;

/**
 * A row of a contact list: a label (-1) or a contact (its item type).
 */
public abstract class AbsContactItem {
    public abstract int getItemType();
}
