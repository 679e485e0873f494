/*
 * Binds one image per BillItem in the horizontal strip nested inside KitchenEstimateParentAdapter,
 * which wraps each food image URL in a BillItem. Each path is prefixed with Constant.getBaseUrl()
 * and uses empty_photo as the placeholder.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.kitchen.bean.BillItem;

import java.util.List;

/**
 * 用餐评估图片 Adapter (内嵌Adapter)
 */
public class KitchenEstimateFoodAdapter extends CommonAdapter<BillItem> {

    public KitchenEstimateFoodAdapter(Context context, List<BillItem> datas) {
        super(context, R.layout.item_kitchen_estimate_food, datas);
    }

    @Override
    public void convert(ViewHolder holder, BillItem item, int position) {
        // 绑定组件
        ImageView ivCover = holder.getView(R.id.iv_image);

        // 设置图片
        ImageLoaderUtils.getInstance().loadWithPlaceholder(
                mContext,
                Constant.getBaseUrl() + item.getImageUrl(),
                R.drawable.empty_photo,
                ivCover
        );
    }
}
