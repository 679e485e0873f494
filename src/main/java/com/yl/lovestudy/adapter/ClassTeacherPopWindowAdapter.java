/*
 * Lists class students by name, colouring selected ones green and others black, and reports a tap
 * to the item click listener with the row position.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.ClassStudent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ClassTeacherPopWindowAdapter extends CommonAdapter<ClassStudent> {
    public ClassTeacherPopWindowAdapter(Context context, List<ClassStudent> datas) {
        super(context, R.layout.item_class_teacher_popwindow, datas);
    }

    private void onStudentClicked(int position, View v) {
        if (mOnItemClickListener != null) {
            // The view and holder are passed as null, so the listener must work from the position
            // alone.
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }

    @Override
    public void convert(ViewHolder holder, ClassStudent student, int position) {
        holder.setText(R.id.tv_student_name, student.getName());
        // Both branches set a colour because a recycled row keeps the previous student's colour.
        if(student.isSelected()){
            holder.setTextColor(R.id.tv_student_name,Color.parseColor("#28D19D"));
        }else{
            holder.setTextColor(R.id.tv_student_name,Color.BLACK);
        }
        holder.getConvertView().setOnClickListener(v -> onStudentClicked(position, v));
    }
}
