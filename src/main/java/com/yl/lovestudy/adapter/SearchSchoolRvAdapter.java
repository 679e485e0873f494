/*
 * Shows School rows for a search list, setting only each school's name in the item_search_school
 * layout; the list shown is the one passed in, with no filtering here.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.School;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *搜索学校列表
 */

public class SearchSchoolRvAdapter extends CommonAdapter<School> {

    public SearchSchoolRvAdapter(Context context, List<School> datas) {
        super(context, R.layout.item_search_school, datas);
    }

    @Override
    public void convert(ViewHolder holder, School school, int position) {
        holder.setText(R.id.tv_name, school.getName());
    }
}
