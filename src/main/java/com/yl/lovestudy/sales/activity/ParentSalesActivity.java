/*
 * Shows a course-booking screen for the current child: a horizontal day strip, the bookable
 * courses of the selected day, a strip of teachers, and the child's total, used and remaining
 * course hours. initView builds the adapters and listeners and then leaves loading to the
 * presenter, which calls back showCourseHour, showTeachers, showSubscribeCourses and
 * showNoticeCount to fill the views. The presenter reads the chosen day back through
 * getSelectedDay. Pull-to-refresh, which also starts on each resume, reloads hours and teachers,
 * while picking a day reloads the course list. Tapping a course opens a confirm or cancel popup
 * whose confirm button calls the presenter and then dismisses the popup.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.sales.contract.ParentSalesPresenter;
import com.yl.lovestudy.sales.contract.ParentSalesView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.yl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Child;
import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.mvp.activity.NoticeActivity;
import com.yl.lovestudy.sales.adapter.CourseTeacherAdapter;
import com.yl.lovestudy.sales.adapter.DayAdapter;
import com.yl.lovestudy.sales.adapter.SubscribeCourseAdapter;
import com.yl.lovestudy.sales.bean.CourseTeacher;
import com.yl.lovestudy.sales.bean.MainCourseHour;
import com.yl.lovestudy.sales.bean.SubscribeCourse;
import com.yl.lovestudy.sales.popup.CancelSubscribeCoursePopup;
import com.yl.lovestudy.sales.popup.SureSubscribeCoursePopup;
import com.yl.lovestudy.widget.CenterLayoutManager;
import q.rorbin.badgeview.QBadgeView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.yl.lovestudy.sales.presenter.ParentSalesPresenterImpl;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ContentOpener;

import java.util.List;

import com.lxj.xpopup.XPopup;

/**
 * 预约课程
 */
public class ParentSalesActivity extends BaseActivity<ParentSalesPresenter> implements ParentSalesView {


