/*
 * Binds CoursePackage records into rows with the title, description and contained course titles,
 * plus a selection image driven by each item's checked flag. A row tap toggles the flag and
 * reports the position to the base adapter's item click listener. In single-choice mode it then
 * unchecks the item at the previous selectedPosition and reports that position as well. A bind
 * with a payload updates only the selection image.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.sales.bean.CoursePackage;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectCoursePackageAdapter extends CommonAdapter<CoursePackage> {
    public boolean singleChoice = false;
    /**
     * -1 until the first single-choice tap. After that it always holds the last tapped position.
     */
    public int selectedPosition = -1;

    public SelectCoursePackageAdapter(Context context, boolean singleChoice, List<CoursePackage> datas) {
        super(context, R.layout.item_select_course_pachage, datas);
        this.singleChoice = singleChoice;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, CoursePackage item, int position) {
        ImageView ivSelected  = holder.getView(R.id.iv_select);
        TextView tvDesc = holder.getView(R.id.tv_desc);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
        TextView tvCount = holder.getView(R.id.tv_count);
        tvSubTitle.setText("•  " + item.getTitle());
        tvSubTitle.setText(item.getTitle());
        tvDesc.setText("课程包描述：" + item.getDescs());
        tvCount.setText("课程包包含课程："+ item.getCourseTitles());

        if (item.isChecked()){
            ivSelected.setSelected(true);
        }else {
            ivSelected.setSelected(false);
        }

        holder.itemView.setOnClickListener(v -> {
            if (singleChoice) {
                // single choice: the previously selected item is cleared
                int previousPosition = selectedPosition;
                // The tapped item is toggled first, and selectedPosition is then moved to it.
                item.setChecked(!item.isChecked());
                selectedPosition = position;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder, position);
                    // No equality check guards this step, so it also runs when the same row is
                    // tapped twice. Example: with row 3 selected, tapping row 3 flips it and then
                    // sets it unchecked, reporting 3 twice, so the row ends up unchecked.
                    if (previousPosition != -1) {
                        mDatas.get(previousPosition).setChecked(false);
                        // The listener gets the tapped row's view and holder with the previous
                        // position, so it should rely on the position argument.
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
        // An empty payload list gives a full rebind through convert. Otherwise only the selection
        // image is resynced from the item at that position.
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
