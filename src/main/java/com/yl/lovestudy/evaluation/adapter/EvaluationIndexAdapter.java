/*
 * Lists first-level indexes, each with its name and a vertical block of its secondary indexes
 * numbered from 1. Because rows are recycled, convert empties the container and then inflates one
 * child view per secondary index. A null or empty list leaves the block empty.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.SecondaryIndex;
import com.yl.lovestudy.evaluation.bean.StairIndex;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EvaluationIndexAdapter extends CommonAdapter<StairIndex> {

    public EvaluationIndexAdapter(Context context, List<StairIndex> mDatas) {
        super(context, R.layout.item_evaluation_index, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, StairIndex stairIndex, int position) {

        holder.setText(R.id.tv_name, stairIndex.getName());

        List<SecondaryIndex> list = stairIndex.getList();
        LinearLayout ll_container = holder.getView(R.id.ll_container);
        // Without this, a reused row would keep the previous item's lines above the new ones.
        ll_container.removeAllViews();
        if (list != null && list.size() > 0) {

            for (int i = 0, size = list.size(); i < size; i++) {
                SecondaryIndex index = list.get(i);
                // Inflated with no parent, so the item layout's root layout params are not applied
                // before addView.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_index_secondary, null);
                TextView tv_title = view.findViewById(R.id.tv_titleSecondary);
                // Numbering starts at 1 with the 、 separator; for example, a first desc of abc
                // shows as 1、abc.
                tv_title.setText((i + 1) + "、" + index.getDesc());
                ll_container.addView(view);
            }
        }

    }
}
