// Stand-in for XPopupExt (com.github.li-xiaojun:XPopupExt), not served by any registry: only the members this app calls.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time picker: it shows the chosen time (at first the default one) with a cancel and a
 * confirm button; confirm hands the time to the listener. The wheels are not drawn; setDate
 * chooses a time within the range as turning them would.
 */
public class TimePickerPopup extends BasePopupView {
    public enum Mode {Y, YM, YMD, YMDHM, YMDHMS}

    private Mode mode = Mode.YMD;
    private Calendar date = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private TimePickerListener listener;
    private final TextView text;

    public TimePickerPopup(Context context) {
        super(context, true, false, false);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        text = new TextView(context);
        panel.addView(text);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        panel.addView(cancel);
        Button confirm = new Button(context);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTimeConfirm(date.getTime(), v);
        });
        panel.addView(confirm);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showDate();
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        showDate();
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.date = (Calendar) date.clone();
        showDate();
        return this;
    }

    /** The years the picker offers, as a date range from the first day of start to the last of end. */
    public TimePickerPopup setYearRange(int start, int end) {
        Calendar first = Calendar.getInstance();
        first.set(start, Calendar.JANUARY, 1);
        Calendar last = Calendar.getInstance();
        last.set(end, Calendar.DECEMBER, 31);
        return setDateRange(first, last);
    }

    public TimePickerPopup setDateRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Chooses a time, kept within the range.
     */
    public void setDate(Calendar chosen) {
        date = (Calendar) chosen.clone();
        if (start != null && date.before(start)) date = (Calendar) start.clone();
        if (end != null && date.after(end)) date = (Calendar) end.clone();
        showDate();
        if (listener != null) listener.onTimeChanged(date.getTime());
    }

    private void showDate() {
        String pattern;
        switch (mode) {
            case Y: pattern = "yyyy"; break;
            case YM: pattern = "yyyy-MM"; break;
            case YMD: pattern = "yyyy-MM-dd"; break;
            case YMDHM: pattern = "yyyy-MM-dd HH:mm"; break;
            default: pattern = "yyyy-MM-dd HH:mm:ss"; break;
        }
        text.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date.getTime()));
    }
}
