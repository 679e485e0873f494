/*
 * Lists recorded streams with a title and a cover, and plays a recording when its row is tapped.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.PsychologicalLiveRecord;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class PsychologicalLiveBackAdapter extends CommonAdapter<PsychologicalLiveRecord> {
    public PsychologicalLiveBackAdapter(Context context, List<PsychologicalLiveRecord> data) {
        super(context, R.layout.item_psychological_live_back_rv, data);
    }

    private void openRecordVideo(PsychologicalLiveRecord record, View view) {
        // A record with a null or empty vods list does nothing on tap. Otherwise only the first
        // entry's play URL is played, and any further entries are ignored.
        if (record.getVods() != null && record.getVods().size() > 0) {
            ContentOpener.playVideo(mContext, record.getVods().get(0).getPlayUrl());
        }
    }

    @Override
    public void convert(ViewHolder holder, final PsychologicalLiveRecord record, int position) {
        holder.setText(R.id.tv_record_title, record.getDisplayTitle());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_record_cover);
        // The cover URL goes to the loader as given, with no base URL prefix, unlike the avatar
        // loads in the other adapters here.
        ImageLoaderUtils.getInstance().load(mContext, record.getCoverUrl(), imageView);

        holder.getConvertView().setOnClickListener(view -> openRecordVideo(record, view));
    }
}
