// Stand-in for XPopupExt (com.lxj:xpopupext), not served by any registry: only the members this app calls.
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
 * A date and time picker: it shows the chosen date (the default one, within the range) and
 * confirms it; no wheels.
 */
public class TimePickerPopup extends BasePopupView {

    public enum Mode {Y, YM, YMD, YMDHM, YMDHMS}

    private Mode mode = Mode.YMD;
    private Calendar date = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private TimePickerListener listener;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.date = (Calendar) date.clone();
        return this;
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


    @Override
    protected void onCreate() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(0xFFFFFFFF);
        TextView text = new TextView(getContext());
        String pattern = mode == Mode.YMDHMS ? "yyyy-MM-dd HH:mm:ss" : mode == Mode.YMDHM ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        text.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(date.getTime()));
        panel.addView(text);
        Button confirm = new Button(getContext());
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Calendar chosen = date;
            if (start != null && chosen.before(start)) chosen = start;
            if (end != null && chosen.after(end)) chosen = end;
            if (listener != null) listener.onTimeConfirm(chosen.getTime(), v);
            dismiss();
        });
        panel.addView(confirm);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
