/*
 * Shows recorded live videos as thumbnails with their creation times, and tracks which one is
 * playing. The playing row's label is drawn red and all others white. Tapping a row or calling
 * playNext moves the playing index, redraws the two affected rows and reports the new index to the
 * item click listener.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.LiveVideo;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PlaylistAdapter extends CommonAdapter<LiveVideo> {
    /**
     * Position of the playing video; the first item is playing when the adapter is created.
     */
    private int index = 0;

    public PlaylistAdapter(Context context, List<LiveVideo> dates) {
        super(context, R.layout.item_playlist, dates);
    }

    @Override
    protected void convert(ViewHolder holder, final LiveVideo liveVideo, final int position) {
        ImageView thumb = holder.getView(R.id.iv_thumbnail);
        ImageManager.getInstance().loadImage(mContext, liveVideo.getSnapshotUrl(), thumb);

        holder.setText(R.id.tv_name, DateUtil.getTimeStr(liveVideo.getCreateTime(), "MM-dd HH:mm"))
                .getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play(position);
            }
        });

        if (position == index)
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
        else
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));

    }


    public int getIndex() {
        return index;
    }

    /**
     * 播放下一个视频
     */
    public void playNext() {
        // Wraps around at the end: with three videos and index 2 the next call plays index 0,
        // otherwise it advances by one.
        if (index == mDatas.size() - 1)
            play(0);
        else
            play(index + 1);
    }

    private void play(int newIndex) {
        int lastIndex = this.index;
        this.index = newIndex;
        // Only the old and new rows are refreshed, so their label colors swap without rebinding
        // the whole list; the listener then gets null in place of both view arguments and the new
        // index as position.
        this.notifyItemChanged(lastIndex);
        this.notifyItemChanged(newIndex);
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(null, null, newIndex);
        }
    }

}
