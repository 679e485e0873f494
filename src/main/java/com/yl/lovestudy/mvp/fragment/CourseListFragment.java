/*
 * Shows courses in a two-column staggered grid with pull-to-refresh off, using a presenter built
 * from the fragment arguments that owns the item list. A tap picks one of two viewer screens by
 * the course's resource type and passes the whole course under the extra "bean".
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.CourseAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.mvp.activity.CourseScaleActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseListPresenter;
import com.yl.lovestudy.mvp.contract.CourseListView;

import com.yl.lovestudy.mvp.presenter.CourseListPresenterImpl;

public class CourseListFragment extends BaseListFragment<CourseListPresenter>
        implements CourseListView {

    @Override
    public void createPresenter() {
        presenter = new CourseListPresenterImpl(this, getArguments()); // 传递 Bundle
    }

    @Override
    public void initViews() {
        // Two vertical columns, so cards of different heights are packed into a staggered layout.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setRefreshEnabled(false);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<Course> adapter = new CourseAdapter(getActivity(), presenter.getItems());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Course course = presenter.getItems().get(position);
                // A null entry in the presenter's list is ignored rather than opened.
                if (course == null) {
                    return;
                }
                Intent intent;
                // For example, a type of "3" fails all three tests and opens the HTML viewer,
                // while a null type counts as empty and opens the native viewer.
                String resourceType = course.getResourceType();
                // Empty, "1" and "2" open the native viewer; any other type opens the HTML viewer
                if (TextUtils.isEmpty(resourceType) || "1".equals(resourceType) || "2".equals(resourceType)) {
                    intent = new Intent(getActivity(), CourseScaleActivity.class);
                } else {
                    intent = new Intent(getActivity(), CourseScaleHtmlActivity.class);
                }
                // Both viewers receive the same extra, so each one reads the course from "bean".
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
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }
}
