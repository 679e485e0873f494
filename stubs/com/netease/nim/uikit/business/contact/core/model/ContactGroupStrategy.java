// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How a contact list is grouped: the groups (id, order, title) and the group of each row.
 */
public abstract class ContactGroupStrategy {
    private final Map<String, Integer> mGroups = new LinkedHashMap<>();

    /**
     * A group with its place among the groups (lower first) and its title.
     */
    protected void add(String group, int order, String title) {
        mGroups.put(group, order);
    }

    /**
     * The groups of the letters A to Z from the order given.
     */
    protected void addABC(int order) {
        for (char c = 'A'; c <= 'Z'; c++) {
            add(String.valueOf(c), order + (c - 'A'), String.valueOf(c));
        }
    }

    /**
     * The group of a row: here every contact is in the list ("?").
     */
    public String belongs(AbsContactItem item) {
        return "?";
    }
}
