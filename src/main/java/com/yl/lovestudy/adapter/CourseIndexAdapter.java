/*
 * Shows course groups as sections, each with a title, a more link and a two-column grid of up to
 * six courses. Each bind builds a fresh CourseAdapter for its section. Tapping a course opens one
 * of two detail screens, chosen by the course's resource type. Tapping more opens the full list
 * for that group, with the group title and the course type passed as extras. The title comes from
 * the first course's view type, so every group must hold at least one course.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.mvp.activity.CourseIndexListActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleActivity;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseIndexAdapter extends CommonAdapter<List<Course>> {

    /**
     * This is the same list the base adapter displays, kept so that click handlers can look a
     * group up by its adapter position.
     */
    public List<List<Course>> courseGroups = new ArrayList<>();
    /**
     * Reassigned on every bind, so it holds only the courses of the section bound last. Each inner
     * adapter keeps the list that was made for it.
     */
    public List<Course> displayedCourses = new ArrayList<>();
    public String courseType = "";

    public CourseIndexAdapter(Context context, List<List<Course>> datas, String courseType) {
        super(context, R.layout.item_course_index, datas);
        this.courseType = courseType;
        this.courseGroups = datas;
    }

    /**
     * Passes the group title (the view type of its first course) and this screen's course type.
     * The view argument is not used.
     */
    private void openCourseList(int position, View view) {
        Intent intent = new Intent(mContext, CourseIndexListActivity.class);
        intent.putExtra("String1", courseGroups.get(position).get(0).getViewType());
        intent.putExtra("String2", courseType);
        mContext.startActivity(intent);
    }

    @Override
    public void convert(ViewHolder holder, final List<Course> bean, final int position) {

        holder.setText(R.id.tv_name, bean.get(0).getViewType());
        holder.getView(R.id.tv_more).setOnClickListener(v -> openCourseList(position, v));

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_course);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        // At most six courses of each group are shown, each row in a list of its own
        displayedCourses = new ArrayList<>();
        if (bean.size() > 6) {
            for (int i = 0; i < 6; i++) {
                displayedCourses.add(bean.get(i));
            }
        } else {
            displayedCourses.addAll(bean);
        }

        MultiItemTypeAdapter<Course> adapter = new CourseAdapter(mContext, displayedCourses);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {

                // The course is looked up in the full group. Since only the first six are shown,
                // itemPosition is below six and maps to the same course the grid displays.
                Course course = courseGroups.get(position).get(itemPosition);
                if (course == null)
                    return;

                String resourceType = course.getResourceType();

                Intent intent = null;
                // A null, empty, 1 or 2 resource type opens CourseScaleActivity; any other value,
                // such as 3, opens the HTML screen. Both pass the course as the bean extra.
                if (!TextUtils.isEmpty(resourceType) && !"1".equals(resourceType) && !"2".equals(resourceType)) {
                    intent = new Intent(mContext, CourseScaleHtmlActivity.class);
                } else {
                    intent = new Intent(mContext, CourseScaleActivity.class);
                }
                intent.putExtra("bean", course);
                mContext.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
