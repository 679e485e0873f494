/*
 * Shows evaluation people as tags in a single-choice list: the row at mSelectPosition gets the
 * selected tag background and all others the common one. Taps move the selection only when an item
 * click listener is set. They then notify the old and new rows with a payload, so onBindViewHolder
 * swaps just the background. setSelectedPosition lets a caller preselect a person by uuid and
 * returns the resulting index.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.EvaluationPeople;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EvaluationPeopleAdapter extends CommonAdapter<EvaluationPeople> {

    private int mSelectPosition = 0;

    public EvaluationPeopleAdapter(Context context, List<EvaluationPeople> mDatas) {
        super(context, R.layout.item_observe_people, mDatas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && payloads.size() != 0) {
            // The cast requires the item layout's root to be a LinearLayout, and the background is
            // applied to the whole row.
            LinearLayout ll_root = (LinearLayout) holder.getConvertView();
            if (position == mSelectPosition) {
                ll_root.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_selected));
            } else {
                ll_root.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_common));
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, EvaluationPeople evaluationPeople, int position) {
        LinearLayout ll_root = (LinearLayout) holder.getConvertView();
        holder.setText(R.id.tv_name, evaluationPeople.getName());
        if (position == mSelectPosition) {
            ll_root.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_selected));
        } else {
            ll_root.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_common));
        }
        holder.getConvertView().setOnClickListener((v) -> {
            if (mOnItemClickListener != null) {
                changeBg(position);
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    private void changeBg(int position) {
        int selectPosition = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(mSelectPosition, "changeBg");
        if (selectPosition != -1)
            notifyItemChanged(selectPosition, "changeBg");
    }

    /**
     * Scans for the first person whose uuid equals the argument. If none match, mSelectPosition
     * keeps its previous value and that value is returned. Only the field changes and no rows are
     * notified, so the list must be refreshed for the highlight to show. A null uuid throws
     * NullPointerException when the list is non-empty.
     */
    public int setSelectedPosition(String uuid) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (uuid.equals(mDatas.get(i).getUuid())) {
                mSelectPosition = i;
                break;
            }
        }
        return mSelectPosition;
    }
}
