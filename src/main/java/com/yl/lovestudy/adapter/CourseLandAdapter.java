/*
 * Binds each Course to a landscape row showing name, intro, episode count, a free/paid tag with
 * price, and a cover loaded from the base URL plus the pics path. Paid status comes from isFree
 * being 1; purchase status comes from the attached CourseGoods.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseGoods;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class CourseLandAdapter extends CommonAdapter<Course> {

    public CourseLandAdapter(Context context, List<Course> datas) {
        super(context, R.layout.item_course_landscape, datas);
    }

    @Override
    public void convert(ViewHolder holder, Course bean, int position) {

        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_content, bean.getIntro());

        // The episode-count line is written for every resource type except 2.
        if (!"2".equals(bean.getResourceType())) {
            holder.setText(R.id.tv_image_count, "总共" + bean.getFileNum() + "集");
        }

        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);

        // A paid course shows a blue tag and the price fields, and the tag turns red once bought.
        // Any other isFree value, null included, is treated as free: the tag and price are hidden.
        if ("1".equals(bean.isFree())) {
            tvTag.setBackgroundResource(R.drawable.shape_tag_blue);
            tvTag.setText("收费");
            tvTag.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tv_price, true);
            holder.setVisible(R.id.tv_hao, true);
            String totalPrice = bean.getGoodsInfo() == null ? null : bean.getGoodsInfo().getTotalAmount();
            // Prefers the total amount and falls back to the goods price when it is empty. For
            // example, an empty total with price 99 shows 99. With no goods info the text is null.
            holder.setText(R.id.tv_price, TextUtils.isEmpty(totalPrice) && bean.getGoodsInfo() != null ? bean.getGoodsInfo().getGoodsPrice() : totalPrice);

            CourseGoods goods = bean.getGoodsInfo();
            if (goods != null && "1".equals(goods.getTradeStatus())) {  //已购买
                tvTag.setBackgroundResource(R.drawable.shape_tag_red);
                tvTag.setText("已购买");
            }
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_tag_green);
            tvTag.setText("免费");
            // The free tag is styled but then hidden, so free rows show no tag at all.
            tvTag.setVisibility(View.GONE);
            holder.setVisible(R.id.tv_price, false);
            holder.setVisible(R.id.tv_hao, false);
        }

        String pic = bean.getPics();
        if (!TextUtils.isEmpty(pic)) {
            ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + pic, (ImageView) holder.getView(R.id.iv_image));
        }

    }

}
