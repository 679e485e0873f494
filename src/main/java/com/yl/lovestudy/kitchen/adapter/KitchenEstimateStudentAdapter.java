/*
 * Binds a single-selection list of EstimateItem rows with an avatar and title. The row at
 * selectedPosition gets theme_color_darker text and a selected avatar. A click moves the selection
 * and then forwards the click, but only when a base-class item click listener is registered.
 * setSelectedPosition notifies the old and new rows with a "changeBg" payload. onBindViewHolder
 * answers those payload binds by only recoloring the title and avatar state, skipping the avatar
 * reload.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.kitchen.bean.EstimateItem;

import java.util.List;

/**
 * 用餐评估的学生列表 Adapter
 */
public class KitchenEstimateStudentAdapter extends CommonAdapter<EstimateItem> {

    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    public int selectedPosition = 0;

    public KitchenEstimateStudentAdapter(Context context, List<EstimateItem> datas) {
        super(context, R.layout.item_kitchen_estimate_student, datas);
    }


    @Override
    public void convert(ViewHolder holder, EstimateItem item, int position) {
        ImageView ivAvatar = holder.getView(R.id.imageView);

        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

        // 设置头像
        ImageLoaderUtils.getInstance().loadAvatar(mContext, Constant.getBaseUrl() + item.getImageUrl(), R.drawable.default_icon, ivAvatar);

        // 切换标题颜色
        if(position == selectedPosition){
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.theme_color_darker));
            ivAvatar.setSelected(true);
        }else{
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_black));
            ivAvatar.setSelected(false);
        }

        holder.getConvertView().setOnClickListener(v -> {
            onItemClick(position, holder, v);
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }

        ImageView ivAvatar = holder.getView(R.id.imageView);
        TextView tvTitle = holder.getView(R.id.tv_title);

        // 切换标题颜色
        if(position == selectedPosition){
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.theme_color_darker));
            ivAvatar.setSelected(true);
        }else{
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_black));
            ivAvatar.setSelected(false);
        }
    }

    private void onItemClick(int position, ViewHolder holder, View view){
        // Without a registered listener the click is ignored and the highlight does not move.
        if(mOnItemClickListener != null){
            setSelectedPosition(position);
            mOnItemClickListener.onItemClick(view, holder, position);
        }
    }

    /**
     * 设置选中的位置
     */
    public void setSelectedPosition(int position) {
        int oldSelectedPosition = selectedPosition;
        selectedPosition = position;

        // 使用payload通知更新
        notifyItemChanged(position,"changeBg");
        // An old value of -1 skips the second notify. Clicking the row that is already selected
        // notifies that same row twice.
        if (oldSelectedPosition != -1) {
            notifyItemChanged(oldSelectedPosition, "changeBg");
        }
    }
}
