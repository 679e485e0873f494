// Stand-in for XPopupExt (com.github.li-xiaojun:XPopupExt), not served by any registry: only the members this app calls.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    default void onCancel() {
    }
}
