/*
 * Loads each string in the list as an image URL into the row's picture view; nothing else is
 * bound.
 */
package com.yl.lovestudy.adapter;

import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class PicsAdapter extends CommonAdapter<String> {
    @Override
    public void convert(ViewHolder holder, final String url, int position) {
        ImageLoaderUtils.getInstance().loadImage(mContext, url, (ImageView) holder.getView(R.id.iv_pic));
    }

    /**
     * Protected, so only subclasses or code in the same package can create one.
     */
    protected PicsAdapter() {
        super(null, 0, null);
    }
}
