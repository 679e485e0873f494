/*
 * Shows classes as a single-choice list: the row at mSelectPosition gets the selected background
 * and all others the common one. A row tap moves the selection and notifies both the old and new
 * rows with a payload, which onBindViewHolder turns into a background swap only. The click is then
 * forwarded to the library's item click listener. Without an item click listener set, taps neither
 * move the selection nor do anything else.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassStudent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ClassAdapter extends CommonAdapter<ClassStudent> {

    /**
     * Starts at 0, so the first class shows as selected before any tap.
     */
    private int mSelectPosition = 0;

    public ClassAdapter(Context context, List<ClassStudent> mDatas) {
        super(context, R.layout.item_observe_evaluation_class, mDatas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && payloads.size() != 0) {
            LinearLayout ll_bg = holder.getView(R.id.ll_bg);
            if (position == mSelectPosition) {
                // Only the background depends on the selection; the text keeps what convert bound.
                ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.pj_class_s));
            } else {
                ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.pj_class_c));
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, ClassStudent classStudent, int position) {
        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        TextView tv_className = holder.getView(R.id.tv_className);
        if (position == mSelectPosition) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.pj_class_s));
        } else {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.pj_class_c));
        }

        tv_className.setText(classStudent.getText());

        holder.getConvertView().setOnClickListener(v -> {
            // The selection changes only inside this check, so the highlight follows taps only
            // while a listener is registered.
            if (mOnItemClickListener != null) {
                changeBg(position);
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    private void changeBg(int position) {
        // Example: with the selection at 2, a tap on 5 redraws row 5 as selected and row 2 as
        // plain. Tapping the already selected row notifies it twice, and it stays selected. The -1
        // check skips the old row when no selection was recorded.
        int old = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(mSelectPosition, "changeBg");
        if (old != -1)
            notifyItemChanged(old, "changeBg");
    }
}
