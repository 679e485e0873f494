/*
 * Draws a leaderboard whose rank number comes from the list position, so the list must already be
 * in rank order. Values are drawn in a font loaded once from assets. Avatars use the base URL plus
 * the picture path, with head_man as the placeholder.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.Ranking;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RankingAdapter extends CommonAdapter<Ranking> {
    /**
     * Loaded once in the constructor instead of on every bind. createFromAsset throws if the asset
     * is missing, so a missing font fails construction.
     */
    public Typeface typeface;

    /**
     * The layout id comes from the caller, and that layout must contain tv_rank, iv_head, tv_name
     * and tv_value.
     */
    public RankingAdapter(Context context, int layoutId, List<Ranking> data) {
        super(context, layoutId, data);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Digital.TTF");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder holder, Ranking ranking, int position) {
        TextView tvRank = (TextView) holder.getView(R.id.tv_rank);
        // 前三名使用不同的名次颜色
        if (position == 0) {
            tvRank.setTextColor(0xFFFF7B00);
        } else if (position == 1) {
            tvRank.setTextColor(0xFFF4BB11);
        } else if (position == 2) {
            tvRank.setTextColor(0xFFD5CF34);
        } else {
            tvRank.setTextColor(0xFF585858);
        }
        // Positions start at zero, so position 0 shows "1".
        tvRank.setText((position + 1) + "");

        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + ranking.getPicUrl(), R.drawable.head_man, (ImageView) holder.getView(R.id.iv_head));

        holder.setText(R.id.tv_name, ranking.getName());

        TextView textView = (TextView) holder.getView(R.id.tv_value);
        textView.setTypeface(typeface);
        textView.setText(ranking.getValue());

    }
}
