/*
 * Shows evaluation index items as a single-choice list of text labels. The label at
 * mSelectPosition is marked selected and scrolls as an endless marquee, while the others end with
 * an ellipsis. A tap calls changeBg, which moves mSelectPosition and sends payload updates to the
 * new and old rows. onBindViewHolder handles those payloads by updating only the label state. Here
 * the selection moves even when no item click listener is set, and changeBg is public so callers
 * can also move it from code.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.EvaluationIndexItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EvaluationIndexItemAdapter extends CommonAdapter<EvaluationIndexItem> {

    private int mSelectPosition = 0;

    public EvaluationIndexItemAdapter(Context context, List<EvaluationIndexItem> mDatas) {
        super(context, R.layout.item_evaluation_index_item, mDatas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && payloads.size() != 0) {
            TextView tv_item = holder.getView(R.id.tv_item);
            if (position == mSelectPosition) {
                // A TextView runs its marquee only while selected, so setSelected(true) together
                // with MARQUEE starts the scrolling; -1 means repeat forever.
                tv_item.setSelected(true);
                tv_item.setMarqueeRepeatLimit(-1);
                tv_item.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                // Clearing the selection and using END stops the marquee and truncates long names
                // with an ellipsis.
                tv_item.setSelected(false);
                tv_item.setMarqueeRepeatLimit(0);
                tv_item.setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, EvaluationIndexItem evaluationIndexItem, int position) {
        TextView tv_item = holder.getView(R.id.tv_item);
        tv_item.setText(evaluationIndexItem.getName());
        if (position == mSelectPosition) {
            tv_item.setSelected(true);
            tv_item.setMarqueeRepeatLimit(-1);
            tv_item.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            tv_item.setSelected(false);
            tv_item.setMarqueeRepeatLimit(0);
            tv_item.setEllipsize(TextUtils.TruncateAt.END);
        }
        holder.getConvertView().setOnClickListener((v) -> {
            changeBg(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    /**
     * Example: with 0 selected, changeBg(3) rebinds row 3 as a marquee and row 0 with an ellipsis.
     * The position is not range checked and goes straight to notifyItemChanged.
     */
    public void changeBg(int position) {
        int selectPosition = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(mSelectPosition, "changeBg");
        if (selectPosition != -1)
            notifyItemChanged(selectPosition, "changeBg");
    }
}
