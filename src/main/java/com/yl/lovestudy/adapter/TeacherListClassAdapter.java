/*
 * Lists class names from Child entries in a one-line row layout. A tap on a row calls the item
 * click listener with the row view and its position.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Child;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeacherListClassAdapter extends CommonAdapter<Child> {

    public TeacherListClassAdapter(Context context, List<Child> datas) {
        super(context, R.layout.item_teacher_list_class, datas);
    }

    @Override
    public void convert(ViewHolder holder, Child object, final int position) {

        holder.setText(R.id.tv_class_name, object.getClassName());

        //item点击事件
        holder.getConvertView().setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, null, position);
            }
        });

    }
}
