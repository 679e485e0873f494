/*
 * Shows each sale media item as a cover image loaded from its path, with a play icon over videos
 * that is hidden for pictures. Both kinds use the same path for the cover.
 */
package com.yl.lovestudy.sales.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.SaleBanner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class SaleMediaAdapter extends CommonAdapter<SaleBanner> {

    public SaleMediaAdapter(Context mContext, List<SaleBanner> datas) {
        super(mContext, R.layout.item_sale_media, datas);
    }

    @Override
    public void convert(ViewHolder holder, SaleBanner media, int position) {

        ImageView ivCover = holder.getView(R.id.ivCover);
        ImageLoaderUtils.getInstance().display(mContext, media.getPath(), ivCover);

        ImageView ivPlay = holder.getView(R.id.ivPlay);
        // isPicture alone decides the icon; anything that is not a picture is treated as video.
        if (media.isPicture())//图片
            ivPlay.setVisibility(View.GONE);
        else//视频
            ivPlay.setVisibility(View.VISIBLE);

    }
}
