/*
 * Feeds a ViewPager with an endless run of month or week pages while recycling just three Calendar
 * views, each page position mapping to view position % 3. The constructor builds the three views.
 * instantiateItem dates a view by offsetting pageDate by the distance between the requested
 * position and the static MonthPager.currentPage. setPrimaryItem records the shown position so
 * updatePages can re-date the current view and the views on either side of it. The static
 * sharedCache holds the page date, and the status map goes to CalendarDataCache, where DayView
 * reads it while drawing.
 */
package com.yl.lovestudy.widget.calendar.component;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.yl.lovestudy.widget.calendar.view.Calendar;
import com.yl.lovestudy.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

import com.yl.lovestudy.widget.calendar.interf.AdapterSelectListener;
import com.yl.lovestudy.widget.calendar.interf.CalendarDayCell;
import com.yl.lovestudy.widget.calendar.interf.CalendarEventListener;
import com.yl.lovestudy.widget.calendar.model.CalendarDate;
import com.yl.lovestudy.widget.calendar.util.CalendarDataCache;

public class CalendarViewAdapter extends PagerAdapter {

    /**
     * The three recycled page views, filled by initCalendars; setDayRenderers and the % 3 lookups
     * rely on it holding exactly three.
     */
    public ArrayList<Calendar> calendars = new ArrayList<>();

    /**
     * Static, so every adapter instance shares it; initCalendars resets it and setPageDate
     * replaces it with the page date.
     */
    public static CalendarDate sharedCache = new CalendarDate();

    /**
     * Date the current page is built around; neighbour pages are derived from it by month or week
     * offsets.
     */
    public CalendarDate pageDate;

    /**
     * Pager position last passed to setPrimaryItem; it starts from the pager's static current
     * page.
     */
    public int currentPosition = MonthPager.currentPage;

    public static CalendarDate getSharedCache() {
        return sharedCache;
    }

    public static void setSharedCache(CalendarDate sharedCache) {
        CalendarViewAdapter.sharedCache = sharedCache;
    }

    public CalendarComponent.CalendarMode calendarType = CalendarComponent.CalendarMode.MONTH;
    /**
     * Row shown in week mode, pushed to each week-mode view.
     */
    public int currentRow = 0;
    /**
     * Read whenever week starts are computed; setWeekStartDay only changes this field, while the
     * components took their value in initCalendars.
     */
    public CalendarComponent.Weekday weekStartDay = CalendarComponent.Weekday.Sunday;

    /**
     * The type is stored before initCalendars, but the components are built in MONTH mode
     * regardless; the renderer is set last because setDayRenderers indexes into the views
     * initCalendars creates.
     */
    public CalendarViewAdapter(Context context, CalendarEventListener eventListener, CalendarComponent.CalendarMode type,
                               CalendarDayCell dayRenderer) {
        super();
        this.calendarType = type;
        initCalendars(context, eventListener);
        setDayRenderers(dayRenderer);
    }

    public void refreshAll() {
        for (int i = 0; i < calendars.size(); i++) {
            calendars.get(i).refreshView();
        }
    }

    public ArrayList<Calendar> getCalendars() {
        return calendars;
    }

    /**
     * Resets the shared cache and page date to new CalendarDate values, then builds three views
     * wired so a mode change in any of them resets all of them and a refresh request redraws all
     * of them.
     */
    public final void initCalendars(Context context, CalendarEventListener eventListener) {
        setSharedCache(new CalendarDate());
        this.pageDate = new CalendarDate();
        for (int i = 0; i < 3; i++) {
            CalendarComponent component = new CalendarComponent();
            component.setCalendarMode(CalendarComponent.CalendarMode.MONTH);
            component.setWeekStartDay(weekStartDay);
            Calendar calendar = new Calendar(context, eventListener, component);
            calendar.setOnAdapterSelectListener(new AdapterSelectListener() {
                @Override
                public void onModeChanged() {
                    updateCalendars();
                }

                @Override
                public void onRefresh() {
                    refreshAll();
                }
            });
            calendars.add(calendar);
        }
    }

