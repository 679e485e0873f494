/*
 * Shows each student's name, remaining class hours and avatar. When a previous name exists, it is
 * shown in parentheses after the current name.
 */
package com.yl.lovestudy.sales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.sales.bean.StudentCourseHour;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.text.NumberFormat;
import java.util.List;

public class StudentCourseHourAdapter extends CommonAdapter<StudentCourseHour> {

    public StudentCourseHourAdapter(Context context, List<StudentCourseHour> datas) {
        super(context, R.layout.item_student_course_hour, datas);
    }

    @Override
    public void convert(ViewHolder holder, StudentCourseHour item, int position) {
        ImageView ivUser = holder.getView(R.id.iv_user);
        TextView tvTitle = holder.getView(R.id.tv_sub_title);
        TextView tvDate = holder.getView(R.id.tv_content);
        String oldStudent = item.getOldName();
        String newStudent = item.getName();
        // An empty old name shows only the name. Otherwise the row reads new(old): name "A" with
        // old name "B" gives "A(B)".
        if (TextUtils.isEmpty(oldStudent)) {
            tvTitle.setText(item.getName());
        } else {
            tvTitle.setText(newStudent + "(" + oldStudent + ")");
        }
        // NumberFormat uses the default locale, which drops trailing zeros and groups thousands;
        // in a US locale 12.50 shows as "12.5" and 1234 as "1,234".
        tvDate.setText("剩余课时：" + NumberFormat.getInstance().format(item.getUnusedHours()));

        // The avatar URL is the base URL plus the picture path, and the placeholder is chosen by
        // gender.
        if (item.isMale()) {// 男生
            ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + item.getPic(), R.mipmap.men_df, ivUser);
        } else {
            ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + item.getPic(), R.mipmap.women_df, ivUser);
        }
    }
}
