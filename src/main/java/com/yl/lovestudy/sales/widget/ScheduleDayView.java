/*
 * Draws one calendar day cell straight onto a shared canvas instead of through the view tree.
 * drawDay stores the Day, restyles the inner text view from the date, today's date and the
 * schedule cache, and then measures itself. It then shifts the canvas to the cell's grid column
 * and row and draws there. Today is checked first, then in-month days by schedule state, and days
 * outside the month are greyed.
 */
package com.yl.lovestudy.sales.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.calendar.view.Day;

import calendarcell.CalendarDayCell;
import calendardata.CalendarDataCache;
import calendarmodel.CalendarDate;
import calendarstate.MonthPosition;

public class ScheduleDayView
        extends LinearLayout
        implements CalendarDayCell {

    public TextView dayText;

    public Day day;

    /**
     * Compared through toString for the label and through formatDate for the highlight.
     */
    public final CalendarDate today = new CalendarDate();
    public Context context;

    public ScheduleDayView(Context context) {
        super(context);
        setupLayoutResource(R.layout.item_view_day_view);
        this.context = context;
    }

    private void setupLayoutResource(int index) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(index, this, true);
        dayText = (TextView) layout.findViewById(R.id.de_tv_day);
        dayText.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        dayText.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public CalendarDayCell copy() {
        // Returns a blank cell from the same context; no Day is carried over, so the copy stays
        // unstyled until drawDay runs on it.
        ScheduleDayView dayView = new ScheduleDayView(context);
        return dayView;
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;

        updateDayStyle();

        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Save and restore keep this translation from leaking into the next cell drawn on the same
        // canvas.
        int state = canvas.save();
        // Example: canvas 700 px wide, cell 60 px wide and 50 px tall, column 3, row 2 gives a
        // shift of (3*100+20, 2*50) = (320, 100).
        canvas.translate(calculateOffsetX(canvas, day), day.getRow() * getMeasuredHeight());
        draw(canvas);
        canvas.restoreToCount(state);
    }

    // Centers the cell horizontally within its column of a seven-day week
    public final int calculateOffsetX(Canvas canvas, Day day) {
        int cellWidth = canvas.getWidth() / 7;
        // Integer division; a view wider than the cell gives a negative margin and shifts left.
        int cellHorizontalMargin = (cellWidth - getMeasuredWidth()) / 2;
        return day.getColumn() * cellWidth + cellHorizontalMargin;
    }


    public void updateDayStyle() {
        if (day == null)
            return;
        CalendarDate date = day.getDate();
        if (date != null) {
            // Today shows the literal label "今" instead of its day number.
            if (date.toString().equals(today.toString()))
                dayText.setText("今");
            else
                dayText.setText(date.day + "");

        }
        MonthPosition position = day.getMonthPosition();

        // Tested before month position, so today's highlight wins even on a day shown from a
        // neighbouring month.
        if (date.formatDate().equals(today.formatDate())) {
            dayText.setBackgroundResource(R.drawable.bg_calendar_select_today);
            dayText.setTextColor(Color.parseColor("#ffffff"));

        } else if (position == null || position != MonthPosition.NEXT_MONTH
                && position != MonthPosition.PAST_MONTH) {
            // A cached state of "正常" gets the filled schedule style; any other state, null
            // included, looks like a day with no entry.
            if (CalendarDataCache.getScheduleMap().containsKey(date.toString())) {
                String state = CalendarDataCache.getScheduleMap().get(date.formatDate());

                if ("正常".equals(state)) {
                    dayText.setBackgroundResource(R.drawable.bg_calendar_schedule_normal);
                    dayText.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    dayText.setBackgroundResource(R.drawable.bg_calendar_select_enable);
                    dayText.setTextColor(Color.parseColor("#111111"));

                }
            } else {
                dayText.setBackgroundResource(R.drawable.bg_calendar_select_enable);
                dayText.setTextColor(Color.parseColor("#111111"));

            }
        } else {
            // Days of the previous or next month are greyed out
            dayText.setBackground(null);
            dayText.setTextColor(Color.parseColor("#d5d5d5"));

        }


    }
}
