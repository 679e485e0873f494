/*
 * Shows a horizontal strip of days and, for the selected day, the courses with their students, so
 * the user can pick children from one course and return them. initView builds both lists and
 * initData loads day 0. Each day tap reloads through the presenter, whose callback onCoursesLoaded
 * fills the course list. The menu button returns the selected children and the selected course id,
 * or cancels when none are chosen.
 */
package com.yl.lovestudy.sales.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.CourseStudentPresenter;
import com.yl.lovestudy.sales.contract.CourseStudentView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ChildrenBean;
import com.yl.lovestudy.sales.adapter.DayAdapter;
import com.yl.lovestudy.sales.adapter.TeacherSelectCourseAdapter;
import com.yl.lovestudy.widget.CenterLayoutManager;

import com.yl.lovestudy.sales.presenter.CourseStudentPresenterImpl;

import com.yl.lovestudy.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：选课学生
 */

public class SelectCourseStudentActivity extends BaseActivity<CourseStudentPresenter> implements CourseStudentView {
    @BindView(R.id.rv_day)
    public RecyclerView rvDay;
    @BindView(R.id.rv_subscribe_course)
    public RecyclerView rvSubscribeCourse;

    public DayAdapter dayAdapter;
    public TeacherSelectCourseAdapter teacherAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_course_student;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CourseStudentPresenterImpl(this);
    }

    /**
     * The day labels come from DateUtil.getDayList and are laid out by a CenterLayoutManager in
     * horizontal mode. Taps go to loadCourses with the tapped index.
     */
    public final void initDayList() {
        List<String> list = DateUtil.getDayList();
        dayAdapter = new DayAdapter();
        rvDay.setAdapter(dayAdapter);
        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDay.setLayoutManager(linearLayoutManager);
        dayAdapter.setList(list);
        dayAdapter.setOnItemClickListener((adapter, view, position) -> onDayItemClick(adapter, view, position));
    }

    private void onDayItemClick(BaseQuickAdapter adapter, View view, int position) {
        loadCourses(position);
    }

    /**
     * Creates the course adapter that onCoursesLoaded and onMenuClicked both use; it has to exist
     * before the first load returns.
     */
    public final void initSubscribeList() {
        teacherAdapter = new TeacherSelectCourseAdapter();
        rvSubscribeCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rvSubscribeCourse.setAdapter(teacherAdapter);
    }

    @Override
    public void initData() {
        loadCourses(0);
    }

    @Override
    public void initView() {
        setTitle("选择学生");
        setMenuText("确定");
        initDayList();
        initSubscribeList();

    }

    /**
     * Shows a loading dialog that onCoursesLoaded dismisses, then scrolls the day strip toward
     * position. It then asks the presenter for the day the adapter reports as selected; position
     * itself is only used for scrolling. It needs dayAdapter from initDayList, otherwise it throws
     * a NullPointerException.
     */
    public final void loadCourses(int position) {
        showDialog("数据加载中...");
        RecyclerView.LayoutManager mLayoutManager = rvDay.getLayoutManager();
        if (mLayoutManager != null) {
            mLayoutManager.smoothScrollToPosition(rvDay, new RecyclerView.State(), position);
        }
        mPresenter.loadCoursesByDay(dayAdapter.getSelectedItem());
    }

    @Override
    public void onCoursesLoaded() {
        dismissDialog();
        // The old selection is cleared before the list is replaced with the newly loaded courses,
        // because onMenuClicked reads the selection from this same adapter.
        teacherAdapter.clearSelection();
        teacherAdapter.setList(mPresenter.getCourses());
    }

    @Override
    public void onMenuClicked() {
        ArrayList<ChildrenBean> list = teacherAdapter.getSelectedChildren();
        // With at least one child selected, the list goes back under bean and the course id under
        // String1. An empty selection finishes with RESULT_CANCELED and an empty intent.
        if (list.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("bean", list);
            intent.putExtra("String1", teacherAdapter.getSelectedCourseId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }

    }


}
