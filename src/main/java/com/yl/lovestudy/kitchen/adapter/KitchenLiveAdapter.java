package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import session.UrlConfig;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import util.DateUtils2;
import util.ImageLoader;

import model.BillItem;
import model.KitchenLiveItem;

import java.util.List;

public class KitchenLiveAdapter extends CommonAdapter<KitchenLiveItem> {

    public KitchenLiveAdapter(Context context, List<KitchenLiveItem> datas) {
        super(context, R.layout.item_kitchen_live, datas);
    }

    @Override
    public void convert(ViewHolder holder, KitchenLiveItem item, int position) {
        ImageView ivCover = holder.getView(R.id.iv_image);
        ImageView ivUser = holder.getView(R.id.iv_user);

        holder.d(R.id.tv_name,"直播：" + item.getName());
        holder.d(R.id.tv_username,item.getSubtitle());
        holder.d(R.id.tv_status, item.getStatus());
        // The date is shown as year-month-day only.
        holder.d(R.id.tv_time, DateUtils2.format(item.getDate(), "yyyy-MM-dd"));

        // 设置头像
        ImageLoader.getInstance().loadAvatar(
                mContext,
                UrlConfig.getBaseUrl() + item.getAvatarUrl(),
                R.drawable.default_icon,
                ivUser
        );

        // 设置图片
        if(item.getImages() != null && item.getImages().size() > 0){
            // Only the first image is used as the cover. With no images the cover is GONE, so the
            // row collapses and a recycled row never shows an earlier item's picture.
            ivCover.setVisibility(View.VISIBLE);
            // 获取第一张图片
            BillItem imageInfo = item.getImages().get(0);
            ImageLoader.getInstance().loadWithPlaceholder(
                    mContext,
                    UrlConfig.getBaseUrl() + imageInfo.getImageUrl(),
                    R.drawable.empty_photo,
                    ivCover
            );
        }else{
            ivCover.setVisibility(View.GONE);
        }
    }
}
