/*
 * Binds each DirectorEvaluationContent to one line joining its name and score with a colon and a
 * score suffix. DETAdapter rows use it for their nested list.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.DirectorEvaluationContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DETItemAdapter extends CommonAdapter<DirectorEvaluationContent> {

    public DETItemAdapter(Context context, List<DirectorEvaluationContent> datas) {
        super(context, R.layout.item_detail_evaluation_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, DirectorEvaluationContent bean, int position) {
        holder.setText(R.id.tv_des, bean.getName() + ":  " + bean.getScore() + "分");
    }
}
