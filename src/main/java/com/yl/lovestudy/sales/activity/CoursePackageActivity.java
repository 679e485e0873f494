/*
 * Lists course packages through BaseListActivity and routes the user to create, edit or delete
 * them. The presenter supplies the list to the adapter. A tap opens CoursePackageEditActivity with
 * the package as extra "bean", the menu opens it with no extra, and a long press asks for
 * confirmation before the presenter deletes that position. The activity registers on the EventBus
 * in initPresenter and unregisters in onDestroy; while registered, a CoursePackageChangedEvent
 * makes the presenter refresh.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.contract.CoursePackagePresenter;
import com.yl.lovestudy.sales.contract.CoursePackageView;

import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.sales.adapter.CoursePackageAdapter;
import com.yl.lovestudy.sales.bean.CoursePackage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.sales.event.CoursePackageChangedEvent;

import com.yl.lovestudy.sales.presenter.CoursePackagePresenterImpl;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lxj.xpopup.XPopup;

public class CoursePackageActivity extends BaseListActivity<CoursePackagePresenter> implements CoursePackageView {

    /**
     * Reached only from the confirm button of confirmDelete, with the position captured at the
     * long press.
     */
    private void deletePackage(int pos) {
        presenter.deleteCoursePackage(pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_package;
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        presenter = new CoursePackagePresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Needs presenter set first, which initPresenter does; the adapter is built over the list
        // returned by getCoursePackages().
        CoursePackageAdapter adapter = new CoursePackageAdapter(mContext, presenter.getCoursePackages());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Resolves the clicked row through the adapter's own data, so the edit page gets
                // the same object that row displays.
                CoursePackage cp = adapter.getDatas().get(position);
                openEditorFor(CoursePackageActivity.this, cp);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                confirmDelete(position);
                // This callback returns true after opening the confirmation, consuming the long press.
                return true;
            }
        });
        return adapter;
    }


    @Override
    public void initView() {
        setTitle("课程包");
        setMenuText("新增");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onMenuClicked() {
        openEditPage(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof CoursePackageChangedEvent) {
            presenter.refresh(true);
        }
    }

    /**
     * A null package means create mode: CoursePackageEditActivity chooses between add and edit by
     * whether the "bean" extra is present.
     */
    public final void openEditPage(CoursePackage coursePackage) {
        Intent intent = new Intent(mContext, CoursePackageEditActivity.class);
        if (null != coursePackage) intent.putExtra("bean", coursePackage);
        startActivity(intent);
    }

    /**
     * Lets the anonymous click listener reach the instance method through the activity passed in.
     */
    public static void openEditorFor(CoursePackageActivity coursePackageActivity, CoursePackage coursePackage) {
        coursePackageActivity.openEditPage(coursePackage);
    }

    /**
     * The position is captured when the dialog opens and used unchanged when the user confirms.
     */
    public void confirmDelete(int pos) {
        // confirmation dialog; the confirm button deletes the package at this position
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> deletePackage(pos), null, false)
                .show();
    }
}
