/*
 * Lists classes with their submitted count against total headcount, and forwards row clicks to the
 * base adapter's item click listener with the row position.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.PeopleHealthCount;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HealthClassAdapter extends CommonAdapter<PeopleHealthCount.ListBean> {

    public HealthClassAdapter(Context context, List<PeopleHealthCount.ListBean> datas) {
        super(context, R.layout.item_health_class, datas);
    }

    @Override
    public void convert(ViewHolder holder, final PeopleHealthCount.ListBean item,final int position) {
        if (!TextUtils.isEmpty(item.getClassName())){
            holder.setText(R.id.tv_class_name, item.getClassName());
        }

        // Also guarded on the class name rather than the counts; e.g. sum 12 and total 30 give
        // "已提交：12  总人数：30".
        if (!TextUtils.isEmpty(item.getClassName())){
            holder.setText(R.id.tv_count, "已提交：" + item.getSum() + "  总人数：" + item.getTotal());
        }


        // The position is captured when the row is bound and handed on unchanged when it is
        // tapped.
        holder.getConvertView().setOnClickListener(view -> onItemClick(position,view));
    }

    private void onItemClick(int position, View view){
        if (mOnItemClickListener != null) {
            // The second argument is passed as null; listeners must rely on the view and position
            // only.
            mOnItemClickListener.onItemClick(view, null, position);
        }
    }
}
