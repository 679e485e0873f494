/*
 * Builds and draws one month page: setDate turns a date into forty-two Day cells, six rows of
 * seven, starting a computed number of days before the first of that date's month. onDraw hands
 * each cell to the day renderer. A lifted finger is mapped back to a cell by splitting the view
 * into an even grid, and that cell's date goes to the event listener before the adapter listener
 * is asked to refresh.
 */
package com.yl.lovestudy.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.yl.lovestudy.widget.calendar.component.CalendarComponent;
import com.yl.lovestudy.widget.calendar.interf.AdapterSelectListener;
import com.yl.lovestudy.widget.calendar.interf.CalendarDayCell;
import com.yl.lovestudy.widget.calendar.interf.CalendarEventListener;
import com.yl.lovestudy.widget.calendar.model.CalendarDate;
import com.yl.lovestudy.widget.calendar.model.MonthPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * A month page of the calendar: six weeks of seven days around the seed date's month, each drawn
 * by the day renderer; a tap on a day tells the listener.
 */
public class Calendar extends View {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarEventListener eventListener;
    private final CalendarComponent component;
    private AdapterSelectListener adapterSelectListener;
    private CalendarDayCell dayRenderer;
    private CalendarDate seedDate = new CalendarDate();
    /**
     * Cells are stored in row-major order, so a cell's index is row * 7 + column; getDayAt depends
     * on that order and on there being exactly 42.
     */
    private final List<Day> days = new ArrayList<>();
    private int currentRow;

    public Calendar(Context context, CalendarEventListener eventListener, CalendarComponent component) {
        super(context);
        this.eventListener = eventListener;
        this.component = component;
        // The default-constructed date fills the grid at once, so the page holds 42 cells from
        // construction on.
        setDate(seedDate);
    }

    public void setOnAdapterSelectListener(AdapterSelectListener listener) {
        adapterSelectListener = listener;
    }

    public void setDayRenderer(CalendarDayCell dayRenderer) {
        this.dayRenderer = dayRenderer;
    }

    public CalendarComponent.CalendarMode getCalendarType() {
        return component.getCalendarMode();
    }

    public void setCurrentRow(int row) {
        currentRow = row;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void setDate(CalendarDate date) {
        seedDate = date;
        days.clear();
        CalendarDate first = new CalendarDate(date.getYear(), date.getMonth(), 1);
        // Offset is how many previous-month cells lead the grid. For example, a weekday value of 3
        // gives (3 + 6) % 7 = 2 with a Monday start, and 3 with any other start.
        int offset = component.getWeekStartDay() == CalendarComponent.Weekday.Monday
                ? (first.getWeekday() + 6) % 7 : first.getWeekday();
        CalendarDate start = first.plusDays(-offset);
        for (int i = 0; i < ROWS * COLUMNS; i++) {
            CalendarDate day = start.plusDays(i);
            // Each cell is classed by comparing its getYM value with that of the first of the
            // month: lower is PAST_MONTH and higher is NEXT_MONTH.
            MonthPosition position = day.getYM() < first.getYM() ? MonthPosition.PAST_MONTH
                    : day.getYM() > first.getYM() ? MonthPosition.NEXT_MONTH : MonthPosition.CURRENT_MONTH;
            days.add(new Day(day, i / COLUMNS, i % COLUMNS, position));
        }
        invalidate();
    }

    public void refreshView() {
        invalidate();
    }

    public void resetSelection() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dayRenderer == null) return;
        for (Day day : days) {
            dayRenderer.drawDay(canvas, day);
        }
    }

    /**
     * The day under a point of the page.
     */
    public Day getDayAt(float x, float y) {
        // Before layout the size is zero and no cell can be chosen, so null comes back.
        if (getWidth() == 0 || getHeight() == 0) return null;
        // Points are clamped into the grid. On a 700-pixel-wide view a cell is 100 wide, so x =
        // 350 gives column 3, while x = 750 is pinned to 6 and a negative x to 0.
        int column = Math.max(0, Math.min(COLUMNS - 1, (int) (x / (getWidth() / (float) COLUMNS))));
        int row = Math.max(0, Math.min(ROWS - 1, (int) (y / (getHeight() / (float) ROWS))));
        return days.get(row * COLUMNS + column);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Day day = getDayAt(event.getX(), event.getY());
            if (day != null && eventListener != null) {
                eventListener.onSelectDate(day.getDate());
                if (adapterSelectListener != null) adapterSelectListener.onRefresh();
            }
        }
        // Returning true for every event keeps the whole gesture here, so the ACTION_UP arrives.
        return true;
    }
}
