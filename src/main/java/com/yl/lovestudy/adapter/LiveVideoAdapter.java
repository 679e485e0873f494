/*
 * Binds live video cards: snapshot, user name, an optional title and an optional monitor icon. The
 * snapshot height alternates by position to give a staggered look. The like and play views are
 * hidden on every card.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;

import com.yl.lovestudy.bean.LiveVideo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DisplayUtils;

import java.util.List;

public class LiveVideoAdapter extends CommonAdapter<LiveVideo> {

    public LiveVideoAdapter(Context context, List<LiveVideo> datas) {
        super(context, R.layout.item_live_video, datas);
    }

    @Override
    public void convert(ViewHolder holder, LiveVideo video, int position) {
        ImageView ivSnapshot = holder.getView(R.id.iv_snapshot);
        ViewGroup.LayoutParams params = ivSnapshot.getLayoutParams();
        // Even positions get a 120dp snapshot and odd positions 160dp, converted to pixels by
        // DisplayUtils.dip2px. For example, positions 0 and 2 are 120dp and positions 1 and 3 are
        // 160dp.
        if (position % 2 == 0) {
            params.height = DisplayUtils.dip2px(mContext, 120.0F);
        } else {
            params.height = DisplayUtils.dip2px(mContext, 160.0F);
        }
        String snapshotUrl = video.getSnapshotUrl();
        ImageLoaderUtils.getInstance().display(mContext, snapshotUrl, ivSnapshot);
        holder.setText(R.id.tv_video_name, video.getUserName());
        holder.setVisible(R.id.tv_like, false);
        holder.setVisible(R.id.iv_play, false);

        TextView tvTitle = holder.getView(R.id.title);
        String title = video.getVideoName();
        // A null or empty title removes the title view with GONE, so it takes no space.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        String picUrl = video.getPicUrl();
        // The monitor icon is only loaded when a path is present. The path is relative and gets
        // the base URL prefixed.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageView ivMonitor = holder.getView(R.id.iv_monitor_icon);
            ImageLoaderUtils.getInstance().display(mContext, Constant.getBaseUrl() + picUrl, ivMonitor);
        }
    }
}
