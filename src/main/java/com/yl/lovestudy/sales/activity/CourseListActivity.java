/*
 * Shows one student's course hours as a list and opens the spending record for an entry when it is
 * tapped. The presenter is built from the launching Intent, supplies the list the adapter
 * displays, and sets the title through showStudentName. The activity registers with EventBus when
 * the presenter is created and unregisters in onDestroy, and a posted CourseHourRefreshEvent
 * starts a pull-to-refresh. The add-hours menu appears only when the launching Intent sets
 * boolean1, and tapping it opens the add screen only for admin or manager roles.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.CourseListPresenter;
import com.yl.lovestudy.sales.contract.CourseListView;

import com.yl.lovestudy.sales.event.CourseHourRefreshEvent;

import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.sales.adapter.CourseHourAdapter;
import com.yl.lovestudy.sales.bean.CourseHour;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.sales.presenter.CourseListPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.Config;

/**
 * 课程列表界面
 */
public class CourseListActivity extends BaseListActivity<CourseListPresenter> implements CourseListView {
    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        // The presenter receives the whole launching Intent, so the extras it reads come from
        // whichever screen opened this one.
        mPresenter = new CourseListPresenterImpl(this, getIntent());
    }

    @Override
    protected int getLayoutId() {
        return com.yl.lovestudy.R.layout.activity_list_with_title;
    }

    @Override
    public void showStudentName(String name) {
        setTitle(name + "的课时信息");
    }
    @Override
    public MultiItemTypeAdapter createAdapter() {
        CourseHourAdapter itemTypeAdapter = new CourseHourAdapter(mContext, mPresenter.getCourseHours());
        itemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any exception, such as a position past the end of a list that has just been
                // reloaded, is caught and printed, so the tap then does nothing.
                try {
                    // The adapter was built over the same mPresenter.getCourseHours() list, so the
                    // tapped position maps straight to this entry.
                    CourseHour courseHour = mPresenter.getCourseHours().get(position);
                    // 消耗课时数为0的不能点击
                    if (courseHour.getCost() > 0) {
                        Intent intent = new Intent(mContext, ExpendCourseHourRecordActivity.class);
                        intent.putExtra("bean", courseHour);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return itemTypeAdapter;
    }

    @Override
    public void initView() {
        // Without a true boolean1 extra, no menu text is set.
        if (getIntent().getBooleanExtra("boolean1", false)) {
            setMenuText("新增学时");
        }
    }

    @Override
    public void onMenuClicked() {
        // The menu shows whenever boolean1 was true, but only admins or managers are taken to the
        // add screen, and taps by other users do nothing.
        if (Config.getInstance().isAdmin() || Config.getInstance().isManager()) {
            Intent intent = new Intent(mContext, AddStudentClassHourActivity.class);
            // String1 and String2 are passed on unchanged from this screen's own Intent.
            intent.putExtra("String1",getIntent().getStringExtra("String1"));
            intent.putExtra("String2",getIntent().getStringExtra("String2"));
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof CourseHourRefreshEvent) {
            mRefreshLayout.autoRefresh();
        }
    }
}
