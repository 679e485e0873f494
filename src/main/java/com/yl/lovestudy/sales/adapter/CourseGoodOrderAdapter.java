/*
 * Fills each row of a course-goods order list from a CourseGoodOrder and sends taps on its two
 * buttons to one OrderActionListener. convert writes the description, pay type, order number,
 * amount, creation time and status. It then picks one of three states from the pay and cancel
 * times, which sets what the date line shows and whether the buttons appear. The listener is read
 * only when a button is tapped, so it can be set after rows are bound; with no listener, taps do
 * nothing.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.CourseGoodOrder;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CourseGoodOrderAdapter extends CommonAdapter<CourseGoodOrder> {

    public OrderActionListener listener;

    public interface OrderActionListener {
        /**
         * Receives the order number and whether the order is paid by Alipay, so the handler can
         * choose the payment route.
         */
        void onOrderAction(String orderno, boolean isalipay);

        void onOrderCancel(String orderno);
    }

    public CourseGoodOrderAdapter(Context mContext, List<CourseGoodOrder> datas) {
        super(mContext, R.layout.item_listview_course_good_order, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, CourseGoodOrder data, int position) {
        TextView tvTitle = holder.getView(R.id.tvGoodsDesc);
        TextView tvNo = holder.getView(R.id.tvNo);
        TextView tvCreateDate = holder.getView(R.id.tvCreateDate);
        TextView tvPayDate = holder.getView(R.id.tvPayDate);
        TextView tvAmount = holder.getView(R.id.tvAmount);

        TextView tvStatus = holder.getView(R.id.tvStatus);
        LinearLayout layoutBtn = holder.getView(R.id.layoutBtn);

        tvStatus.setText("订单状态：" + data.getOrderStatus());

        TextView tvOpertor = holder.getView(R.id.tvOpertor);
        TextView tvCancel = holder.getView(R.id.tvCancel);

        tvTitle.setText(data.getGoodsDesc());
        // Example: pay type "WX" and order number "A1" give "[WX] 订单编号：A1".
        tvNo.setText(String.format("[%s] 订单编号：%s", data.getPayType(), data.getOrderNo()));

        tvAmount.setText("￥" + data.getTotalAmount());

        tvCreateDate.setText("创建时间：" + data.getCtime());

        // Pay time is checked first, so an order with both a pay time and a cancel time shows as
        // paid.
        if (data.hasPayTime()) {//已支付
            tvPayDate.setVisibility(View.VISIBLE);
            tvPayDate.setText("付款时间：" + data.getPayTime());
            layoutBtn.setVisibility(View.GONE);
        } else if (data.hasCancelTime()) {//已经取消
            tvPayDate.setVisibility(View.VISIBLE);
            tvPayDate.setText("取消时间：" + data.getCancelTime());
            layoutBtn.setVisibility(View.GONE);
        } else {
            tvPayDate.setVisibility(View.GONE);
            layoutBtn.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind, so a recycled row acts on the order it currently
        // shows.
        tvCancel.setOnClickListener(v -> handleCancelClick(data, v));
        tvOpertor.setOnClickListener(v -> handleOperateClick(data, v));

    }

    public void setOrderActionListener(OrderActionListener r) {
        listener = r;
    }

    private void handleCancelClick(CourseGoodOrder data, View v) {
        if (listener != null)
            listener.onOrderCancel(data.getOrderNo());
    }

    private void handleOperateClick(CourseGoodOrder data, View v) {
        if (listener != null)
            listener.onOrderAction(data.getOrderNo(), data.isAlipay());
    }
}
