/*
 * Shows all courses in a two-column staggered grid with pull-to-refresh off, using a presenter
 * that is built from the fragment arguments and owns the item list. A tap looks up the course at
 * that position and leaves what happens next to presenter.openCourse.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.CourseAllAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.CourseAll;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseListAllPresenter;
import com.yl.lovestudy.mvp.contract.CourseListAllView;

import com.yl.lovestudy.mvp.presenter.CourseListAllPresenterImpl;

public class CourseListAllFragment extends BaseListFragment<CourseListAllPresenter>
        implements CourseListAllView {

    @Override
    public void createPresenter() {
        presenter = new CourseListAllPresenterImpl(this, getArguments()); // 传递 Bundle
    }

    @Override
    public void initViews() {
        // Two vertical columns, so items of different heights are packed into a staggered layout.
        setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setRefreshEnabled(false);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<CourseAll> adapter = new CourseAllAdapter(getActivity(), presenter.getItems());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same presenter list the adapter was built from, so it
                // names the tapped course.
                CourseAll course = presenter.getItems().get(position);
                presenter.openCourse(course);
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
