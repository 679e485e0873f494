/*
 * Binds each gardener into a row: the avatar is loaded from the base URL plus the gardener's
 * picture path, and the name and position fill the two text views.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Gardener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

/**
 * 园丁风采
 */

public class GardenerAdapter extends CommonAdapter<Gardener> {

    public GardenerAdapter(Context context, List<Gardener> list) {
        super(context, R.layout.item_gardener, list);
    }

    @Override
    public void convert(ViewHolder holder, final Gardener gardener, int position) {
        // The picture path is appended to the base URL unchanged, so it must be relative to that
        // URL.
        ImageLoaderUtils.getInstance().loadAvatar(mContext, Constant.getBaseUrl() + gardener.getPic(), (ImageView) holder.getView(R.id.img_avatar));

        String positionStr = gardener.getPosition();

        holder.setText(R.id.tv_name, gardener.getName());
        holder.setText(R.id.tv_position, positionStr);
    }

}
