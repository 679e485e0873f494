/*
 * Shows ClassSelect names using the same row layout as the Child class list. A row tap forwards
 * the row view and its position to the item click listener.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassSelect;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherListInfoClassAdapter extends CommonAdapter<ClassSelect> {

    public TeacherListInfoClassAdapter(Context context, List<ClassSelect> datas) {
        super(context, R.layout.item_teacher_list_class, datas);
    }

    @Override
    public void convert(ViewHolder holder, ClassSelect object, final int position) {

        holder.setText(R.id.tv_class_name, object.getName());

        //item点击事件
        holder.getConvertView().setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, null, position);
            }
        });

    }
}
