/*
 * Shows course types in the base list fragment, with the presenter built from the fragment
 * arguments and owning the item list. Pull-to-refresh is off and a page holds 10 items. Tapping a
 * type opens the course list screen for the first category inside that type.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.adapter.CourseCategoryAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.CourseCategory;
import com.yl.lovestudy.bean.CourseType;
import com.yl.lovestudy.mvp.activity.CourseListActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseCategoryPresenter;
import com.yl.lovestudy.mvp.contract.CourseCategoryView;

import com.yl.lovestudy.mvp.presenter.CourseCategoryPresenterImpl;

public class CourseCategoryFragment extends BaseListFragment<CourseCategoryPresenter>
        implements CourseCategoryView {

    @Override
    public void createPresenter() {
        // The arguments bundle is handed on unchanged, so the presenter alone decides what to load
        // from it.
        presenter = new CourseCategoryPresenterImpl(this, getArguments());
    }

    @Override
    public void initViews() {
        setRefreshEnabled(false);
        // The base list uses this size when it pages, 10 items per request.
        setPageSize(10);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<CourseType> adapter = new CourseCategoryAdapter(getContext(), presenter.getItems());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CourseType courseType = presenter.getItems().get(position);
                // A null entry in the presenter's list is ignored rather than opened.
                if (courseType == null) {
                    return;
                }
                // Only the first category in the type's list is passed on, under the extra "bean".
                CourseCategory bean = courseType.getList().get(0);
                Intent intent = new Intent(getActivity(), CourseListActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }
}
