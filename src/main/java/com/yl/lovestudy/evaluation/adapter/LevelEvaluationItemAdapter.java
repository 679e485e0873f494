/*
 * Binds each EvaluationLevel's name into an option row and passes taps on that row to an optional
 * OnItemClickListener as a bare position. The listener is set through setListener or the public
 * field. While it is null, taps are ignored.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.EvaluationLevel;

/**
 * 等级评价页面的能力项适配器
 */
public class LevelEvaluationItemAdapter extends CommonAdapter<EvaluationLevel> {

    public OnItemClickListener listener;

    public LevelEvaluationItemAdapter(Context context, List<EvaluationLevel> datas) {
        super(context, R.layout.item_select_evaluation_level, datas);
    }

    @Override
    public void convert(ViewHolder holder, EvaluationLevel model, int position) {
        holder.setText(R.id.tv_option_name, model.getName());
        View optionRl = holder.getView(R.id.rl_option);
        // The lambda captures the position given at bind time, so the reported index is the one
        // this row held when it was last bound.
        optionRl.setOnClickListener(v->{
            notifyItemClicked(position, v);
        });
    }

    private void notifyItemClicked(int position, View itemView) {
        if (null != listener)
            listener.onItemClick(position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
