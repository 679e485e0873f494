/*
 * Shows uploaded evaluation media as cover thumbnails, loaded through ImageLoaderUtils from each
 * LocalMedia's custom data. A play icon appears on every item whose MIME type is not an image. No
 * click handling is attached here.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class PeopleEvaluationVideoAdapter extends CommonAdapter<LocalMedia> {

    public PeopleEvaluationVideoAdapter(Context context, List<LocalMedia> datas) {
        super(context, R.layout.item_evaluation_upload_video, datas);
    }

    @Override
    public void convert(ViewHolder holder, LocalMedia model, int position) {
        ImageView coverIv = holder.getView(R.id.iv_cover);
        ImageView playIv = holder.getView(R.id.iv_play);
        // The cover comes from getCustomData rather than from the media's own path.
        ImageLoaderUtils.getInstance().loadImage(mContext, model.getCustomData(), coverIv);
        if (PictureMimeType.isHasImage(model.getMimeType())){
            // 图片隐藏播放图标
            playIv.setVisibility(View.GONE);
        }else{
            playIv.setVisibility(View.VISIBLE);
        }
    }
}
