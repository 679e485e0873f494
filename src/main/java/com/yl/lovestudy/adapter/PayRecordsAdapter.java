/*
 * Binds payment history rows: goods title, amount prefixed with a yuan sign, formatted pay time,
 * and a bracketed label for the payment method.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.PayRecords;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import util.DateUtils2;

import java.util.List;

public class PayRecordsAdapter extends CommonAdapter<PayRecords> {

    public PayRecordsAdapter(Context context, List<PayRecords> data) {
        super(context, R.layout.item_pay_records, data);
    }

    @Override
    public void convert(ViewHolder holder, PayRecords records, int position) {
        holder.setText(R.id.tv_goods_desc, records.getGoodsTitle());
        holder.setText(R.id.tv_pay, "￥" + records.getTotalAmount());
        holder.setText(R.id.tv_pay_time, DateUtils2.formatTime(records.getPayTime()));
        String type = records.getPayType();
        String payType;
        // Calling equals on the literals keeps a null type from throwing. "0" and "1" pick the
        // first two fixed labels, and any other value, including null, falls through to the third.
        if ("0".equals(type)) {
            payType = "支付宝支付";
        } else if ("1".equals(type)) {
            payType = "微信支付";
        } else {
            payType = "苹果支付";
        }
        holder.setText(R.id.tv_pay_type, "[" + payType + "]");
    }
}
