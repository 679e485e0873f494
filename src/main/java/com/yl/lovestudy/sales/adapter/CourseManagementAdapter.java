/*
 * Renders each course in a course-management list as four text lines built from a
 * CourseManagement. The lines are a bulleted title, the description, the quota beside the number
 * needed to open a class, and the duration in minutes beside the class hours consumed. Values are
 * concatenated directly into fixed captions.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CourseManagementAdapter extends CommonAdapter<CourseManagement> {

    public CourseManagementAdapter(Context mContext, List<CourseManagement> datas) {
        super(mContext, R.layout.item_course_management, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder mHolder, CourseManagement bean, int position) {
        TextView tvDuration = mHolder.getView(R.id.tvCourseDuration);
        TextView tvDesc = mHolder.getView(R.id.tvDesc);
        TextView tvClassDesc = mHolder.getView(R.id.tvDescs);
        TextView tvTitle = mHolder.getView(R.id.tvTitle);

        tvTitle.setText("•  " + bean.getTitle());
        tvClassDesc.setText("课程描述：" + bean.getDescs());
        // Two figures share one line, separated by a run of spaces rather than held in separate
        // views.
        tvDesc.setText("课程人数：" + bean.getQuota() + "         开班人数：" + bean.getFloorNum());
        tvDuration.setText("课程时长(分钟)：" + bean.getDurationHours() + "         消耗课时：" + bean.getConsumeClassHours());

    }
}
