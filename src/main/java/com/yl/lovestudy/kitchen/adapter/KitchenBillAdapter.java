/*
 * Binds a selectable list of BillItem rows. Each row shows the item's name, a cover loaded from
 * Constant.getBaseUrl() plus the item's image path, and a select icon whose selected state mirrors
 * item.isSelected(). Tapping the icon flips that flag on the shared BillItem and reports the row
 * position to an optional OnBillSelectListener. The toggle itself triggers no redraw. A payload
 * bind through onBindViewHolder redraws only the select icon from the current flag.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.kitchen.bean.BillItem;

import java.util.List;

/**
 * 账单列表 Adapter，条目可选中
 */
public class KitchenBillAdapter extends CommonAdapter<BillItem> {

    /**
     * May stay null. Clicks then still toggle the item, but no one is told.
     */
    public OnBillSelectListener listener;

    public KitchenBillAdapter(Context context, List<BillItem> datas) {
        super(context, R.layout.item_kitchen_bill_select, datas);
    }

    @Override
    public void convert(ViewHolder holder, BillItem item, int position) {
        holder.setText(R.id.tv_name, item.getName());

        ImageView ivCover = holder.getView(R.id.iv_image);
        ImageView ivSelect = holder.getView(R.id.iv_select);

        // 设置图片
        ImageLoaderUtils.getInstance().loadWithPlaceholder(
                mContext,
                Constant.getBaseUrl() + item.getImageUrl(),
                R.drawable.empty_photo,
                ivCover
        );

        // 设置选中状态
        if (item.isSelected()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }

        // The lambda captures the position from this bind, so the listener gets the index the row
        // had at its last full bind.
        ivSelect.setOnClickListener(v -> toggleSelection(item, position, v));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind through convert. Any payload only resyncs the select icon
        // and leaves the name and image untouched.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }

        BillItem item = getDatas().get(position);
        ImageView ivSelect = holder.getView(R.id.iv_select);

        if (item.isSelected()) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
    }

    private void toggleSelection(BillItem item, int position, View v) {
        item.setSelected(!item.isSelected());

        if (listener != null) {
            listener.onSelect(position);
        }
    }

    public void setListener(OnBillSelectListener listener) {
        this.listener = listener;
    }

    public interface OnBillSelectListener {
        void onSelect(int position);
    }
}
