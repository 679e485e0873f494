/*
 * Shows a month calendar pager above a swipeable list of one day's courses, and lets the teacher
 * add, edit or delete courses on today or a later day. Two strings are shared state. dateText is
 * the chosen day and selectedDate is the shown month. Paging to another month or tapping a day
 * changes them, and refreshDateTitle then reloads that day's courses and decides whether the add
 * button shows. The add button's visibility is then the gate for both editing and deleting. The
 * presenter fills its lists and calls back refreshCourses and onRefreshRequested. Event-bus
 * messages trigger reloads.
 */
package com.yl.lovestudy.sales.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yl.lovestudy.sales.contract.CurriculumSchedulePresenter;
import com.yl.lovestudy.sales.contract.CurriculumScheduleView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.sales.event.CourseChangedEvent;
import com.yl.lovestudy.sales.event.CurriculumRefreshEvent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.TeacherCourseAdapter;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.widget.calendar.component.CalendarComponent;
import com.yl.lovestudy.widget.calendar.component.CalendarViewAdapter;
import com.yl.lovestudy.widget.calendar.view.Calendar;
import com.yl.lovestudy.widget.calendar.view.DayView;
import com.yl.lovestudy.widget.calendar.view.MonthPager;

import com.yl.lovestudy.sales.presenter.CurriculumSchedulePresenterImpl;

import com.yl.lovestudy.widget.calendar.util.CalendarDataCache;

import com.yl.lovestudy.widget.calendar.interf.CalendarEventListener;

import com.yl.lovestudy.widget.calendar.model.CalendarDate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.utils.DateUtil;
import com.lxj.xpopup.XPopup;
import com.yl.lovestudy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import androidx.viewpager.widget.ViewPager;

