/*
 * Wraps the library's time picker popup so its setters return this subclass for chaining. It also
 * turns the library's listener into OnTimeSelectListener: a confirmed time goes to onTimeSelected,
 * a scrolled one to onTimeChanged, and a cancel to onCancel.
 */
package com.yl.lovestudy.sales.popup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.util.Calendar;
import java.util.Date;

/**
 * The time picker of a scheduled course: a day's hour and minute, kept within the range.
 */
public class HourTimePickerPopup extends TimePickerPopup {
    public enum PickerType {HM}

    public HourTimePickerPopup(Context context) {
        super(context);
    }

    public HourTimePickerPopup setDefaultTime(Calendar time) {
        setDefaultDate(time);
        return this;
    }

    /**
     * HM: the hour and minute of the day, shown with the day.
     */
    public HourTimePickerPopup setPickerType(PickerType type) {
        // Whatever type is given, HM being the only one, the mode set is
        // year-month-day-hour-minute; the argument is not read.
        setMode(Mode.YMDHM);
        return this;
    }

    @Override
    public HourTimePickerPopup setDateRange(Calendar start, Calendar end) {
        // Overridden only to return this subclass, so chained calls keep its own setters.
        super.setDateRange(start, end);
        return this;
    }

    public HourTimePickerPopup setOnTimeSelectListener(OnTimeSelectListener listener) {
        // The listener is captured as given; a null one fails only when the picker first calls
        // back.
        setTimePickerListener(new TimePickerListener() {
            @Override
            public void onTimeChanged(Date date) {
                listener.onTimeChanged(date);
            }

            @Override
            public void onTimeConfirm(Date date, View view) {
                listener.onTimeSelected(date, view);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
        return this;
    }
}
