// Stand-in for XPopupExt (com.lxj:xpopupext), not served by any registry: only the members this app calls.
package com.lxj.xpopupext.listener;

import android.view.View;

import java.util.Date;

/** What a time picker tells: a date turned to, the date confirmed, or nothing chosen. */
public interface TimePickerListener {
    void onTimeChanged(Date date);

    void onTimeConfirm(Date date, View view);

    void onCancel();
}
