/*
 * Lists courses in a horizontal RecyclerView and opens one of two course screens when an item is
 * tapped. The presenter owns the course list that the adapter shows, and it calls refreshCourses
 * once the list has changed. The layout id and useCustomLayout replace the node-content base
 * screen's default layout.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.CourseLandAdapter;
import com.yl.lovestudy.base.activity.BaseNodeContentActivity;
import com.yl.lovestudy.bean.Course;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.FootballPresenter;
import com.yl.lovestudy.mvp.contract.FootballView;

import com.yl.lovestudy.mvp.presenter.FootballPresenterImpl;

/**
 * @Description 关键期足球
 **/
public class FootballActivity extends BaseNodeContentActivity<FootballPresenter> implements FootballView {


    @BindView(R.id.rv_item)
    public RecyclerView mTypeRv;

    public CourseLandAdapter courseAdapter;

    @Override
    public void createPresenter() {
        presenter = new FootballPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_football;
    }

    @Override
    public void initView() {
        setTitle("关键期足球");
        courseAdapter = new CourseLandAdapter(mContext, presenter.getCourseList());
        mTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTypeRv.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads from the presenter's list by adapter position, so the list and the adapter
                // must stay in step; null entries are ignored.
                Course course = presenter.getCourseList().get(position);
                if (course == null) return;
                String resourceType = course.getResourceType();
                Intent intent;
                // A null or empty type, "1" or "2" opens CourseScaleActivity; any other type, e.g.
                // "3", opens CourseScaleHtmlActivity. Either way the course goes under "bean".
                if (TextUtils.isEmpty(resourceType) || "1".equals(resourceType) || "2".equals(resourceType)) {
                    intent = new Intent(mContext, CourseScaleActivity.class);
                } else {
                    intent = new Intent(mContext, CourseScaleHtmlActivity.class);
                }
                intent.putExtra("bean", course);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void refreshCourses() {
        // Guards against a call made before initView has created the adapter.
        if (courseAdapter != null)
            courseAdapter.notifyDataSetChanged();
    }

    public boolean useCustomLayout() {
        return true;
    }
}
