/*
 * Grid cells for media picked with the picture selector library. Each cell has a visible delete
 * button and a duration label shown for video and audio, with a matching icon. Audio gets a fixed
 * placeholder image, and images and videos get a Glide thumbnail. Cell and delete clicks go to
 * OnMediaActionListener with the position captured at bind time.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GridImageAdapter extends CommonAdapter<LocalMedia> {

    public OnMediaActionListener listener;

    public GridImageAdapter(Context context, List<LocalMedia> datas) {
        super(context, com.netease.nim.yl.R.layout.item_picture_view, datas);
    }

    @Override
    public void convert(ViewHolder holder, LocalMedia media, int position) {

        ImageView imageView = holder.getView(com.netease.nim.yl.R.id.thumbnailIv);
        ImageView iv_del = holder.getView(com.netease.nim.yl.R.id.btn_delete);
        TextView tv_duration = holder.getView(com.netease.nim.yl.R.id.tv_second);
        iv_del.setVisibility(View.VISIBLE);
        iv_del.setOnClickListener(v -> notifyDelete(position, v));

        String path = media.getAvailablePath();
        int chooseModel = media.getChooseModel();
        long duration = media.getDuration();
        // The label shows for video MIME types and hides for others; audio forces it visible just
        // below.
        tv_duration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                ? View.VISIBLE : View.GONE);

        // The icon is set even when the label is hidden, so the audio icon appears only in audio
        // choose mode.
        if (chooseModel == SelectMimeType.ofAudio()) {
            tv_duration.setVisibility(View.VISIBLE);
            tv_duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
        } else {
            tv_duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
        }
        tv_duration.setText(DateUtils.formatDurationTime(duration));
        if (chooseModel == SelectMimeType.ofAudio()) {
            imageView.setImageResource(com.netease.nim.yl.R.drawable.ps_audio_placeholder);
        } else {
            // A local content path is loaded as a Uri unless it was cropped or compressed
            Object url;
            // For videos a thumbnail path starting with "http" is loaded as is; an empty or local
            // thumbnail falls back to the media path, handled as for images. Example: thumbnail ""
            // with an uncropped content path loads Uri.parse(path).
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                String thumbnailPath = media.getVideoThumbnailPath();
                url = thumbnailPath;
                if (TextUtils.isEmpty(thumbnailPath) || !thumbnailPath.startsWith("http")) {
                    url = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path;
                }
            } else {
                url = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path;
            }
            // RGB_565 uses 2 bytes per pixel instead of 4. The app color stands in while loading,
            // on error and on a null source. thumbnail(0.3F) first shows a 30% size version while
            // the full image loads.
            Glide.with(holder.itemView.getContext()).asBitmap()
                    .format(DecodeFormat.PREFER_RGB_565).load(url).placeholder(com.netease.nim.yl.R.color.app_color_f6)
                    .error(com.netease.nim.yl.R.color.app_color_f6).fallback(com.netease.nim.yl.R.color.app_color_f6).centerCrop()
                    .thumbnail(0.3F).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(imageView);
        }

        // onItemClick receives the cell view with the bind-time position.
        holder.itemView.setOnClickListener(v -> notifyItemClick(holder, position, v));
    }

    private void notifyItemClick(ViewHolder holder, int position, View v) {
        if (listener != null){
            listener.onItemClick(holder.itemView,position);
        }
    }

    private void notifyDelete(int position, View v) {
        if (listener != null){
            listener.onDelete(position);
        }
    }

    public void setListener(OnMediaActionListener listener) {
        this.listener = listener;
    }

    public interface OnMediaActionListener{
        void onDelete(int position);
        void onItemClick(View view,int position);
    }


}
