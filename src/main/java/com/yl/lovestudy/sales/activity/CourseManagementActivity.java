/*
 * Lists courses for management. A tap opens the editor for that course, a long press deletes it
 * after confirmation, and the menu opens an empty editor for a new course. The presenter owns the
 * course list that the adapter shows and carries out reloads and deletions. The activity registers
 * with EventBus when the presenter is created and unregisters in onDestroy. A
 * CourseManagementRefreshEvent reloads the list, and loading more is turned off, so the list never
 * pages.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.contract.CourseManagementPresenter;
import com.yl.lovestudy.sales.contract.CourseManagementView;

import com.yl.lovestudy.sales.event.CourseManagementRefreshEvent;

import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.sales.adapter.CourseManagementAdapter;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.sales.presenter.CourseManagementPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.lxj.xpopup.XPopup;

/**
 * 课程管理
 */
public class CourseManagementActivity extends BaseListActivity<CourseManagementPresenter> implements CourseManagementView {
    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        mPresenter = new CourseManagementPresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        CourseManagementAdapter adapter = new CourseManagementAdapter(mContext, mPresenter.getCourseList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // This reads the adapter's own data, which is the list from
                // mPresenter.getCourseList() passed in when the adapter was created.
                CourseManagement courseManagement = adapter.getDatas().get(position);
                openEditor(CourseManagementActivity.this, courseManagement);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                showDeleteDialog(position);
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
        return adapter;
    }

    @Override
    public void initView() {
        setTitle("课程管理");
        setMenuText("新增");
        setLoadMoreEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMenuClicked() {
        startEditor(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof CourseManagementRefreshEvent) {
            mPresenter.loadData(true);
        }
    }

    /**
     * A null course leaves out the bean extra, and the editor then opens as "add course". Any
     * other course is sent as bean, and the editor opens it for editing.
     */
    public final void startEditor(CourseManagement courseManagement) {
        Intent intent = new Intent(mContext, CourseManagementEditActivity.class);
        if (courseManagement != null) {
            intent.putExtra("bean", courseManagement);
        }
        startActivity(intent);
    }

    public static void openEditor(CourseManagementActivity activity, CourseManagement courseManagement) {
        activity.startEditor(courseManagement);
    }

    public void showDeleteDialog(int position) {
        // The dialog is destroyed when dismissed and closes on an outside touch. Only the confirm
        // button calls deleteCourse, with the long-pressed position, so that index must still
        // match the presenter's list when the user confirms.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> deleteCourse(position), null, false)
                .show();
    }

    private void deleteCourse(int position) {
        mPresenter.delete(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_package;
    }
}
