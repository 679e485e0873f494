/*
 * Renders each course package in a list as three text lines from a CoursePackage: its title, its
 * description and the titles of its courses, the last two after fixed captions.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.CoursePackage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CoursePackageAdapter extends CommonAdapter<CoursePackage> {

    public CoursePackageAdapter(Context mContext, List<CoursePackage> datas) {
        super(mContext, R.layout.item_course_package, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder mHolder, CoursePackage bean, int position) {
        TextView tvTitle = mHolder.getView(R.id.tvTitle);
        TextView tvDescs = mHolder.getView(R.id.tvDescs);
        TextView tvCourseTitles = mHolder.getView(R.id.tvDesc);

        tvTitle.setText(bean.getTitle());
        tvDescs.setText("课程包描述：" + bean.getDescs());
        // getCourseTitles is shown as returned, with no joining or formatting done here.
        tvCourseTitles.setText("课程包包含课程：" + bean.getCourseTitles());
    }
}
