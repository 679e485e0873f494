/*
 * Shows one person's attendance by month: a paged calendar marks each day's sign status, and a
 * two-row list shows the chosen day's sign-in and sign-out against the working hours. The
 * presenter is built from the launching intent and fetches the default hours, the day's records
 * and the month statuses. It answers through the update methods below. selectedDate holds the
 * year-month of the page in view: onPageSelected writes it and updateCalendar reads it to discard
 * replies for other months. Moving forward past the current month is turned off.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.TeacherSignAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.yl.lovestudy.bean.TeacherSignSimple;
import com.yl.lovestudy.widget.calendar.component.CalendarComponent;
import com.yl.lovestudy.widget.calendar.component.CalendarViewAdapter;
import com.yl.lovestudy.widget.calendar.view.Calendar;
import com.yl.lovestudy.widget.calendar.view.DayView;
import com.yl.lovestudy.widget.calendar.view.MonthPager;

import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.yl.lovestudy.widget.calendar.util.CalendarDataCache;

import com.yl.lovestudy.widget.calendar.interf.CalendarEventListener;

import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import com.yl.lovestudy.mvp.contract.TeacherSignContract;

import com.yl.lovestudy.mvp.presenter.TeacherSignPresenter;

public class TeacherSignActivity extends BaseActivity<TeacherSignContract.Presenter> implements TeacherSignContract.View, CalendarEventListener, MonthPager.OnPageChangeListener {

    @BindView(R.id.calendar_view)
    public MonthPager mCalendarView;
    @BindView(R.id.iv_next)
    public ImageView mIvNext;

    @BindView(R.id.tv_time)
    public TextView mTvTime;//顶部的日历时间
    @BindView(R.id.tv_cur_date)
    public TextView mTvCurDate;
    @BindView(R.id.tv_sign_num)
    public TextView mTvSignNum;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Built in initView; onPageSelected reads its calendars to find which month a page shows.
     */
    public CalendarViewAdapter calendarAdapter;
    public TeacherSignAdapter signAdapter;
    /**
     * The day's two slots that the list shows: the sign-in and the sign-out.
     */
    public final List<TeacherSignSimple> signList = new ArrayList<>();
    public String selectedDate;
    /**
     * Set in initData from DateUtil.getTime("yyyyMM") and compared numerically with a page's
     * getYM() to tell earlier, current and later months apart.
     */
    public int todayYearMonth;

    /**
     * Fades neighbouring months by offset: 0 gives alpha 1, ±0.75 gives sqrt(0.25) = 0.5, ±1 and
     * beyond give 0.
     */
    public static void transformPage(View page, float position) {
        page.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position))));
    }


    @OnClick(R.id.iv_next)
    public void onMIvNextClicked() {
        // Moves one page ahead; the arrow is hidden from the current month on by onPageSelected,
        // but this handler itself does no check.
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1);
    }

    @OnClick(R.id.iv_pro)
    public void onMIvProClicked() {
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1);
    }

    /**
     * Makes onWindowFocusChanged run onMenuClicked only on the first focus gain, not every time
     * the window regains focus.
     */
    public boolean menuShown = false;
    @Override
    public void onMenuClicked() {
        // Moves the calendar to a new no-argument CalendarDate, shows its year-month in the header
        // and requests that day's records.
        CalendarDate calendarDate = new CalendarDate();
        calendarAdapter.setPageDate(calendarDate);
        mTvTime.setText(calendarDate.getStr_YM());
        presenter.getDaySign(calendarDate);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !menuShown) {
            onMenuClicked();
            menuShown = true;
        }
    }

    @Override
    public void createPresenter() {
        // The calendar cache is initialised before the presenter and, later, the calendar adapter
        // are created.
        CalendarDataCache.init();
        presenter = new TeacherSignPresenter(this, getIntent());
    }

    @Override
    public void initData() {
        // selectedDate is set before the first getMonthSign, so that reply matches in
        // updateCalendar and is drawn.
        todayYearMonth = DateUtil.getTime("yyyyMM");
        CalendarDate calendarDate = new CalendarDate();
        selectedDate = calendarDate.getStr_YM();
        presenter.getDefaultAmAndPmTime();
        presenter.getDaySign(calendarDate);
        presenter.getMonthSign(calendarDate);
    }

    @Override
    public void updateCalendar(String yearMonth, HashMap<String, String> signStatus) {

        // Only a reply matching selectedDate is stored and redraws. A late reply for a month
        // already paged away from leaves the view alone.
        if (yearMonth.equals(selectedDate)) {
            calendarAdapter.setStatusMap(signStatus);
            calendarAdapter.refresh();
        }


    }

    @Override
    public void initView() {
        setTitle(presenter.getPeopleName() + "考勤情况");
        setMenuText("今天");

        calendarAdapter = new CalendarViewAdapter(this, this, CalendarComponent.CalendarMode.MONTH,
                new DayView(this));
        calendarAdapter.setWeekStartDay(CalendarComponent.Weekday.Monday);
        mCalendarView.setAdapter(calendarAdapter);
        // Starting at START_POSITION lets onPageSelected turn any page position into a calendar
        // index by modulo.
        mCalendarView.setCurrentItem(MonthPager.START_POSITION);
        // Every page's fade is computed by transformPage from its offset.
        mCalendarView.setPageTransformer(false, (page, position) -> transformPage(page, position));
        // Registering here makes onPageSelected refresh the header, arrows and data on each page
        // change.
        mCalendarView.addOnPageChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        int padding = getResources().getDimensionPixelSize(R.dimen.calendar_padding);
        //设置top的分割线
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.divider), 1, padding,padding));
        // The adapter shares signList, which slot fills lazily, so it starts empty until the
        // presenter first answers.
        signAdapter = new TeacherSignAdapter(this, signList);
        mRecyclerView.setAdapter(signAdapter);

    }

    @Override
    public void onSelectDate(CalendarDate seedDate) {
        // A tapped day only reloads that day's records; month statuses stay as they were.
        presenter.getDaySign(seedDate);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the base class's dialog also calls the presenter's onStop.
        presenter.onStop();
    }


    @Override
    public void updateCurSelectDay(String curDate) {
        mTvCurDate.setText(curDate);
    }

    @Override
    public void updateSignNum(String signNum) {
        mTvSignNum.setText(signNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_sign;
    }

    public void refreshSignList() {
        // The null check covers presenter replies that arrive before initView has built the
        // adapter.
        if (signAdapter != null) {
            signAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        ArrayList<Calendar> calendars = calendarAdapter.getCalendars();
        // With no calendars yet, a page change is ignored and selectedDate keeps its old value.
        if (calendars == null || calendars.size() == 0) {
            return;
        }
        // Pages map onto the adapter's calendars cyclically; for example, with 3 calendars,
        // position 10 gives index 1.
        int index = position % calendars.size();
        if (calendars.get(index) == null)
            return;

        CalendarDate seedDate = calendars.get(index).getSeedDate();
        selectedDate = seedDate.getStr_YM();
        mTvTime.setText(selectedDate);
        // Swiping and the next arrow are enabled only for months earlier than todayYearMonth; on
        // the current month both are off.
        mCalendarView.setScrollable(seedDate.getYM() < todayYearMonth);
        if (seedDate.getYM() < todayYearMonth) {
            mIvNext.setVisibility(View.VISIBLE);
        } else {
            mIvNext.setVisibility(View.INVISIBLE);
        }
        // selectedDate was updated above, so this month's reply passes the check in updateCalendar
        // while replies for the page just left are dropped.
        presenter.getMonthSign(seedDate);

        // On the current month the day list shows the day from a new CalendarDate; on an earlier
        // month it shows the 1st of that month.
        if (seedDate.getYM() == todayYearMonth) {
           CalendarDate  calendarDate = new CalendarDate();
            presenter.getDaySign(calendarDate);
        } else {
            CalendarDate firstDate = new CalendarDate(seedDate.getYear(),seedDate.getMonth(), 1);
            presenter.getDaySign(firstDate);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // The main contract's view: the working hours and the day's sign-in and sign-out fill the two
    // rows of the list.

    private TeacherSignSimple slot(int index, String type) {
        // On first use, padding creates both rows: row 0 typed as the start of work and row 1 as
        // the end. Afterwards this is a plain lookup by index; for example, an empty list gains
        // two items before get(0) returns the first.
        while (signList.size() < 2) {
            TeacherSignSimple item = new TeacherSignSimple();
            item.setType(signList.isEmpty() ? TeacherSignAdapter.AM_START_TYPE : TeacherSignAdapter.PM_END_TYPE);
            signList.add(item);
        }
        return signList.get(index);
    }

    /**
     * The presenter hands the start of work first, then its end.
     */
    @Override
    public void updateDefaultAmAndPmTime(String amTime, String pmTime) {
        slot(0, TeacherSignAdapter.AM_START_TYPE).setSignReferenceTime(amTime);
        slot(1, TeacherSignAdapter.PM_END_TYPE).setSignReferenceTime(pmTime);
        refreshSignList();
    }

    @Override
    public void updateSignIn(String textDate, String textYear, String picture) {
        TeacherSignSimple item = slot(0, TeacherSignAdapter.AM_START_TYPE);
        // The three strings go, in order, into the row's sign time, address and status, and the
        // list is then redrawn.
        item.setSignTime(textDate);
        item.setAddress(textYear);
        item.setStatus(picture);
        refreshSignList();
    }

    @Override
    public void updateSignOut(String textDate, String textYear, String picture) {
        // Same as updateSignIn but for row 1, the end-of-work entry.
        TeacherSignSimple item = slot(1, TeacherSignAdapter.PM_END_TYPE);
        item.setSignTime(textDate);
        item.setAddress(textYear);
        item.setStatus(picture);
        refreshSignList();
    }
}