    /**
     * Clears the selection on every view and moves any view in week mode to currentRow.
     */
    public void updateCalendars() {
        for (int i = 0; i < calendars.size(); i++) {
            Calendar calendar = calendars.get(i);
            calendar.resetSelection();
            if (calendar.getCalendarType() == CalendarComponent.CalendarMode.WEEK) {
                calendar.setCurrentRow(currentRow);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(container);
    }

    public void refresh() {
        updatePages();
    }

    /**
     * Stores the date, shares it statically, then re-dates all three views around it.
     */
    public void setPageDate(CalendarDate date) {
        this.pageDate = date;
        setSharedCache(pageDate);
        updatePages();
    }

    /**
     * In month mode, currentPosition 7 with a mid-March pageDate puts March on view 1, February
     * 1st on view 0 and April 1st on view 2. In week mode the current view takes pageDate as is,
     * and its neighbours take the start of the week before and the week after.
     */
    public final void updatePages() {
        if (calendarType == CalendarComponent.CalendarMode.WEEK) {
            int currentPagerIndex;
            // Keeps the pager's static current page in step, so instantiateItem measures its
            // offsets from the same position.
            MonthPager.currentPage = currentPosition;
            currentPagerIndex = currentPosition % 3;

            Calendar currentPager = calendars.get(currentPagerIndex);
            currentPager.setDate(this.pageDate);
            currentPager.setCurrentRow(currentRow);

            // Start of the previous week, aligned to Sunday or Monday as weekStartDay chooses.
            Calendar prevPager = calendars.get((currentPosition - 1) % 3);
            CalendarDate prevDate = this.pageDate.plusWeeks(-1);
            if (weekStartDay == CalendarComponent.Weekday.Sunday) {
                prevPager.setDate(CalendarDataCache.getSundayWeekStart(prevDate));
            } else {
                prevPager.setDate(CalendarDataCache.getMondayWeekStart(prevDate));
            }
            prevPager.setCurrentRow(currentRow);

            Calendar nextPager = calendars.get((currentPosition + 1) % 3);
            CalendarDate nextDate = this.pageDate.plusWeeks(1);
            if (weekStartDay == CalendarComponent.Weekday.Sunday) {
                nextPager.setDate(CalendarDataCache.getSundayWeekStart(nextDate));
            } else {
                nextPager.setDate(CalendarDataCache.getMondayWeekStart(nextDate));
            }
            nextPager.setCurrentRow(currentRow);
        } else {
            int currentPagerIndex ;
            MonthPager.currentPage = currentPosition;
            currentPagerIndex = currentPosition % 3;

            Calendar currentPager = calendars.get(currentPagerIndex);
            currentPager.setDate(this.pageDate);

            Calendar prevPager = calendars.get((currentPosition - 1) % 3);
            CalendarDate prevDate = this.pageDate.plusMonths(-1);
            // Neighbouring months are pinned to their first day.
            prevDate.setDay(1);
            prevPager.setDate(prevDate);

            Calendar nextPager = calendars.get((currentPosition + 1) % 3);
            CalendarDate nextDate = this.pageDate.plusMonths(1);
            nextDate.setDay(1);
            nextPager.setDate(nextDate);
        }
    }

    /**
     * Positions 0 and 1 get no page. Otherwise the view at position % 3 is dated by its offset
     * from MonthPager.currentPage: in month mode, position 12 with currentPage 10 gives pageDate
     * plus two months, set to day 1.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("ldf", "instantiateItem");
        if (position < 2) {
            return null;
        }
        Calendar pagerView = calendars.get(position % calendars.size());
        if (calendarType == CalendarComponent.CalendarMode.MONTH) {
            CalendarDate date = pageDate.plusMonths(position - MonthPager.currentPage);
            date.setDay(1);
            pagerView.setDate(date);
        } else {
            CalendarDate date = pageDate.plusWeeks(position - MonthPager.currentPage);
            if (weekStartDay == CalendarComponent.Weekday.Sunday) {
                pagerView.setDate(CalendarDataCache.getSundayWeekStart(date));
            } else {
                pagerView.setDate(CalendarDataCache.getMondayWeekStart(date));
            }
            pagerView.setCurrentRow(currentRow);
        }
        // group view
        if (container.getChildCount() == calendars.size()) {
            // When the container already holds three children, this slot's view is detached so it
            // can be added again below.
            container.removeView(calendars.get(position % 3));
        }
        // While there is room it is added at index 0; otherwise it goes in at index position % 3.
        if (container.getChildCount() < calendars.size()) {
            container.addView(pagerView, 0);
        } else {
            container.addView(pagerView, position % 3);
        }
        return pagerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public int getCount() {
        // An effectively unbounded count lets the pager scroll either way for as long as the user
        // likes, though only three views back it.
        return Integer.MAX_VALUE;
    }

    /**
     * View 0 takes the given renderer and views 1 and 2 take copies from copy(), so no two views
     * share a renderer instance.
     */
    public void setDayRenderers(CalendarDayCell dayRenderer) {
        this.calendars.get(0).setDayRenderer(dayRenderer);
        this.calendars.get(1).setDayRenderer(dayRenderer.copy());
        this.calendars.get(2).setDayRenderer(dayRenderer.copy());
    }

    public void setStatusMap(HashMap<String, String> statusMap) {
        // The map is stored in CalendarDataCache, which all day cells read, rather than in this
        // adapter.
        CalendarDataCache.setStatusMap(statusMap);
    }

    public void setWeekStartDay(CalendarComponent.Weekday weekStart) {
        this.weekStartDay = weekStart;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Log.e("ldf", "setPrimaryItem");
        super.setPrimaryItem(container, position, object);
        // Records the shown position; updatePages reads it to pick the current view.
        this.currentPosition = position;
    }


}
