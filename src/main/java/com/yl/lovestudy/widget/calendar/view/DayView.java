/*
 * A day cell that paints itself straight onto the calendar's canvas. drawDay binds the date's text
 * and colours onto an inflated text view, measures and lays out the cell at its natural size, and
 * draws it shifted to its column and row. bindDay picks the look in this order: today's date, then
 * a day from the next or past month, then the day's entry in CalendarDataCache's status map, and
 * finally a default look.
 */
package com.yl.lovestudy.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.calendar.interf.CalendarDayCell;
import com.yl.lovestudy.widget.calendar.model.CalendarDate;
import com.yl.lovestudy.widget.calendar.model.MonthPosition;
import com.yl.lovestudy.widget.calendar.util.CalendarDataCache;

public class DayView extends LinearLayout implements CalendarDayCell {

    /**
     * Captured once when the cell is created; every comparison with today uses this value.
     */
    public final CalendarDate today = new CalendarDate();

    public Context context;
    public Day day;

    public TextView dayText;

    public DayView(Context context) {
        super(context);
        setupLayoutResource(R.layout.item_calendar_day);
        this.context = context;
    }

    private void setupLayoutResource(int layoutResource) {
        // Inflates the layout into this view, then gives the text view an unconstrained measure
        // and a layout from this view's measured size.
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, this, true);
        dayText = (TextView) view.findViewById(R.id.tv_day);
        dayText.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
        dayText.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public CalendarDayCell copy() {
        // Returns a fresh cell on the same context, so each calendar page draws with its own cell.
        return new DayView(context);
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        // One cell draws every day of a page: it is rebound, remeasured and drawn each time, and
        // the canvas save and restore keep the translation from carrying over to the next day.
        this.day = day;
        // bind
        bindDay();
        measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // draw
        int saveCount = canvas.save();
        int x = computeX(canvas, day);
        int row = day.getRow();
        // Rows are stacked by the cell's measured height, so row 2 with a 40px cell starts at y
        // 80.
        int y = getMeasuredHeight() * row;
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Centres the cell within its seventh of the canvas width: a 700px canvas gives 100px columns,
     * so a 60px cell in column 3 lands at 300 + 20 = 320.
     */
    public final int computeX(Canvas canvas, Day day) {
        int width = canvas.getWidth() / 7;
        int columnCenter = width * day.getColumn();
        int dateCenterDepart = width - getMeasuredWidth();
        int offset = dateCenterDepart / 2;
        return columnCenter + offset;
    }

    public void bindDay() {
        if (this.day == null) {
            return;
        }
        /*日期信息**/
        CalendarDate date = this.day.getDate();
        if (date != null) {
            if (date.toString().equals(today.toString())) {
                // Today's date shows a fixed one-character label instead of its number.
                dayText.setText("今");
            } else {
                dayText.setText(date.day + "");
            }
        }
        MonthPosition monthPosition = this.day.getMonthPosition();
        // Today's look takes precedence over month position and status.
        if (date.toDateKey().equals(today.toDateKey())) {//当天
            dayText.setBackgroundResource(R.drawable.shape_calendar_today);
            dayText.setTextColor(Color.parseColor("#ffffff"));
        } else if ((monthPosition != null && monthPosition == MonthPosition.NEXT_MONTH) || monthPosition == MonthPosition.PAST_MONTH) {
            dayText.setBackground(null);
            dayText.setTextColor(Color.parseColor("#d5d5d5"));
        } else {
            // A known status picks one of the status shapes with white text; an unknown status or
            // a day missing from the map gets the default shape and dark text.
            if (CalendarDataCache.getStatusMap().containsKey(date.toString())) {
                String status = CalendarDataCache.getStatusMap().get(date.toDateKey());
                if ("正常".equals(status)) {
                    dayText.setBackgroundResource(R.drawable.shape_sign_normal);
                    dayText.setTextColor(Color.parseColor("#ffffff"));
                } else if ("迟到".equals(status)) {
                    dayText.setBackgroundResource(R.drawable.shape_sign_late);
                    dayText.setTextColor(Color.parseColor("#ffffff"));
                }  else if ("早退".equals(status)) {
                    dayText.setBackgroundResource(R.drawable.shape_sign_late);
                    dayText.setTextColor(Color.parseColor("#ffffff"));
                } else if ("签到异常".equals(status)) {
                    dayText.setBackgroundResource(R.drawable.shape_sign_abnormal);
                    dayText.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    dayText.setBackgroundResource(R.drawable.shape_day_default);
                    dayText.setTextColor(Color.parseColor("#111111"));
                }

            } else {
                dayText.setBackgroundResource(R.drawable.shape_day_default);
                dayText.setTextColor(Color.parseColor("#111111"));
            }
        }
    }

}
