/*
 * Binds CourseManagement records into rows that show the course title, description, quota, floor
 * number, duration and consumed class hours, plus a selection image whose selected state mirrors
 * each item's checked flag. Tapping a row toggles that flag and reports the position through the
 * base adapter's item click listener. In single-choice mode the tap also unchecks the previously
 * selected item and reports its position. The payload form of onBindViewHolder refreshes only the
 * selection image, so callers can notify with a payload to skip rebinding the text.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectCourseAdapter extends CommonAdapter<CourseManagement> {
    /**
     * Set once from the constructor. It decides in the click handler whether a tap also clears the
     * earlier selection.
     */
    public boolean singleChoice = false;
    /**
     * -1 means nothing has been tapped yet. Every single-choice tap overwrites it with the tapped
     * position, even when that tap unchecked the item.
     */
    public int selectedPosition = -1;

    public SelectCourseAdapter(Context context, boolean singleChoice, List<CourseManagement> datas) {
        super(context, R.layout.item_select_course, datas);
        this.singleChoice = singleChoice;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, CourseManagement item, int position) {
        TextView tvHour = holder.getView(R.id.tv_hours);
        ImageView ivSelected = holder.getView(R.id.iv_select);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
        TextView tvCount = holder.getView(R.id.tv_count);
        tvSubTitle.setText("•  " + item.getTitle());
        tvDesc.setText("课程描述：" + item.getDescs());
        tvCount.setText("课程人数：" + item.getQuota() + "         开班人数：" + item.getFloorNum());
        tvHour.setText("课程时长(分钟)：" + item.getDurationHours() + "         消耗课时：" + item.getConsumeClassHours());

        if (item.isChecked()) {
            ivSelected.setSelected(true);
        } else {
            ivSelected.setSelected(false);
        }

        // The listener is reinstalled on every full bind and captures the position from that bind.
        holder.itemView.setOnClickListener(v -> {
            if (singleChoice) {
                // single choice: the previously selected item is cleared
                int previousPosition = selectedPosition;
                // The flag is flipped rather than set, so tapping the selected row again unchecks
                // it while selectedPosition still points at it.
                item.setChecked(!item.isChecked());
                selectedPosition = position;
                // The previous item is cleared only inside this check, so with no listener set
                // just the tapped item changes.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder, position);
                    // Example: with row 2 selected, tapping row 5 flips row 5 and reports 5, then
                    // unchecks row 2 and reports 2. Tapping row 2 again skips this block, so the
                    // toggle alone decides its state.
                    if (previousPosition != -1 && previousPosition != position) {
                        mDatas.get(previousPosition).setChecked(false);
                        // The tapped row's view and holder are passed even for previousPosition,
                        // so the listener must act on the position argument.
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
        // No payload means a full bind through convert. Any payload only syncs the selection image
        // with mDatas, and the click listener from the last full bind stays in place.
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