public class TeacherCurriculumScheduleActivity extends BaseActivity<CurriculumSchedulePresenter>
    implements CurriculumScheduleView, CalendarEventListener
    , ViewPager.OnPageChangeListener {
    @BindView(R.id.mCalendarView)
    public MonthPager mCalendarView;
    @BindView(R.id.mIvNext)
    public ImageView mIvNext;
    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.rvCourse)
    public SwipeRecyclerView rvSubscribeCourse;

    public String dateText;
    public CalendarViewAdapter calendarAdapter;
    public TeacherCourseAdapter courseAdapter;
    public CalendarDate seedDate;
    /**
     * The current month as a yyyyMM int, with the year in the digits above the hundreds place, so
     * adding 100 gives the same month one year later.
     */
    public int currentYearMonth;
    public String selectedDate;

    @Override
    public void initPresenter() {
        // This registration pairs with the unregister in onDestroy, and without it onMessageEvent
        // never receives events.
        EventBus.getDefault().register(this);
        // Empties the shared calendar data cache before this screen builds its pages.
        CalendarDataCache.clear();
        presenter = new CurriculumSchedulePresenterImpl(this);
    }

    @Override
    public void initData() {
        // Both strings below come from the same no-argument CalendarDate: dateText is its
        // year-month-day form and selectedDate its year-month form.
        currentYearMonth = DateUtil.getTime("yyyyMM");
        seedDate = new CalendarDate();
        dateText = seedDate.getStr_YMD();
        selectedDate = seedDate.getStr_YM();

        mTvTime.setText(selectedDate);
        // initData needs the bound views and the presenter to exist, because refreshDateTitle
        // writes to tvDate and fab and asks the presenter for the day's courses.
        refreshDateTitle();
        // Only the month is requested here; refreshDateTitle on the line above has already
        // requested the day's courses.
        presenter.loadMonthData(selectedDate);
    }

    @Override
    public void initView() {
        setTitle("课程安排");
        calendarAdapter = new CalendarViewAdapter(
                this,
                this,
                CalendarComponent.CalendarMode.MONTH,
                new DayView(this));
        calendarAdapter.setWeekStartDay(CalendarComponent.Weekday.Monday);
        mCalendarView.setAdapter(calendarAdapter);
        mCalendarView.setCurrentItem(MonthPager.START_POSITION);
        // Pages fade as they slide: alpha is sqrt(1 - |position|). That gives 1 at the centre,
        // about 0.71 half-way and 0 one page away or further.
        mCalendarView.setPageTransformer(false, (page, position) -> {
            page.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position))));
        });
        // The activity is its own page listener, so each settled page updates the month title, the
        // arrow and the selected day.
        mCalendarView.addOnPageChangeListener(this);
        mCalendarView.setScrollable(true);
        mIvNext.setVisibility(View.VISIBLE);

        initCourseList();
    }

    @Override
    public void refreshCourses() {
        // The presenter's current list replaces the whole adapter contents.
        courseAdapter.setList(presenter.getCourseList());
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        // A day tap changes only dateText; selectedDate and the month title stay as they are.
        dateText = date.getStr_YMD();
        refreshDateTitle();
    }

    public final void initCourseList() {
        courseAdapter = new TeacherCourseAdapter();
        rvSubscribeCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row gets two right-side items, Edit at menu index 0 and Delete at index 1, each
        // 100dp wide and 45dp high. The click listener below relies on this order.
        rvSubscribeCourse.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            rightMenu.setOrientation(SwipeMenu.HORIZONTAL);
            SwipeMenuItem editItem = new SwipeMenuItem(mContext)
                    .setBackgroundColorResource(R.color.schedule_edit)
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(DisplayUtils.dip2px(mContext, 100))
                    .setHeight(DisplayUtils.dip2px(mContext, 45));

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColorResource(R.color.red_already)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(DisplayUtils.dip2px(mContext, 100))
                    .setHeight(DisplayUtils.dip2px(mContext, 45));
            rightMenu.addMenuItem(editItem);
            rightMenu.addMenuItem(deleteItem);
        });
        rvSubscribeCourse.setOnItemMenuClickListener((menuBridge, position) -> {
            // The menu is closed first so the row slides back whichever item was hit.
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在RecyclerView的Item中的Position：
            int menuPosition = menuBridge.getPosition();
            // Only right-side items get a response, and the creator above never adds left-side
            // items.
            if (SwipeRecyclerView.RIGHT_DIRECTION == direction) {
                if (menuPosition == 0) {
                    openEditPage(courseAdapter.getData().get(position));
                } else if (menuPosition == 1) {
                    confirmDeleteCourse(courseAdapter.getData().get(position).getId());
                }
            }
        });
        // A plain row tap opens the same editor as menu item 0.
        courseAdapter.setOnItemClickListener((adapter, view, position) -> openEditPage(courseAdapter.getData().get(position)));
        rvSubscribeCourse.setAdapter(courseAdapter);
    }

    public final void openEditPage(SubscribeCourse bean) {
        // Fab visibility acts as the edit permission. refreshDateTitle shows it only for today or
        // a later day, so past days get the message instead.
        if (fab.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(mContext, AddCurriculumScheduleActivity.class);
            // A null bean means a new course, and the editor then gets only the date under
            // "String1".
            if (bean != null) {
                intent.putExtra("bean", bean);
            }
            intent.putExtra("String1", dateText);
            startActivity(intent);
        } else {
            showMessage("此时间的课程不能编辑！");
        }
    }

    @OnClick(R.id.fab)
    public void onAddCurriculumScheduleClicked() {
        openEditPage(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_curriculum_schedule;
    }

    @OnClick(R.id.mIvNext)
    public void onMIvNextClicked() {
        // The next arrow moves one page forward directly; onPageSelected hides this arrow at the
        // forward limit.
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() + 1);
    }

    @OnClick(R.id.mIvPro)
    public void onMIvProClicked() {
        mCalendarView.setCurrentItem(mCalendarView.getCurrentPosition() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {
        if (obj instanceof CurriculumRefreshEvent) {
            reloadData();
        } else if (obj instanceof CourseChangedEvent) {
            presenter.loadDayCourses(dateText);
        }
    }

    @Override
    public void reloadData() {
        presenter.loadMonthData(selectedDate);
        presenter.loadDayCourses(dateText);
    }

    @Override
    public void onPageSelected(int position) {
        ArrayList<Calendar> calendars = calendarAdapter.getCalendars();
        // With no calendar pages there is nothing to read, so the title and state stay unchanged.
        if (calendars == null || calendars.size() == 0) {
            return;
        }
        // The pager position is folded onto the adapter's page list by remainder. For example,
        // with 3 pages, position 1001 maps to page 1001 % 3 = 2.
        position = position % calendars.size();
        if (calendars.get(position) == null) return;
        CalendarDate date = calendars.get(position).getSeedDate();
        selectedDate = date.getStr_YM();
        mTvTime.setText(selectedDate);
        // Forward paging stays allowed while the shown month is below the same month next year.
        // With yyyyMM numbers the current month plus 100 is that month a year on, so from there
        // swiping is disabled and the next arrow is hidden.
        boolean scrollable = date.getYM() < currentYearMonth + 100;
        mCalendarView.setScrollable(scrollable);
        if (scrollable) {
            mIvNext.setVisibility(View.VISIBLE);
        } else {
            mIvNext.setVisibility(View.INVISIBLE);
        }
        // On the current month the day goes back to the no-argument CalendarDate; any other month
        // selects its first day.
        if (date.getYM() == currentYearMonth) {
            //移动到了当前月份
            seedDate = new CalendarDate();
            dateText = seedDate.getStr_YMD();
            presenter.loadMonthData(seedDate.getStr_YM());
        } else {
            seedDate = new CalendarDate(date.getYear(), date.getMonth(), 1);
            dateText = seedDate.getStr_YMD();
            presenter.loadMonthData(seedDate.getStr_YM());
        }
        // This call also reloads the new day's courses and resets the fab for it.
        refreshDateTitle();
    }

    @SuppressLint("SetTextI18n")
    public final void refreshDateTitle() {
        tvDate.setText(dateText + "的课程");
        presenter.loadDayCourses(dateText);
        // A day parsed from yyyy-MM-dd has no time of day, so today itself usually compares as
        // before the present moment. The string check below keeps today editable, while earlier
        // days hide the fab and later days show it.
        Date date = DateUtil.parse(dateText, "yyyy-MM-dd");
        Date today = new Date();
        if (date.before(today)) {
            if (dateText.equals(DateUtil.format(today, "yyyy-MM-dd"))) {
                fab.setVisibility(View.VISIBLE);
            } else {
                fab.setVisibility(View.INVISIBLE);
            }
        } else {
            fab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshRequested(String yearMonth, HashMap<String, String> statusMap) {
        // The status map and page date are applied 1000 ms later through the pager's post queue.
        // seedDate is read when the delayed task runs, not when it is posted.
        mCalendarView.postDelayed(() -> {
            calendarAdapter.setStatusMap(statusMap);
            calendarAdapter.setPageDate(seedDate);
        }, 1000);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * This uses the same curve as the pager transformer. For example, position -0.75 gives
     * sqrt(0.25) = 0.5.
     */
    public static void transformPage(View page, float position) {
        page.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position))));
    }

    public void confirmDeleteCourse(String id) {
        // Deleting uses the same fab-visibility gate as editing, so courses on past days can't be
        // removed.
        if (fab.getVisibility() == View.VISIBLE) {
            //此时可以删除
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asConfirm("提示",
                            "确定删除吗?",
                            "取消",
                            "确定",
                            () -> deleteCourse(id), null, false).show();
        } else {
            showMessage("此时间的课程不能删除！");
        }
    }

    private void deleteCourse(String id) {
        // Removal is left to the presenter; this screen changes no list itself.
        presenter.deleteCourse(id);
    }
}
