/*
 * Binds game rooms into list rows showing the room name, maximum and current counts, and a status
 * label that appears only when both counts are equal non-empty strings. Full binds go through
 * convert and partial refreshes carrying the payload "gameroom" go through the same bindRoom; any
 * other payload leaves the row unchanged.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.GameRoom;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class GameRoomAdapter extends CommonAdapter<GameRoom> {

    public GameRoomAdapter(Context context, List<GameRoom> list) {
        super(context, R.layout.item_gameroom, list);
    }

    @Override
    public void convert(ViewHolder holder, final GameRoom gameRoom, int position) {
        bindRoom(holder, gameRoom);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind by the base class, which ends in convert.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            // 刷新
            GameRoom item = mDatas.get(position);

            // Only the first payload is read, and it must be a String or the cast throws.
            String flag = (String) payloads.get(0);
            if ("gameroom".equals(flag)) {
                bindRoom(holder, item);
            }
        }
    }

    public final void bindRoom(ViewHolder holder, GameRoom item) {
        String max = item.getMaximum();
        String nums = item.getNums();

        holder.setText(R.id.tv_title, item.getRoomName());
        holder.setText(R.id.tv_current, max);
        holder.setText(R.id.tv_roll, nums);

        // Compared as strings: "10" and "10" mark the room full, while "10" and "9", or an empty
        // maximum, hide the label.
        if (!TextUtils.isEmpty(max) && max.equals(nums)) {
            // 已经满人
            holder.setVisible(R.id.tv_status, true);
        } else {
            holder.setVisible(R.id.tv_status, false);
        }
    }

}
