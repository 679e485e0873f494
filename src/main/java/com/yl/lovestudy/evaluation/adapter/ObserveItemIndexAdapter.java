/*
 * Keeps a single-selection list of index names, with the selected row index in mSelectPosition
 * starting at 0. A row tap, when an item click listener is set, moves the selection, refreshes the
 * old and new rows via payload notifies, and then forwards the click. The payload branch of
 * onBindViewHolder only toggles the row's selected state, so text is not re-set on those
 * refreshes.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.EvaluationIndex;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ObserveItemIndexAdapter extends CommonAdapter<EvaluationIndex> {
    private int mSelectPosition;

    public ObserveItemIndexAdapter(Context context, List<EvaluationIndex> datas) {
        super(context, R.layout.item_observe_evaluation_item, datas);
        mSelectPosition=0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && payloads.size() != 0) {
            if (position == mSelectPosition) {
                holder.getConvertView().setSelected(true);
            } else {
                holder.getConvertView().setSelected(false);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, EvaluationIndex t, int position) {
        String name=t.getName();
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(name);

        // Full binds set the selected state both ways because recycled views keep whatever state
        // an earlier row left.
        if (position == mSelectPosition) {
            holder.getConvertView().setSelected(true);
        } else {
            holder.getConvertView().setSelected(false);
        }

        // The selection is moved before the listener runs, so a listener that reads the adapter
        // already sees the new row.
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                changeBg(position);
                mOnItemClickListener.onItemClick(v, holder, position);

            }
        });


    }

    /**
     * Saves the old index, stores the new one, and refreshes both with a payload. For example,
     * moving from 0 to 3 rebinds rows 3 and 0 without a full rebind.
     */
    private void changeBg(int position) {
        int orgSelectPosition = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(position, "changeBg");
        if (orgSelectPosition != -1) {
            notifyItemChanged(orgSelectPosition, "changeBg");
        }
    }
}
