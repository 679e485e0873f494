/*
 * Shows each student in a playroom as an avatar and a name. The avatar URL is the base URL with
 * the student's picture path appended. No click handling is set in this adapter.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.SimpleStudent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class PlayroomStudentAdapter extends CommonAdapter<SimpleStudent> {

    public PlayroomStudentAdapter(Context context, List<SimpleStudent> data) {
        super(context, R.layout.item_playroom_student_rv, data);
    }

    @Override
    public void convert(ViewHolder holder, SimpleStudent student, int position) {
        ImageLoaderUtils.getInstance().load(mContext, Constant.getBaseUrl() + student.getPicUrl(), (ImageView) holder.getView(R.id.student_avatar));
        holder.setText(R.id.student_name, student.getName());
    }
}
