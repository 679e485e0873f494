/*
 * Fills one reissue-card order row from a ReissueCard: the student, class and time, a
 * goods-and-amount summary, a success or failure trade label, and an express block that appears
 * only for reissued orders.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.ReissueCard;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

/**
 * 补卡列表
 */

public class ReissueCardAdapter extends CommonAdapter<ReissueCard> {

    public ReissueCardAdapter(Context context, List<ReissueCard> datas) {
        super(context, R.layout.item_reissue_card, datas);
    }

    @Override
    public void convert(ViewHolder holder, ReissueCard reissueCard, int position) {
        holder.setText(R.id.tv_name, reissueCard.getStudentName());
        holder.setText(R.id.tv_class, reissueCard.getClassDesc());
        holder.setText(R.id.tv_time, reissueCard.getCtime());
        // With a goods count of 3 and a total of 25.00, this reads "合计3件商品 合计：￥25.00".
        holder.setText(R.id.tv_goods_num_total, "合计" + reissueCard.getGoodsNum() + "件商品 合计：￥" + reissueCard.getTotalAmount());

        String tradeStatus = reissueCard.getTradeStatus();
        // Only the exact string "1" counts as success; null, empty or any other value shows the
        // failure label.
        if (!TextUtils.isEmpty(tradeStatus) && "1".equals(tradeStatus)) {
            holder.setText(R.id.tv_trade_state, "交易成功");
        } else {
            holder.setText(R.id.tv_trade_state, "交易失败");
        }

        String reissueStatus = reissueCard.getReissueStatus();
        LinearLayout linearLayout = holder.getView(R.id.ll_express);
        // Rows are reused, so the express block is hidden outright unless the reissue status is
        // exactly "y".
        if (TextUtils.isEmpty(reissueStatus) || !"y".equals(reissueStatus)) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            String expressTime = reissueCard.getExpressTime();
            // Without an express time only the company is shown; with one, company X and number N
            // become "快递公司：X(N)" and the time line is shown.
            if (DateUtil.isEmptyDate(expressTime)) {
                holder.setVisible(R.id.tv_express_time, false);
                holder.setText(R.id.tv_express, "快递公司：" + reissueCard.getExpressName());
            } else {
                holder.setVisible(R.id.tv_express_time, true);
                String expressNo = reissueCard.getExpressName() + "(" + reissueCard.getExpressNo() + ")";
                holder.setText(R.id.tv_express, "快递公司：" + expressNo);
                holder.setText(R.id.tv_express_time, "快递时间：" + expressTime);
            }
        }
    }
}
