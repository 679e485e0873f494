/*
 * Binds bill rows into a YLTextViewGroup, with the bill name on the left. When a student uuid is
 * set, the right side shows the student name and the uuid is stored as the view's tag. A tap
 * anywhere on the row hands the BillItem to an optional OnBillItemClickListener.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.kitchen.bean.BillItem;

import java.util.List;

/**
 * 账单明细列表 Adapter
 */
public class KitchenBillItemAdapter extends CommonAdapter<BillItem> {

    public OnBillItemClickListener listener;

    public KitchenBillItemAdapter(Context context, List<BillItem> datas) {
        super(context, R.layout.item_kitchen_bill_item, datas);
    }

    @Override
    public void convert(ViewHolder holder, BillItem item, int position) {
        // 使用自定义控件 YLTextViewGroup (左名称，右数值)
        YLTextViewGroup ytgBill = holder.getView(R.id.tv_name);

        // 绑定左侧账单名称
        ytgBill.setTextLeft(item.getName());

        // 绑定右侧数值
        // 如果已选学生，右侧为学生名并记录其 uuid；否则右侧为空
        if (!TextUtils.isEmpty(item.getStudUuid())) {
            // The student and uuid are shown only when a student is set.
            ytgBill.setTextRight(item.getStudent());
            // Code holding this view can read the chosen student's uuid back from its tag.
            ytgBill.setTag(item.getStudUuid());
        } else {
            // Both the text and the tag are cleared because rows are recycled. Without this, a row
            // with no student would keep the previous row's name and uuid.
            ytgBill.setTextRight("");
            ytgBill.setTag("");
        }

        // 点击事件
        holder.getConvertView().setOnClickListener(v -> onItemClick(item, v));
    }

    /**
     * 点击事件
     */
    private void onItemClick(BillItem item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public void setListener(OnBillItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBillItemClickListener {
        void onItemClick(BillItem item);
    }
}
