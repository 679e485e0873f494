/*
 * Shows a list of image URLs. Tapping any image opens the preview activity with the whole list,
 * starting at the tapped position.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class ImageStringAdapter extends CommonAdapter<String> {

    public ImageStringAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_image_string, datas);
    }

    @Override
    public void convert(ViewHolder holder, String url, int position) {
        // The cast depends on the root view of item_image_string being an ImageView.
        ImageView iv = (ImageView) holder.getConvertView();
        ImageLoaderUtils.getInstance().display(mContext, url, iv);
        iv.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        JumpUtils.gotoPreviewImageActivity(mContext, mDatas, null, position);
    }

}
