/*
 * Binds each PayHistory record to one row of the zd_item_pay_history layout through the
 * CommonAdapter base, which calls convert for each row it shows. convert fills in the order
 * number, goods description, order and pay times, amount and payment method. It then installs a
 * focus listener on the row that swaps the text colors between a focused and an unfocused scheme.
 */
package com.yl.lovestudy.zd.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.zd.bean.PayHistory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PayHistoryAdapter extends CommonAdapter<PayHistory> {


    /**
     * Rows are inflated from zd_item_pay_history, and convert looks up eleven view ids in that
     * layout.
     */
    public PayHistoryAdapter(Context context, List<PayHistory> datas) {
        super(context, R.layout.zd_item_pay_history, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PayHistory t, int position) {
        final ImageView ivPayType = holder.getView(R.id.iv_payType);
        final TextView tvPayType = holder.getView(R.id.tv_payType);
        final TextView tvAmount = holder.getView(R.id.tv_amount);
        final TextView tvOrderNoTag = holder.getView(R.id.tv_orderNoTag);
        final TextView tvOrderNo = holder.getView(R.id.tv_orderNo);
        final TextView tvGoodsTag = holder.getView(R.id.tv_goodsTag);
        final TextView tvGoods = holder.getView(R.id.tv_goods);
        final TextView tvOrderTimeTag = holder.getView(R.id.tv_orderTimeTag);
        final TextView tvOrderTime = holder.getView(R.id.tv_orderTime);
        final TextView tvPayTimeTag = holder.getView(R.id.tv_payTimeTag);
        final TextView tvPayTime = holder.getView(R.id.tv_payTime);

        tvOrderNo.setText(t.getOrder_no());
        tvGoods.setText(t.getGoods_desc());
        tvOrderTime.setText(t.getOrder_time());
        tvPayTime.setText(t.getPay_time());

        // Text colors are set only inside this listener, never at bind time, so a reused row keeps
        // the colors it last had until its focus next changes. Each bind replaces the row's
        // previous listener.
        holder.getConvertView().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // When focused, every label and value turns white.
                tvOrderNoTag.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrderNo.setTextColor(mContext.getResources().getColor(R.color.white));
                tvGoodsTag.setTextColor(mContext.getResources().getColor(R.color.white));
                tvGoods.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrderTimeTag.setTextColor(mContext.getResources().getColor(R.color.white));
                tvOrderTime.setTextColor(mContext.getResources().getColor(R.color.white));
                tvPayTimeTag.setTextColor(mContext.getResources().getColor(R.color.white));
                tvPayTime.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                // When unfocused, each label (the ...Tag views) takes vip_common and each value
                // takes black.
                tvOrderNoTag.setTextColor(mContext.getResources().getColor(R.color.vip_common));
                tvOrderNo.setTextColor(mContext.getResources().getColor(R.color.black));
                tvGoodsTag.setTextColor(mContext.getResources().getColor(R.color.vip_common));
                tvGoods.setTextColor(mContext.getResources().getColor(R.color.black));
                tvOrderTimeTag.setTextColor(mContext.getResources().getColor(R.color.vip_common));
                tvOrderTime.setTextColor(mContext.getResources().getColor(R.color.black));
                tvPayTimeTag.setTextColor(mContext.getResources().getColor(R.color.vip_common));
                tvPayTime.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        });

        // The string form of the total gets the yuan sign appended, so a total that prints as 30
        // shows as 30元.
        tvAmount.setText(String.valueOf(t.getTotal_amount()) + "元");
        // Pay type 0 shows the Alipay label and logo. Any other value, not only a WeChat code,
        // falls through to WeChat Pay.
        if(t.getPay_type()==0){
            tvPayType.setText("支付宝支付");
            ivPayType.setImageResource(R.mipmap.aipay_logo);
        }else {
            tvPayType.setText("微信支付");
            ivPayType.setImageResource(R.mipmap.wechat_logo);
        }
    }
}
