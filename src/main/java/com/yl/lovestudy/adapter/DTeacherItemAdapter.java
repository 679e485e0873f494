/*
 * Binds each ParentScoreContent to one line of option text, a colon, and its score with a score
 * suffix. DTeacherAdapter uses it for its nested list.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.ParentScoreContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DTeacherItemAdapter extends CommonAdapter<ParentScoreContent> {

    public DTeacherItemAdapter(Context context, List<ParentScoreContent> datas) {
        super(context, R.layout.item_detail_evaluation_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, ParentScoreContent bean, int position) {
        holder.setText(R.id.tv_des, bean.getOption() + ":  " + bean.getScore() + "分");
    }
}
