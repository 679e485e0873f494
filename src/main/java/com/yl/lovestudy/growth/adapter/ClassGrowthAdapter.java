/*
 * Renders each ClassGrowthItem as a title plus a line with the name and the finished/total student
 * counts.
 */
package com.yl.lovestudy.growth.adapter;

import android.content.Context;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.growth.bean.ClassGrowthItem;

public class ClassGrowthAdapter extends CommonAdapter<ClassGrowthItem> {

    public ClassGrowthAdapter(Context context, List<ClassGrowthItem> datas) {
        super(context, R.layout.item_class_growth, datas);
    }

    @Override
    public void convert(ViewHolder holder, ClassGrowthItem item, int position) {
        holder.setText(R.id.main_title, item.getTitle());
        // %d requires both counts to be integers. For example, name "A" with 12 finished out of 30
        // gives "A  完成学生数：12/30".
        holder.setText(R.id.tv_content,
                String.format("%s  完成学生数：%d/%d",
                        item.getName(),
                        item.getFinishedCount(),
                        item.getTotalCount()));
    }
}