    @BindView(R.id.rv_day)
    public RecyclerView rvDay;
    @BindView(R.id.rv_teacher)
    public RecyclerView rvTeacher;
    @BindView(R.id.ll_teacher)
    public LinearLayout llTeacher;
    @BindView(R.id.rv_subscribe_course)
    public RecyclerView rvSubscribeCourse;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_effective_time)
    public TextView tvEffectiveTime;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    //总课时
    @BindView(R.id.tv_all_period)
    public TextView tvAllPeriod;
    //已用课时数
    @BindView(R.id.tv_expend_period)
    public TextView tvExpendPeriod;
    //剩余课时数
    @BindView(R.id.tv_residue_period)
    public TextView tvResiduePeriod;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    //订阅课程提示
    @BindView(R.id.tv_subscribe_course_tips)
    public TextView tvSubscribeCourseTips;

    /**
     * Besides feeding the day strip, this adapter holds the selected day that getSelectedDay hands
     * to the presenter.
     */
    public DayAdapter dayAdapter;
    public SubscribeCourseAdapter subscribeCourseAdapter;
    public CourseTeacherAdapter courseTeacherAdapter;
    /**
     * Created lazily by showNoticeCount the first time a non-empty, non-zero count arrives, then
     * reused and only shown or hidden after that.
     */
    public QBadgeView badgeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_sales;
    }

    @Override
    public void initView() {
        setTitle("课程预约");
        // Reads the current child from the global Config, so a logged-in user with a current child
        // must exist when this screen opens.
        Child currentChild = Config.getInstance().getUser().getCurrentChild();
        tvName.setText(currentChild.getChildName());
        // initDayList calls the presenter, so initPresenter must already have set it by the time
        // initView runs.
        initRefreshLayout();
        initDayList();
        initSubscribeCourseList();
        initTeacherList();
    }

    @Override
    public void initPresenter() {
        presenter = new ParentSalesPresenterImpl(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showCourseHour(MainCourseHour courseHour) {
        // A null result shows "0" in all three counters instead of leaving stale numbers.
        if (courseHour != null) {
            // Concatenating with an empty string turns each value into text, so the value is
            // always shown as it is and never passed to the setText overload that takes a resource
            // id.
            tvAllPeriod.setText(courseHour.getTotal() + "");
            tvExpendPeriod.setText(courseHour.getCost() + "");
            tvResiduePeriod.setText(courseHour.getUnusedHours() + "");
        } else {
            tvAllPeriod.setText("0");
            tvExpendPeriod.setText("0");
            tvResiduePeriod.setText("0");
        }
        // Runs on both branches, so this callback is what stops the refresh spinner started by
        // onRefresh or onResume; loading teachers does not stop it.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showTeachers() {
        // An empty teacher list hides the whole section and returns early, leaving the adapter's
        // previous list in place behind the hidden layout.
        if (presenter.getTeachers().size() == 0) {
            llTeacher.setVisibility(View.GONE);
            return;
        }
        llTeacher.setVisibility(View.VISIBLE);
        courseTeacherAdapter.setList(presenter.getTeachers());
    }

    @Override
    public void showSubscribeCourses() {
        // The adapter is filled before the tip is chosen, so the list updates even when it is
        // empty.
        subscribeCourseAdapter.setList(presenter.getSubscribeCourses());
        if (presenter.getSubscribeCourses().size() != 0) {
            //判断是否有可以报名的课程
            boolean hasCanSign = false;
            for (SubscribeCourse subscribeCourse : presenter.getSubscribeCourses()) {
                // A course counts as bookable only when it is both operable and not full; for
                // example, with courses [operable and full, not operable, operable and not full],
                // only the third sets the flag and the loop stops there.
                if (subscribeCourse.isOperable() && !subscribeCourse.isFull()) {
                    hasCanSign = true;
                    break;
                }
            }
            if (hasCanSign) {
                tvSubscribeCourseTips.setText("今日课程报名人数未满，快去预约吧~");
            } else {
                tvSubscribeCourseTips.setText("今日课程报名人数已满，请查看其他日期课程~");
            }
        } else {
            tvSubscribeCourseTips.setText("今日没有可预约的课程~");
        }
    }

    /**
     * 初始化课程日期列表
     */
    public final void initDayList() {
        // The day strings come from DateUtil and are set on the adapter only after the layout
        // manager is attached.
        List<String> days = DateUtil.getDayList();
        dayAdapter = new DayAdapter();
        rvDay.setAdapter(dayAdapter);
        LinearLayoutManager linearLayoutManager = new CenterLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvDay.setLayoutManager(linearLayoutManager);
        dayAdapter.setList(days);
        dayAdapter.setOnItemClickListener((adapter, view, position) -> {
           onDayItemClick(adapter, view, position);
        });

        // Loads the courses for the initially selected day as soon as the day list exists.
        presenter.loadSubscribeCourses();
    }

    public final void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener((refreshLayout -> {
            onRefresh(refreshLayout);
        }));

        // Only pull-down refresh is enabled; there is no load-more paging on this screen.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    /**
     * 初始化订阅课程列表
     */
    public final void initSubscribeCourseList() {
        subscribeCourseAdapter = new SubscribeCourseAdapter();
        rvSubscribeCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubscribeCourse.setAdapter(subscribeCourseAdapter);

        subscribeCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSubscribeCourseItemClick(adapter, view, position);
        });
    }

    /**
     * 初始化教师列表
     */
    public final void initTeacherList() {
        courseTeacherAdapter = new CourseTeacherAdapter();
        rvTeacher.setAdapter(courseTeacherAdapter);
        LinearLayoutManager linearLayoutManager = new CenterLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTeacher.setLayoutManager(linearLayoutManager);

        courseTeacherAdapter.setOnItemClickListener(((adapter, view, position) -> {
            onTeacherItemClick(adapter, view, position);
        }));
    }

    /**
     * Opens the child's course list, passing the id and name under the keys "String1" and
     * "String2", which CourseListActivity must read with the same keys.
     */
    @OnClick(R.id.ll_course_hour_info)
    public void onCourseHourInfoClicked() {
        Child currentChild = Config.getInstance().getUser().getCurrentChild();
        Intent intent = new Intent(mContext, CourseListActivity.class);
        //传childId
        intent.putExtra("String1", currentChild.getChildId());
        //传孩子姓名
        intent.putExtra("String2", currentChild.getChildName());
        startActivity(intent);
    }

    @OnClick(R.id.iv_notice)
    public void onNoticeClicked() {
        Intent intent = new Intent(mContext, NoticeActivity.class);
        startActivity(intent);
    }

    @Override
    public String getSelectedDay() {
        // Called by the presenter when loading courses, so the loaded list always follows the day
        // adapter's current selection.
        return dayAdapter.getSelectedItem();
    }

    @OnClick(R.id.tv_questionnaire_survey)
    public void onQuestionnaireSurveyClicked() {
        Intent intent = new Intent(mContext, QuestionnaireSurveyActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen, for example from the course list, reloads hours and teachers;
        // the guard avoids starting a second refresh while one is still running.
        if (!mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * 日期item点击
     */
    private void onDayItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Scrolls the tapped day through the strip's layout manager; the null check skips
        // scrolling if no manager is attached.
        RecyclerView.LayoutManager layoutManager = rvDay.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(rvDay, new RecyclerView.State(), position);
        }

        // Reloads courses for the day the presenter reads from getSelectedDay, so this depends on
        // the adapter already marking the tapped day as selected.
        presenter.loadSubscribeCourses();
    }

    /**
     * 老师头像item点击
     */
    private void onTeacherItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecyclerView.LayoutManager layoutManager = rvTeacher.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(rvTeacher, new RecyclerView.State(), position);
        }

        // The teacher's name and HTML info are wrapped in a WebDetails and opened as a detail
        // page.
        CourseTeacher courseTeacher = courseTeacherAdapter.getData().get(position);
        WebDetails webDetails = new WebDetails(courseTeacher.getName(), courseTeacher.getInfosHtml());
        ContentOpener.openWebDetails(mContext, webDetails);
    }

    /**
     * A refresh reloads hours and teachers only; the course list is reloaded by day taps and
     * initDayList.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadCourseHour();
        presenter.loadTeachers();
    }

    /**
     * 课程item点击
     */
    private void onSubscribeCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception from the lookup or from building the popup is printed and the tap is
        // ignored.
        try {
            SubscribeCourse subscribeCourse = subscribeCourseAdapter.getData().get(position);
            // State 3 opens the cancel popup and state 2 the confirm popup; a tap on a course in
            // any other state does nothing.
            if (subscribeCourse.getSubscribeState() == 3) {
                //取消预约
                showCancelSubscribePopup(subscribeCourse);
            } else if (subscribeCourse.getSubscribeState() == 2) {
                //确认预约
                showSureSubscribePopup(subscribeCourse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示确认预约弹框
     */
    public final void showSureSubscribePopup(SubscribeCourse subscribeCourse) {
        //课程时间
        String time = subscribeCourse.getCdate() + " " +
                DateUtil.str2Str(subscribeCourse.getStartTime(), "HH:mm") +
                " ~ " +
                DateUtil.str2Str(subscribeCourse.getEndTime(), "HH:mm");

        //人数总数
        String numbers = subscribeCourse.getSignNum() + "/" + subscribeCourse.getQuota();
        // The body uses HTML-like markup: a time line, a count line and a progress element whose
        // max is the quota and whose value is the sign-up count. For example, 5 sign-ups against a
        // quota of 20 give "(5/20)人" and a bar filled 5 out of 20.
        StringBuffer buffer = new StringBuffer();
        buffer.append("   •课程时间：" + time);
        buffer.append("<p/>");
        buffer.append(String.format("   •报名人数：(%s)人", numbers));
        buffer.append("<p/>");
        buffer.append(String.format("<progress min=\"0\" max=\"%d\" value=\"%d\"></progress>", subscribeCourse.getQuota(), subscribeCourse.getSignNum()));

        //课程已确认开课时追加提示
        if ("y".equals(subscribeCourse.getStatus())) {
            buffer.append("<p/>");
            buffer.append("当前课程已确认开课，预约后即可参与，不再发送开课短信通知");
        }

        SureSubscribeCoursePopup popup = new SureSubscribeCoursePopup(this, 0);
        popup.setTexts("预约课程 " + "-- " + subscribeCourse.getCourseTitle(), buffer.toString(), null);
        popup.setCancelText("取消");
        popup.setConfirmText("确定");
        // Confirm subscribes and then dismisses; cancel only dismisses.
        popup.setListeners(() -> {
            confirmCourseSubscription(subscribeCourse, popup);
        }, () -> {
            dismissSurePopup(popup);
        });
        popup.setHideCancel(false);
        // The back key does not close the popup, a touch outside does, and isDestroyOnDismiss
        // means each tap builds a fresh popup instead of reusing one.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    //订阅课程
    private void confirmCourseSubscription(SubscribeCourse subscribeCourse, SureSubscribeCoursePopup popup) {
        // Subscribing sends the course id, while cancelling sends the room id, so each presenter
        // call takes a different identifier.
        presenter.subscribeCourse(subscribeCourse.getId());
        popup.dismiss();
    }

    //关闭订阅确认弹框
    public static void dismissSurePopup(SureSubscribeCoursePopup popup) {
        popup.dismiss();
    }

    /**
     * 显示取消预约弹框
     */
    public final void showCancelSubscribePopup(SubscribeCourse subscribeCourse) {
        //课程时间
        String time = subscribeCourse.getCdate() + " " +
                DateUtil.str2Str(subscribeCourse.getStartTime(), "HH:mm") +
                " ~ " +
                DateUtil.str2Str(subscribeCourse.getEndTime(), "HH:mm");

        //人数总数
        String numbers = subscribeCourse.getSignNum() + "/" + subscribeCourse.getQuota();

        //展示富文本
        StringBuffer buffer = new StringBuffer();
        // Same body as the confirm popup, but without the note for courses already confirmed to
        // start.
        buffer.append("   •课程时间：" + time);
        buffer.append("<p/>");
        buffer.append(String.format("   •报名人数：(%s)人", numbers));
        buffer.append("<p/>");
        buffer.append(String.format("<progress min=\"0\" max=\"%d\" value=\"%d\"></progress>", subscribeCourse.getQuota(), subscribeCourse.getSignNum()));

        CancelSubscribeCoursePopup popup = new CancelSubscribeCoursePopup(this, 0);
        popup.setTexts("取消预约课程 " + "-- " + subscribeCourse.getCourseTitle(), buffer.toString(), null);
        popup.setCancelText("取消");
        popup.setConfirmText("确定");
        popup.setListeners(() -> {
            cancelCourseSubscription(subscribeCourse, popup);
        }, () -> {
            dismissCancelPopup(popup);
        });
        popup.setHideCancel(false);
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    //取消课程订阅
    private void cancelCourseSubscription(SubscribeCourse subscribeCourse, CancelSubscribeCoursePopup popup) {
        // Cancellation is keyed by getRoomId, not by the course id used when subscribing.
        presenter.cancelSubscribeCourse(subscribeCourse.getRoomId());
        popup.dismiss();
    }

    //关闭取消订阅弹框
    public static void dismissCancelPopup(CancelSubscribeCoursePopup popup) {
        popup.dismiss();
    }

    @Override
    public void showNoticeCount(String count) {
        // An empty count or "0" hides an existing badge. Otherwise the badge is created on the
        // first count and bound to the notice icon, or shown again with the new text. For example,
        // the sequence "3", "0", "5" creates it, hides it, then shows "5".
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            if (badgeView != null) {
                badgeView.setVisibility(View.GONE);
            }
        } else {
            if (badgeView == null) {
                badgeView = new QBadgeView(this);
                badgeView.bindTarget(ivNotice).setBadgeText(count);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBadgeText(count);
            }
        }
    }
}
