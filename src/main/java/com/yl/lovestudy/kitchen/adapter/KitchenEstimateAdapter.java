/*
 * Binds estimate rows with a name, a date reformatted to yyyy-MM-dd, an evaluation status label
 * and a thumbnail. The status reads 已评价 in theme_color when isEvaluated() is true, and 未评价 in red
 * otherwise. The thumbnail comes from the first BillItem in getItems(), prefixed with
 * Constant.getBaseUrl(). If that list is null or empty, or its first entry has no image path, the
 * empty_photo drawable stays.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.KitchenEstimateItem;

import java.util.List;

public class KitchenEstimateAdapter extends CommonAdapter<KitchenEstimateItem> {

    public KitchenEstimateAdapter(Context context, List<KitchenEstimateItem> datas) {
        super(context, R.layout.item_kitchen_estimate, datas);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(ViewHolder holder, KitchenEstimateItem item, int position) {
        ImageView ivIcon = holder.getView(R.id.iv_image);
        TextView tvStatus = holder.getView(R.id.tv_status);

        holder.setText(R.id.tv_name,item.getName());
        holder.setText(R.id.tv_date, DateUtil.str2Str(item.getDate(), "yyyy-MM-dd"));

        // 状态文字颜色
        if(item.isEvaluated()){
            tvStatus.setText("已评价");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else{
            tvStatus.setText("未评价");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        // The image is reset first so a recycled row never keeps the previous item's picture when
        // this item has no usable image.
        ivIcon.setImageResource(R.drawable.empty_photo);
        if(item.getItems() != null && item.getItems().size() > 0){
            // 获取第一张图片
            BillItem imageInfo = item.getItems().get(0);
            // Only the first entry is checked. A later entry that has an image is not used.
            if(imageInfo != null && !TextUtils.isEmpty(imageInfo.getImageUrl())){
                ImageLoaderUtils.getInstance().loadWithPlaceholder(
                        mContext,
                        Constant.getBaseUrl() + imageInfo.getImageUrl(),
                        R.drawable.empty_photo,
                        ivIcon
                );
            }
        }
    }
}
