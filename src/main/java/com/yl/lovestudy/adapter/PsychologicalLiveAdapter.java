/*
 * Binds live-stream cards: presenter icon, cover image, title, live state, start time and
 * presenter name. The icon and the cover each fall back to a bundled drawable when their path is
 * empty.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import butterknife.R;

import com.yl.lovestudy.bean.PsychologicalLive;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.UrlFormat;

import java.util.List;

public class PsychologicalLiveAdapter extends CommonAdapter<PsychologicalLive> {

    public PsychologicalLiveAdapter(Context context, List<PsychologicalLive> data) {
        super(context, R.layout.item_psychological_live, data);
    }

    @Override
    public void convert(ViewHolder holder, PsychologicalLive live, int position) {
        ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_icon);
        String avatarUrl = live.getIcon();
        // An empty icon path loads the bundled head1 drawable directly. Otherwise the base URL is
        // prefixed, and head1 is passed as the default for the loader.
        if (TextUtils.isEmpty(avatarUrl))
            ImageLoaderUtils.getInstance().loadResource(mContext, R.drawable.head1, iv_avatar);
        else
            ImageLoaderUtils.getInstance().loadWithDefault(mContext, Constant.getBaseUrl() + avatarUrl, R.drawable.head1, iv_avatar);

        ImageView cover = (ImageView) holder.getView(R.id.iv_cover);
        String coverUrl = live.getPicUrl();
        // The cover goes through UrlFormat.formatUrl rather than the base-URL prefix used for the
        // icon.
        if (TextUtils.isEmpty(coverUrl)) {
            // An empty cover path loads the head_man drawable through the same loadImage call that
            // is used for URLs.
            ImageLoaderUtils.getInstance().loadImage(mContext, R.drawable.head_man, cover);
        } else {
            ImageLoaderUtils.getInstance().loadImage(mContext, UrlFormat.formatUrl(coverUrl), cover);
        }

        holder.setText(R.id.title, live.getTitle());
        holder.setText(R.id.tv_status, live.getLiveState());
        // The start time is shown as given, with a fixed label in front.
        holder.setText(R.id.tv_time, "开播时间:" + live.getLiveStartTime());
        holder.setText(R.id.tv_name, "主播·" + live.getName());
    }
}
