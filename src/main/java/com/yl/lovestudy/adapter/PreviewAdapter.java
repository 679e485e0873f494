/*
 * Shows locally picked media as pages, where every row inflates one layout holding both a zoomable
 * image view and a video player. getItemViewType splits items by MIME type, and binding shows one
 * of the two views and hides the other. Images are loaded from their local path.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.widget.ZoomImageView;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {
    /**
     * Finds the two child views once at creation, so binding does not search the layout each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public GeneralVideo videoView;
        public ZoomImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_pic);
            videoView = itemView.findViewById(R.id.video);

        }

        public GeneralVideo getVideoView() {
            return videoView;
        }
    }

    /**
     * Keeps the caller's list reference, so getItemCount reflects changes the caller makes to that
     * list.
     */
    public List<LocalMedia> medias = null;
    public Context context = null;
    public LayoutInflater inflater;


    public PreviewAdapter(Context context, List<LocalMedia> urls) {
        super();
        inflater = LayoutInflater.from(context);
        this.medias = urls;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        LocalMedia localMedia = medias.get(position);

        // Type 1 means an image MIME type. Every other item, including an unrecognised type, takes
        // the video branch.
        if (getItemViewType(position) == 1) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);

            ImageLoaderUtils.getInstance().load(context, localMedia.getPath(), holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.VISIBLE);
            // The player's back and full-screen buttons are hidden inside the preview.
            holder.videoView.getBackButton().setVisibility(View.GONE);
            holder.videoView.getFullscreenButton().setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PreviewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the view itself, while
        // parent still supplies the layout params.
        View itemView = inflater.inflate(R.layout.preview_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An image type such as "image/jpeg" gives 1; anything else gives 2.
        if (PictureMimeType.isHasImage(medias.get(position).getMimeType()))
            return 1;
        return 2;
    }

}
