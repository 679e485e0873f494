/*
 * Binds live-stream rows with a name prefixed by 直播：, a subtitle, status text, a date reformatted
 * to yyyy-MM-dd, and an avatar from Constant.getBaseUrl() plus the avatar path with default_icon
 * as placeholder. The cover shows the first entry of getImages() and is hidden when that list is
 * null or empty.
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
import com.yl.lovestudy.utils.DateUtil;

import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.KitchenLiveItem;

import java.util.List;

public class KitchenLiveAdapter extends CommonAdapter<KitchenLiveItem> {

    public KitchenLiveAdapter(Context context, List<KitchenLiveItem> datas) {
        super(context, R.layout.item_kitchen_live, datas);
    }

    @Override
    public void convert(ViewHolder holder, KitchenLiveItem item, int position) {
        ImageView ivCover = holder.getView(R.id.iv_image);
        ImageView ivUser = holder.getView(R.id.iv_user);

        holder.setText(R.id.tv_name,"直播：" + item.getName());
        holder.setText(R.id.tv_username,item.getSubtitle());
        holder.setText(R.id.tv_status, item.getStatus());
        holder.setText(R.id.tv_time, DateUtil.str2Str(item.getDate(), "yyyy-MM-dd"));

        // 设置头像
        ImageLoaderUtils.getInstance().loadAvatar(
                mContext,
                Constant.getBaseUrl() + item.getAvatarUrl(),
                R.drawable.default_icon,
                ivUser
        );

        // 设置图片
        if(item.getImages() != null && item.getImages().size() > 0){
            // Visibility is set in both branches, so a recycled row whose cover was hidden becomes
            // visible again.
            ivCover.setVisibility(View.VISIBLE);
            // 获取第一张图片
            BillItem imageInfo = item.getImages().get(0);
            ImageLoaderUtils.getInstance().loadWithPlaceholder(
                    mContext,
                    Constant.getBaseUrl() + imageInfo.getImageUrl(),
                    R.drawable.empty_photo,
                    ivCover
            );
        }else{
            // GONE removes the cover's space instead of leaving a blank area.
            ivCover.setVisibility(View.GONE);
        }
    }
}
