package com.yl.lovestudy.sales.popup;

import android.view.View;

import java.util.Date;

/**
 * The hour picker's answers: a time chosen (confirmed), a time turned to, the picker cancelled.
 */
public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View view);

    void onTimeChanged(Date date);

    void onCancel();
}
