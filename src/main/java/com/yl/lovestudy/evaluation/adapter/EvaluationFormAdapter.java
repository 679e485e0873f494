/*
 * Single-selection list of form titles. The selected row gets the selected drawable with white
 * text, and the others get the unselected drawable with dark text. A row click calls
 * setSelectedPosition, which notifies the new and old rows with a "changeBg" payload.
 * onBindViewHolder then restyles those rows only, without a full convert. The white color comes
 * from the imported R of another library module; the other resources are fully qualified.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.just.agentweb.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class EvaluationFormAdapter extends CommonAdapter<String> {

    /**
     * Starts at 0, so the first row is selected before any click; -1 makes setSelectedPosition
     * skip notifying a previous row.
     */
    public int selectedPosition = 0;

    public EvaluationFormAdapter(Context context, List<String> datas) {
        super(context, com.netease.nim.yl.R.layout.item_evaluation_form, datas);
    }

    @Override
    public void convert(ViewHolder holder, String title, int position) {

        TextView tv_content = holder.getView(com.netease.nim.yl.R.id.tv_title);
        tv_content.setText(title);

        if (position == selectedPosition){

            tv_content.setBackground(mContext.getResources().getDrawable(com.netease.nim.yl.R.drawable.form_selected_drawable));
            tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {

            tv_content.setBackground(mContext.getResources().getDrawable(com.netease.nim.yl.R.drawable.form_unselected_drawable));
            tv_content.setTextColor(mContext.getResources().getColor(com.netease.nim.yl.R.color.main_black));
        }

        holder.getConvertView().setOnClickListener((View v) -> notifyItemClick(position, holder, v));
    }

    /**
     * Selection is updated before the listener runs, so the listener sees the new value through
     * getSelectedPosition.
     */
    private void notifyItemClick(int position, ViewHolder holder, View v) {
        setSelectedPosition(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, holder, position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Any payload, whatever its content, triggers only the restyle of background and text
        // color.
        if (payloads == null || payloads.size() == 0){
            super.onBindViewHolder(holder, position);
        }else {
            TextView tv_content = holder.getView(com.netease.nim.yl.R.id.tv_title);
            if (position == selectedPosition){
                tv_content.setBackground(mContext.getResources().getDrawable(com.netease.nim.yl.R.drawable.form_selected_drawable));
                tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                tv_content.setBackground(mContext.getResources().getDrawable(com.netease.nim.yl.R.drawable.form_unselected_drawable));
                tv_content.setTextColor(mContext.getResources().getColor(com.netease.nim.yl.R.color.main_black));
            }
        }
    }

    /**
     * Example: with 0 selected, choosing 3 notifies rows 3 and 0; choosing the already selected
     * row notifies it twice.
     */
    public void setSelectedPosition(int selectedPosition) {
        int previous = this.selectedPosition;
        this.selectedPosition = selectedPosition;

        notifyItemChanged(selectedPosition,"changeBg");
        if (previous != -1){
            notifyItemChanged(previous,"changeBg");
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
