/*
 * Home screen for teacher course booking. It shows a vertical banner, a four-column menu of
 * management screens, a horizontal strip of days and a course list switched between two tabs. The
 * presenter loads banners and courses and calls back refreshBanner, refreshCourses and
 * updateBadge. Each course load passes the current tab flag and the day adapter's selected item. A
 * load follows every tab switch, day tap and course-change event, and each resume calls
 * presenter.refreshData.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.sales.contract.TeacherSalesPresenter;
import com.yl.lovestudy.sales.contract.TeacherSalesView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.NewBannerAdapter;
import com.yl.lovestudy.adapter.NewMenuAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.NewMenu;
import com.yl.lovestudy.mvp.activity.NoticeActivity;
import com.yl.lovestudy.sales.adapter.DayAdapter;
import com.yl.lovestudy.sales.adapter.TeacherCourseAdapter;
import com.yl.lovestudy.widget.CenterLayoutManager;
import q.rorbin.badgeview.QBadgeView;
import com.youth.banner.Banner;
import com.youth.banner.transformer.ScaleInTransformer;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import com.yl.lovestudy.sales.event.CourseChangedEvent;

import com.yl.lovestudy.sales.presenter.TeacherSalesPresenterImpl;

import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherSalesMainActivity extends BaseActivity<TeacherSalesPresenter>
        implements TeacherSalesView {
    @BindView(R.id.mBanner)
    public Banner mBanner;
    @BindView(R.id.rvDay)
    public RecyclerView rvDay;
    @BindView(R.id.rvSubscribeCourse)
    public SwipeRecyclerView rvSubscribeCourse;
    @BindView(R.id.mRvMenu)
    public RecyclerView mRvMenu;
    @BindView(R.id.tvCourseSchedule)
    public TextView tvCourseSchedule;
    @BindView(R.id.llCourseSchedule)
    public LinearLayout llCourseSchedule;
    @BindView(R.id.tvCourseScheduleLine)
    public View tvCourseScheduleLine;
    @BindView(R.id.tvMySchedule)
    public TextView tvMySchedule;
    @BindView(R.id.llMySchedule)
    public LinearLayout llMySchedule;
    @BindView(R.id.tvMyScheduleLine)
    public View tvMyScheduleLine;

    public DayAdapter dayAdapter;
    public TeacherCourseAdapter courseAdapter;
    public QBadgeView badgeView;
    /**
     * True for the course-schedule tab and false for the my-schedule tab; it starts true to match
     * the bold course tab set in initView.
     */
    public boolean isCourseTab = true;


    @Override
    public void initPresenter() {
        // This registration pairs with the unregister in onDestroy, and is needed for
        // course-change events to reach onMessageEvent.
        EventBus.getDefault().register(this);
        presenter = new TeacherSalesPresenterImpl(this);
    }

    @Override
    public void refreshBanner() {
        mBanner.setDatas(presenter.getBanners());
    }

    @Override
    public void onMenuClicked() {
        startActivity(new Intent(mContext, NoticeActivity.class));
    }

    @Override
    public void updateBadge(String size) {
        // An empty or "0" count hides the badge. An existing badge is hidden and kept for reuse,
        // and if none exists yet nothing is created.
        if (TextUtils.isEmpty(size) || "0".equals(size)) {
            if (badgeView != null) {
                badgeView.setVisibility(View.GONE);
            }
            return;
        }
        if (badgeView == null) {
            // The badge is created once, on the first nonzero count, and attached to the toolbar's
            // menu icon; later counts only update its text and show it again.
            badgeView = new QBadgeView(this);
            badgeView.bindTarget(mToolbarLayout.getIvMenu()).setBadgeText(size);
        } else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadgeText(size);
        }
    }

    @Override
    public void initData() {
        presenter.loadBanners();
        // dayAdapter is created in initDayList, so initView must have run before this or the call
        // fails on a null adapter.
        presenter.loadCourses(isCourseTab, dayAdapter.getSelectedItem());
    }

    @Override
    public void initView() {
        setTitle("课程预约");
        setMenuIcon(R.mipmap.ic_sales_notice);
        List<NewMenu> menus = new ArrayList<>();
        menus.add(new NewMenu(R.mipmap.ic_sales_schedule, "课程安排", TeacherCurriculumScheduleActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_sales_course, "课程管理", CourseManagementActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_sales_package, "课程包管理", CoursePackageActivity.class));
        menus.add(new NewMenu(R.mipmap.ic_sales_hours, "课时管理", ClassHourManagementActivity.class));
        // Four columns fit the four menu entries in a single row; nested scrolling is turned off
        // so the list scrolls with its parent.
        mRvMenu.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRvMenu.setNestedScrollingEnabled(false);
        NewMenuAdapter menuAdapter = new NewMenuAdapter();
        mRvMenu.setAdapter(menuAdapter);
        menuAdapter.setList(menus);

        initBanner();
        initDayList();
        initCourseList();
        tvCourseSchedule.getPaint().setFakeBoldText(true);
        llCourseSchedule.setOnClickListener(v -> {
            // Tapping the tab that is already active does nothing, so no duplicate load is sent.
            if (isCourseTab) {
                return;
            }
            isCourseTab = true;
            // The active tab gets 18sp bold text and a visible underline, and the other tab gets
            // 16sp plain text with its line hidden. onMyScheduleTabClick applies the same styling
            // in reverse.
            tvCourseSchedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvCourseSchedule.getPaint().setFakeBoldText(true);
            tvMySchedule.getPaint().setFakeBoldText(false);
            tvMySchedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvCourseScheduleLine.setVisibility(View.VISIBLE);
            tvMyScheduleLine.setVisibility(View.INVISIBLE);
            presenter.loadCourses(isCourseTab, dayAdapter.getSelectedItem());
        });
        llMySchedule.setOnClickListener(this::onMyScheduleTabClick);
    }

    public final void initBanner() {
        mBanner.addBannerLifecycleObserver(this);
        // The banner adapter starts with whatever presenter.getBanners() holds at setup;
        // refreshBanner later replaces the data.
        mBanner
                .setAdapter(new NewBannerAdapter(presenter.getBanners()))
                .setOrientation(Banner.VERTICAL)
                .addPageTransformer(new ZoomOutPageTransformer())
                .addPageTransformer(new ScaleInTransformer())
                .setOnBannerListener(TeacherSalesMainActivity::onBannerClick);
    }

    /**
     * Banner taps are accepted but have no effect.
     */
    public static void onBannerClick(Object data, int position) {
    }

    public final void initDayList() {
        List<String> dates = DateUtil.getDayList();
        dayAdapter = new DayAdapter();
        rvDay.setAdapter(dayAdapter);
        // The day strip scrolls horizontally, and the tapped day is scrolled into view in
        // onDayItemClick.
        LinearLayoutManager layoutManager = new CenterLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDay.setLayoutManager(layoutManager);
        dayAdapter.setList(dates);
        dayAdapter.setOnItemClickListener((adapter, view, position) -> onDayItemClick(adapter, view, position)
        );
    }

    @Override
    public void refreshCourses() {
        // The presenter's list for the current tab and day replaces the whole adapter contents.
        courseAdapter.setList(presenter.getCourses());
    }

    public final void initCourseList() {
        courseAdapter = new TeacherCourseAdapter();
        rvSubscribeCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubscribeCourse.setAdapter(courseAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_sales_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof CourseChangedEvent) {
            presenter.loadCourses(isCourseTab, dayAdapter.getSelectedItem());
        }
    }

    private void onDayItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerView.LayoutManager layoutManager = rvDay.getLayoutManager();
        if (layoutManager != null) {
            // A fresh RecyclerView.State is passed only to satisfy the smooth-scroll call.
            layoutManager.smoothScrollToPosition(rvDay, new RecyclerView.State(), position);
        }
        // Courses load for whatever the day adapter reports as selected, not for the tapped
        // position itself.
        presenter.loadCourses(isCourseTab, dayAdapter.getSelectedItem());
    }

    private void onMyScheduleTabClick(View v) {
        // This mirrors the course-tab handler: repeat taps on the active tab are ignored, and the
        // flag flips before the reload so the presenter gets the new tab.
        if (!isCourseTab) {
            return;
        }
        isCourseTab = false;
        tvCourseSchedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvCourseSchedule.getPaint().setFakeBoldText(false);
        tvMySchedule.getPaint().setFakeBoldText(true);
        tvMySchedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvCourseScheduleLine.setVisibility(View.INVISIBLE);
        tvMyScheduleLine.setVisibility(View.VISIBLE);
        presenter.loadCourses(isCourseTab, dayAdapter.getSelectedItem());
    }
}
