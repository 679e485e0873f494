/*
 * Shows the user's purchased courses as a two-column staggered grid with paging, backed by
 * BuyCoursePresenterImpl, whose data list the adapter renders and the click handler reads by
 * position. Tapping a course picks one of two detail screens from its resource type and passes the
 * Course in the "bean" extra.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.CourseAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.Course;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseListPresenter;
import com.yl.lovestudy.mvp.contract.CourseListView;

import com.yl.lovestudy.mvp.presenter.BuyCoursePresenterImpl;

public class MyBuyCourseActivity extends BaseListActivity<CourseListPresenter> implements CourseListView {
    @Override
    public void initPresenter() {
        presenter = new BuyCoursePresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter is built from presenter.getDataList(), and the click handler reads that same
        // getDataList() by adapter position.
        MultiItemTypeAdapter<Course> adapter = new CourseAdapter(this, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Course course = presenter.getDataList().get(position);
                // A null entry at the tapped position is ignored and opens nothing.
                if (course == null) {
                    return;
                }
                Intent intent;
                String resourceType = course.getResourceType();
                // Null, empty, "1" and "2" open CourseScaleActivity; any other non-empty type, for
                // example "3", opens CourseScaleHtmlActivity.
                if ((!TextUtils.isEmpty(resourceType) && !"1".equals(resourceType) && !"2".equals(resourceType))) {
                    intent = new Intent(mContext, CourseScaleHtmlActivity.class);
                } else {
                    intent = new Intent(mContext, CourseScaleActivity.class);
                }
                // The Course travels as an Intent extra, so it must be Serializable or Parcelable
                // for putExtra to accept it.
                intent.putExtra("bean", course);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView() {
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setTitle("我的课程");
    }
}
