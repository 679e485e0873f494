/*
 * Pages through sale media for preview, one item per position, showing a zoomable image for
 * pictures and a video player with an optional title for everything else. All rows share one
 * layout that holds both views, so onBindViewHolder hides the one it doesn't use. getItemViewType
 * returns 1 for pictures and 2 otherwise, and binding branches on that value. ViewHolder finds its
 * views once, and getVideoView returns the player.
 */
package com.yl.lovestudy.sales.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.SaleBanner;
import com.yl.lovestudy.widget.ZoomImageView;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

/**
 * 周边销售——预览
 */
public class SalePreviewAdapter extends RecyclerView.Adapter<SalePreviewAdapter.ViewHolder> {

    public LayoutInflater inflater;
    public List<SaleBanner> banners = null;
    public Context context = null;

    public SalePreviewAdapter(Context ctx, List<SaleBanner> datas) {
        inflater = LayoutInflater.from(ctx);
        banners = datas;
        context = ctx;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaleBanner banner = banners.get(position);
        // The type is computed again from the same record rather than read from the holder.
        int viewType = getItemViewType(position);
        if (viewType == 1) {//图片
            holder.zoomImage.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            // Pictures never show the title bar, whatever their title.
            holder.textContainer.setVisibility(View.GONE);
            ImageLoaderUtils.getInstance().display(context, banner.getPath(), holder.zoomImage);
        } else {
            holder.zoomImage.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            // An empty or null title hides the bar rather than showing blank text.
            if (TextUtils.isEmpty(banner.getTitle()))
                holder.textContainer.setVisibility(View.GONE);
            else {
                holder.textContainer.setVisibility(View.VISIBLE);
                holder.titleView.setText(banner.getTitle());
            }
            // The player's back and fullscreen controls are hidden on every video row.
            holder.videoView.getBackButton().setVisibility(View.GONE);
            holder.videoView.getFullscreenButton().setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, and viewType is not used here.
        View view = inflater.inflate(R.layout.item_sale_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning two types keeps picture rows and video rows in separate recycling pools.
        if (banners.get(position).isPicture())
            return 1;
        else
            return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ZoomImageView zoomImage;
        public GeneralVideo videoView;
        public LinearLayout textContainer;
        public TextView titleView;

        public ViewHolder(View view) {
            super(view);
            zoomImage = view.findViewById(R.id.zoomImage);
            videoView = view.findViewById(R.id.videoView);
            textContainer = view.findViewById(R.id.textContainer);
            titleView = view.findViewById(R.id.tv_title);
        }

        public GeneralVideo getVideoView() {
            return videoView;
        }
    }
}
