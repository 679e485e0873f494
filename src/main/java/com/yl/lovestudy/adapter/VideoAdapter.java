/*
 * Shows a fixed header cell and then the local videos, so the adapter has one more position than
 * the list, and data index = adapter position - 1. onBindViewHolder does all the binding. The
 * header gets a fixed image and no duration; a video row gets its thumbnail, its formatted
 * duration, and a selected state when it is selectedPosition. Taps are reported through the
 * listener's p0 with the data index.
 */
package com.yl.lovestudy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.LocalVideo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import utils.DateUtils2;
import utils.ImageLoader;

import java.util.List;

public class VideoAdapter extends CommonAdapter<LocalVideo> {
  /**
   * An adapter position, not a data index; 1 is the first video after the header.
   */
  public int selectedPosition = 1;

  public VideoAdapter(Context context, List<LocalVideo> datas) {
    super(context, 2131558930, datas);
  }

  private void onHeaderClick(int position, View v) {
    if (mOnItemClickListener != null) {
      // The header is at position 0, so this reports index -1.
      mOnItemClickListener.p0(v, null, position - 1);
    }
  }

  private void onVideoClick(int position, View v) {
    // Both rows rebind on a later layout pass, after selectedPosition is updated, so both redraw
    // with the new selection. Example: tapping position 3 reports data index 2.
    notifyItemChanged(position);
    notifyItemChanged(selectedPosition);
    selectedPosition = position;
    if (mOnItemClickListener != null) {
      mOnItemClickListener.p0(null, null, position - 1);
    }
  }

  @Override public void convert(ViewHolder holder, LocalVideo videoEntry, int position) {
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    TextView duration = holder.getView(R.id.tv_duration);
    if (position == 0) {
      ImageLoader.getInstance().loadLocalImageRes(mContext, 2131755009,
          (ImageView) holder.getView(R.id.iv_cover));
      duration.setVisibility(View.GONE);
      holder.itemView.setOnClickListener(v -> onHeaderClick(position, v));
    } else {
      LocalVideo entry = mDatas.get(position - 1);
      duration.setVisibility(View.VISIBLE);
      duration.setText(DateUtils2.formatDuration(entry.getDuration()));
      duration.setSelected(selectedPosition == position);
      ImageLoader.getInstance().loadLocalImage(mContext, entry.getPath(), (ImageView) holder.getView(R.id.iv_cover));
      holder.itemView.setOnClickListener(v -> onVideoClick(position, v));
    }
  }

  @Override public int getItemViewType(int position) {
    return 0;
  }

  @Override public int getItemCount() {
    return mDatas.size() + 1;
  }

  public void resetSelection() {
    selectedPosition = 1;
    notifyDataSetChanged();
  }
}
