// Stand-in for XPopupExt (com.lxj:xpopupext), not served by any registry: only the members this app calls.
package com.lxj.xpopupext.listener;

/** What a list picker tells: the text picked, or nothing. */
public interface CommonPickerListener {
    void onItemSelected(int index, String data);

    void onCancel();
}
