/*
 * Shows a single-choice list of level evaluation items, labelling each row with its type name. The
 * highlighted row is held in mSelectPosition. A click passes through changeBg, which moves the
 * highlight and sends payload updates. onBindViewHolder then sees the payload and only toggles the
 * selected state on the old and new rows, skipping a full rebind.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 观察评级评价列表
 */
public class ObserveLevelItemAdapter extends CommonAdapter<LevelEvaluationMain> {
    /**
     * Index of the highlighted row; starting at 0 highlights the first row on first bind. changeBg
     * skips refreshing the previous row when this is -1.
     */
    private int mSelectPosition = 0;

    public ObserveLevelItemAdapter(Context context, List<LevelEvaluationMain> datas) {
        super(context, R.layout.item_observe_evaluation_item, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads take the full bind through convert. Any payload, such as the one changeBg
        // sends, only re-applies the selected flag and leaves the text and click listener
        // untouched.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            if (position == mSelectPosition){
                holder.getConvertView().setSelected(true);
            }else {
                holder.getConvertView().setSelected(false);
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, LevelEvaluationMain item, final int position) {
        String type_name = item.getType_name().getName();
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(type_name);
        if (position == mSelectPosition){
            holder.getConvertView().setSelected(true);
        }else {
            holder.getConvertView().setSelected(false);
        }
        // The highlight moves only when an item click listener is registered; without one, clicks
        // change nothing.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                changeBg(position);
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });

    }

    /**
     * Example: row 2 is highlighted and row 5 is clicked, so mSelectPosition becomes 5 and rows 5
     * and 2 both get a payload refresh. Clicking the row that is already highlighted refreshes
     * that same row twice.
     */
    public void changeBg(int position){
        int local = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(position,"changeBg");
        if (local != -1) notifyItemChanged(local,"changeBg");
    }

}
