/*
 * Renders each music item as a name plus a checkbox that mirrors the item's checked flag. Clicking
 * the checkbox forwards the row's position to the item listener; the checked state itself is
 * changed by that listener.
 */
package com.yl.lovestudy.growth.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.growth.bean.MusicListData;

public class MusicListAdapter extends CommonAdapter<MusicListData.MusicItem> {

    public MusicListAdapter(Context context, List<MusicListData.MusicItem> datas) {
        super(context, R.layout.item_music_list, datas);
    }

    private void onItemClick(int pos, View view) {
        if (mOnItemClickListener != null) {
            // The listener gets null for both the view and the holder, so it may use only the
            // position, as MusicListActivity's handler does.
            mOnItemClickListener.onItemClick(null, null, pos);
        }
    }

    @Override
    public void convert(ViewHolder holder, MusicListData.MusicItem item, int position) {
        holder.setText(R.id.main_title, item.getName());
        CheckBox checkbox = holder.getView(R.id.checkbox);
        checkbox.setChecked(item.isChecked());
        // The position is captured at bind time; it stays correct because the activity rebinds
        // every row with notifyDataSetChanged after each click.
        checkbox.setOnClickListener((v)-> onItemClick(position, v));
    }
}
