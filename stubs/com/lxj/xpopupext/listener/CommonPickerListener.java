// Stand-in for XPopupExt (com.github.li-xiaojun:XPopupExt), not served by any registry: only the members this app calls.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    void onItemSelected(int index, String data);

    void onCancel();
}
