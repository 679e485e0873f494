/*
 * Lists message form choices as selectable chips and keeps exactly one chip highlighted through
 * selectedPosition. A tap calls setSelectedPosition, which records the index and requests payload
 * rebinds of the new and old chips. onBindViewHolder uses that payload to swap only the background
 * and text color. After the selection has moved, the inherited item click listener receives the
 * tapped position. getSelectedItem reads the chosen string from the same index.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 留言形式adapter
 */
public class MessageFormAdapter extends CommonAdapter<String> {

    /**
     * Index of the highlighted chip, starting at 0; setSelectedPosition skips restyling an old
     * chip when this is -1.
     */
    public int selectedPosition = 0;

    public MessageFormAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_message_form, datas);
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        TextView textTv = holder.getView(R.id.tv_tab);
        ImageView followIv = holder.getView(R.id.iv_follow);
        textTv.setText(model);
        if (position == selectedPosition) {
            // 选中状态, 设置背景
            holder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.round_r8_10c9fc));
            textTv.setTextColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            // 背景色
            holder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.round_r8_f2f8ff));
            textTv.setTextColor(mContext.getResources().getColor(R.color.main_black));
        }
        // The follow icon depends only on position: just the second entry, at index 1, shows it,
        // whatever its text.
        if (1 == position) {
            followIv.setVisibility(View.VISIBLE);
        } else {
            followIv.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(v -> {
            onItemClick(position, holder, v);
        });
    }

    private void onItemClick(int pos, ViewHolder holder, View v) {
        // The selection is updated before the listener runs, so the listener can already read the
        // new choice through getSelectedItem.
        setSelectedPosition(pos);
        if (null != mOnItemClickListener) {
            // 传递被点击位置
            mOnItemClickListener.onItemClick(v, holder, pos);
        }
    }

    /**
     * 设置选中标签位置
     */
    public void setSelectedPosition(int pos) {
        int oldPosition = selectedPosition;
        // 设置新的选中位置
        selectedPosition = pos;
        // 通知改变视图
        notifyItemChanged(pos, "changeBg");
        if (oldPosition != -1) {
            // 旧位置视图恢复为原状态
            notifyItemChanged(oldPosition, "changeBg");
        }
    }

    /**
     * 获取当前选中项
     */
    public String getSelectedItem(){
        // Returns the string at selectedPosition. An empty list, or a selection of -1, makes this
        // get throw IndexOutOfBoundsException.
        return mDatas.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The payload path leaves the follow icon alone because it does not depend on the
        // selection.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            TextView textTv = holder.getView(R.id.tv_tab);
            if (position == selectedPosition) {
                // 选中状态, 设置背景
                holder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.round_r8_10c9fc));
                textTv.setTextColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
            } else {
                // 背景色
                holder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.round_r8_f2f8ff));
                textTv.setTextColor(mContext.getResources().getColor(R.color.main_black));
            }
        }
    }
}
