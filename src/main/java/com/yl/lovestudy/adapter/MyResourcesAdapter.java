/*
 * Binds content items into cards. Each card has an image height that alternates by row, a cover
 * image or a fixed fallback resource, a like icon and count, and a title that falls back to the
 * summary. Taps on the card layout and on the more icon both go to the item click listener. The
 * more and delete icons are hidden on every bind.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DisplayUtils;

import java.util.List;

public class MyResourcesAdapter  extends CommonAdapter<NodeContent> {
    public MyResourcesAdapter(Context context, List<NodeContent> mDatas) {
        super(context, R.layout.item_live_video, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, NodeContent nodeContent, int position) {

        ImageView articleIc = holder.getView(R.id.article_ic);
        ViewGroup.LayoutParams layoutParams = articleIc.getLayoutParams();
        // Even positions get 120 dp and odd ones 160 dp, converted to pixels. For example,
        // position 3 gets 160 dp, which gives a staggered look.
        if (position%2==0){
            layoutParams.height = DisplayUtils.dp2px(mContext, 120);
        }else {
            layoutParams.height = DisplayUtils.dp2px(mContext, 160);
        }
        // The params are set again so the changed height takes effect on the recycled view.
        articleIc.setLayoutParams(layoutParams);
        ImageView moreIc = holder.getView(R.id.more_ic);
        moreIc.setImageResource(nodeContent.getMoreIcon());
        ImageView imageButton = holder.getView(R.id.good_ic);
        // The default head icon shows until the like icon has loaded.
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext,nodeContent.getGoodIcon(),R.mipmap.icon_head_default,imageButton);

        holder.setOnClickListener(R.id.more_ic, v -> onItemClick(holder,position,v));
        if (!TextUtils.isEmpty(nodeContent.getCoverUrl())) {
            String url = nodeContent.getCoverUrl();
            ImageLoaderUtils.getInstance().loadImage(mContext,url,articleIc);
        } else  {
            // Without a cover URL, a bundled resource is loaded by its numeric id instead.
            ImageLoaderUtils.getInstance().loadResource(mContext,2131755309,articleIc);
        }
        String title = nodeContent.getTitle();
        // When both the title and the summary are empty, the title view is hidden below.
        if (TextUtils.isEmpty(title)) {
            title = nodeContent.getSummary();

        }
        holder.setText(R.id.good_num,nodeContent.getGoodNum());
        if (TextUtils.isEmpty(title)) {
            holder.setVisible(R.id.title, false);
        } else {
            holder.setVisible(R.id.title, true);
            holder.setText(R.id.title, title);
        }
        // Hidden on every bind whatever the data, so the more icon's click handler has no visible
        // target.
        holder.setVisible(R.id.more_ic,false);
        holder.setVisible(R.id.delete_ic,false);

        holder.getView(R.id.layout).setOnClickListener(v -> onLayoutClick(holder,position,v));

    }
    private void onItemClick(ViewHolder holder, int position, View v) {
        if(mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,holder,position);
        }
    }

    /**
     * Passes the layout view itself as the clicked view, together with the holder and the bound
     * position.
     */
    private void onLayoutClick(ViewHolder holder,int position,View v) {
        mOnItemClickListener.onItemClick(holder.getView(R.id.layout),holder, position);
    }
}
