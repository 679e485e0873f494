// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.contact.core.item;

import java.io.Serializable;

/**
 * Leaves contacts out of a contact list: those for which filter answers true.
 */
public interface ContactItemFilter extends Serializable {
    boolean filter(AbsContactItem item);
}
