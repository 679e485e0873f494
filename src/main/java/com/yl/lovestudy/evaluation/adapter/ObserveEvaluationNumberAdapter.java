/*
 * Keeps a single-selection list of evaluation titles. The selected row index lives in
 * mSelectPosition and starts at 0. A row tap moves the selection, refreshes only the old and new
 * rows through payload notifies that just toggle the selected state, then forwards the click to
 * the base adapter's item listener. When no item click listener is set, a tap neither moves the
 * selection nor reports anything.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ObserveEvaluationNumberAdapter extends CommonAdapter<PersonalEvaluationMain> {
    private int mSelectPosition;

    public ObserveEvaluationNumberAdapter(Context context, List<PersonalEvaluationMain> datas) {
        super(context, R.layout.item_observe_evaluation_number, datas);
        mSelectPosition=0;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
        // A payload bind only updates the selected state, leaving the text and listeners from the
        // last full bind.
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
    protected void convert(ViewHolder holder, PersonalEvaluationMain t, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(t.getTitle());

        holder.getConvertView().setOnClickListener(v -> {
            v.requestFocus();
            v.requestFocusFromTouch();

        });

        // Full binds set the state both ways because a recycled view may still carry another row's
        // selection.
        if (position == mSelectPosition) {
            holder.getConvertView().setSelected(true);
        } else {
            holder.getConvertView().setSelected(false);
        }

        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                changeBg(position);
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });


    }

    /**
     * The old index is kept before overwriting it so both rows can be refreshed. For example,
     * moving from 2 to 5 sets the field to 5, then rebinds rows 5 and 2 through the payload
     * branch. Tapping the already selected row rebinds that one row twice.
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
