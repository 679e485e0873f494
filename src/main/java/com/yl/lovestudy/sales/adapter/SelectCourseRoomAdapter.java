/*
 * Binds CourseRoom records into rows with the title and description, plus a selection image that
 * mirrors each item's checked flag. A row tap toggles the flag and passes the position to the base
 * adapter's item click listener. In single-choice mode it also unchecks the item at the previous
 * selectedPosition and reports that position. A bind with a payload touches only the selection
 * image.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.sales.bean.CourseRoom;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectCourseRoomAdapter extends CommonAdapter<CourseRoom> {
    public boolean singleChoice = false;
    /**
     * Stays -1 until a single-choice tap. Each later tap stores its position here, whatever the
     * resulting checked state.
     */
    public int selectedPosition = -1;

    public SelectCourseRoomAdapter(Context context, boolean singleChoice, List<CourseRoom> datas) {
        super(context, R.layout.item_select_room, datas);
        this.singleChoice = singleChoice;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, CourseRoom item, int position) {
        ImageView ivSelected  = holder.getView(R.id.iv_select);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        tvSubTitle.setText("•  " + item.getTitle());
        tvDesc.setText("教室描述：" + item.getDescs());

        if (item.isChecked()){
            ivSelected.setSelected(true);
        }else {
            ivSelected.setSelected(false);
        }
        holder.itemView.setOnClickListener(v -> {
            if (singleChoice) {
                // single choice: the previously selected item is cleared
                int previousPosition = selectedPosition;
                // The tapped item is toggled before selectedPosition moves, so previousPosition
                // still holds the earlier tap.
                item.setChecked(!item.isChecked());
                selectedPosition = position;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder, position);
                    // This step runs whenever there was an earlier tap, including a repeat tap on
                    // the same row. In that case the row is toggled and then forced unchecked, and
                    // 3 is reported twice if row 3 was tapped.
                    if (previousPosition != -1) {
                        mDatas.get(previousPosition).setChecked(false);
                        // The tapped row's view and holder are passed with the previous position,
                        // so only the position argument identifies that row.
                        mOnItemClickListener.onItemClick(holder.itemView, holder, previousPosition);
                    }
                }
            } else {
                item.setChecked(!item.isChecked());
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder, position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        // A full bind runs only when no payload was given. With a payload, just the selection
        // image is refreshed from mDatas.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            ImageView ivSelected = holder.getView(R.id.iv_select);
            if (mDatas.get(position).isChecked()) {
                ivSelected.setSelected(true);
            } else {
                ivSelected.setSelected(false);
            }
        }

    }
}
