/*
 * Lists live rooms with an icon, a name and a status, using the layout ID the caller passes in.
 * Icon paths are relative and get Constant.getBaseUrl() prefixed. A row tap forwards only its
 * position to the inherited item-click listener.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.LiveRoomInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class LiveManagerAdapter extends CommonAdapter<LiveRoomInfo> {

    public LiveManagerAdapter(Context context, int layoutId, List<LiveRoomInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, LiveRoomInfo item, int position) {
        ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + item.getIcon(), (ImageView) holder.getView(R.id.iv_photo));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_status, item.getStatus());
        holder.getConvertView().setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Passes null for both the view and the holder, so listeners can only rely on the position
     * argument.
     */
    private void onItemClick(int position, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }

}
