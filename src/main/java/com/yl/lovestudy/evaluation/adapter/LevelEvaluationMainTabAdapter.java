/*
 * Renders category tabs from each LevelEvaluationMain's type name and keeps one tab highlighted
 * through selectedPosition. A tap runs through onItemClick to selectPosition, which stores the new
 * index and asks for partial rebinds of the new and old tabs with a payload. onBindViewHolder sees
 * that payload and restyles only the text color and the state indicator, not the text or the click
 * listener. The inherited item click listener is told of the tap after the highlight has moved.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;

/**
 * 等级评价分类标题adapter
 */
public class LevelEvaluationMainTabAdapter extends CommonAdapter<LevelEvaluationMain> {

    /**
     * Index of the highlighted tab, starting at the first one; selectPosition treats -1 as meaning
     * no earlier tab needs restyling.
     */
    public int selectedPosition = 0;

    public LevelEvaluationMainTabAdapter(Context context, List<LevelEvaluationMain> datas) {
        super(context, R.layout.item_menu_tab, datas);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void convert(ViewHolder holder, LevelEvaluationMain model, int position) {
        TextView tabTv = holder.getView(R.id.tv_tab);
        View stateView = holder.getView(R.id.view_state);
        tabTv.setText(model.getType_name().getName());
        if (selectedPosition == position){
            tabTv.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            stateView.setVisibility(View.VISIBLE);
        }else {
            tabTv.setTextColor(mContext.getResources().getColor(R.color.main_black));
            stateView.setVisibility(View.INVISIBLE);
        }
        tabTv.setOnClickListener(v->{
            onItemClick(position, holder, v);
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int positions, List<Object> payloads) {
        // Without a payload the row goes through a full bind via convert. With the payload from
        // selectPosition, only the selected or unselected styling is redone, so choosing tab 3
        // while tab 0 is active restyles just rows 3 and 0.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, positions);
        } else {
            TextView tabTv = holder.getView(R.id.tv_tab);
            View stateView = holder.getView(R.id.view_state);
            if (selectedPosition == positions){
                tabTv.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                stateView.setVisibility(View.VISIBLE);
            }else {
                tabTv.setTextColor(mContext.getResources().getColor(R.color.main_black));
                stateView.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void onItemClick(int pos, ViewHolder holder, View v){
        // 切换到对应位置
        selectPosition(pos);
        // 触发其他操作
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(v, holder, pos);
        }
    }

    public final void selectPosition(int pos) {
        int oldPos = selectedPosition;
        // 更新当前选中位置
        selectedPosition = pos;
        // 当前页面激活新的选中位置
        notifyItemChanged(pos, "changeBg");
        // If the same tab is tapped again, that row is notified twice, which only repeats the same
        // styling.
        if (oldPos != -1) {
            // 原选中位置恢复为未选中状态
            notifyItemChanged(oldPos, "changeBg");
        }
    }
}
