// Stand-in for XPopupExt (com.github.li-xiaojun:XPopupExt), not served by any registry: only the members this app calls.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/** Year, month and day wheels (NumberPickers) and a confirm button at the bottom of the screen. */
public class TimePickerPopup extends CenterPopupView {

    private Calendar date = Calendar.getInstance();
    private int startYear;
    private int endYear;
    private TimePickerListener listener;

    public TimePickerPopup(Context context) {
        super(context);
        startYear = date.get(Calendar.YEAR) - 10;
        endYear = date.get(Calendar.YEAR) + 10;
    }

    public TimePickerPopup setDefaultDate(Calendar calendar) {
        date = (Calendar) calendar.clone();
        return this;
    }

    public TimePickerPopup setYearRange(int start, int end) {
        startYear = start;
        endYear = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(wheel(startYear, endYear, Calendar.YEAR, 0));
        wheels.addView(wheel(1, 12, Calendar.MONTH, 1));
        wheels.addView(wheel(1, 31, Calendar.DAY_OF_MONTH, 0));
        box.addView(wheels);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.BLACK);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(20, 20, 20, 20);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onTimeConfirm(date.getTime(), v);
            }
        });
        box.addView(confirm);
        return box;
    }

    private NumberPicker wheel(int min, int max, int field, int offset) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, date.get(field) + offset)));
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            date.set(field, newValue - offset);
            if (listener != null) {
                listener.onTimeChanged(date.getTime());
            }
        });
        return picker;
    }
}
