/*
 * Binds each School's name into a one-line row of the item_school_name layout, with no state or
 * handlers of its own.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.School;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 学校Adapter
 */

public class SchoolAdapter extends CommonAdapter<School> {

    public SchoolAdapter(Context context, List<School> datas) {
        super(context, R.layout.item_school_name, datas);
    }

    @Override
    public void convert(ViewHolder holder, School school, int position) {

        holder.setText(R.id.tv_name, school.getName());
    }
}
