/*
 * Shows each teacher's score in tv_value and the teacher's name in tv_food, with no click
 * handling.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.TeacherScore;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TDPAdapter extends CommonAdapter<TeacherScore> {

    public TDPAdapter(Context mContext, List<TeacherScore> list) {
        super(mContext, R.layout.item_td_performance_layout, list);
    }

    @Override
    public void convert(ViewHolder holder, TeacherScore teacherScore, int position) {
        holder.setText(R.id.tv_value, teacherScore.getScore());
        holder.setText(R.id.tv_food, teacherScore.getName());

    }
}
