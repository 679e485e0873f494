// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.contact.core.model;

/**
 * A contact: an account or a team, by id and shown name.
 */
public interface IContact {
    String getContactId();

    String getDisplayName();
}
