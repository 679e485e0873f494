/*
 * Renders a vertical list of class names from ClassStudent entries and highlights one through
 * selectedPosition, using the row's selected state and white text. A tap runs onItemClick, which
 * moves the highlight through selectPosition and then calls the inherited item click listener.
 * selectPosition notifies the new and old rows with a payload, so onBindViewHolder restyles only
 * those rows instead of rebinding them fully.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassStudent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 分班管理分类标题adapter
 */
public class SchoolClassAdapter extends CommonAdapter<ClassStudent> {

    /**
     * Index of the highlighted class, starting at the first one; -1 tells selectPosition there is
     * no old row to restore.
     */
    public int selectedPosition = 0;

    public SchoolClassAdapter(Context context, List<ClassStudent> datas) {
        super(context, com.netease.nim.yl.R.layout.item_menu_vertical_tab, datas);
    }

    @Override
    public void convert(ViewHolder holder, ClassStudent model, int position) {
        TextView tabTv = holder.getView(R.id.tv_name);
        tabTv.setText(model.getClassName());
        if (position == selectedPosition){
            // Selection is shown through the row's selected state together with the text color.
            holder.getConvertView().setSelected(true);
            tabTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.getConvertView().setSelected(false);
            tabTv.setTextColor(mContext.getResources().getColor(com.netease.nim.yl.R.color.main_black));
        }
        holder.getConvertView().setOnClickListener(v->{
            onItemClick(position, holder, v);
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int positions, List<Object> payloads) {
        // A payload means only the selection styling changes; a full bind goes through convert.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, positions);
        } else {
            TextView tabTv = holder.getView(R.id.tv_name);
            if (positions == selectedPosition){
                holder.getConvertView().setSelected(true);
                tabTv.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                holder.getConvertView().setSelected(false);
                tabTv.setTextColor(mContext.getResources().getColor(com.netease.nim.yl.R.color.main_black));
            }
        }
    }


    private void onItemClick(int pos, ViewHolder holder, View v){
        // The highlight moves only when an item click listener is registered, so without one, taps
        // change nothing.
        if (null != mOnItemClickListener){
            selectPosition(pos);
            mOnItemClickListener.onItemClick(v, holder, pos);
        }
    }

    public final void selectPosition(int pos) {
        int oldPos = selectedPosition;
        // 更新当前选中位置
        selectedPosition = pos;
        // 当前页面激活新的选中位置
        notifyItemChanged(pos, "changeBg");
        if (oldPos != -1) {
            // 原选中位置恢复为未选中状态
            notifyItemChanged(oldPos, "changeBg");
        }
    }
}
