/*
 * Shows video names with the same arrow scheme: a plain arrow marks the selected row, and a
 * highlighted arrow with dark text marks focus. The selection starts at -1, and until a choice is
 * made row 0 carries the arrow. setSelectItemPosition refreshes the old row with a payload that
 * hides its arrow. Focus gains and losses are also passed to onFocusChangeCall, and clicks on the
 * name reach the base item click listener.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Video;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZlxGroupTwoAdapter extends CommonAdapter<Video> {

    private OnFocusChangeCall onFocusChangeCall;         //Item焦点改变时回调
    /**
     * -1 means nothing chosen yet.
     */
    private int mCurSelectPosition = -1;           //记录上次点击的位置

    public ZlxGroupTwoAdapter(Context context, List<Video> datas) {
        super(context, R.layout.zlx_item_group_two, datas);
    }

    public int getCurSelectPosition() {
        return mCurSelectPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // Any payload only hides the arrow, for the row that lost the selection.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            ImageView right = holder.getView(R.id.iv_right);
            right.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the previous row is refreshed. With no previous selection (-1), row 0 is refreshed,
     * because it shows the arrow by default.
     */
    public void setSelectItemPosition(int position) {
        // Example: the first call with 4 maps -1 to 0, so row 0 loses its default arrow. A first
        // call with 0 refreshes nothing.
        int preSelectPosition = mCurSelectPosition == -1 ? 0 : mCurSelectPosition;
        mCurSelectPosition = position;
        if (preSelectPosition != -1 && preSelectPosition != position) {
            notifyItemChanged(preSelectPosition, "changeBg");
        }
    }

    public void setOnFocusChangeCall(OnFocusChangeCall onFocusChangeCall) {
        this.onFocusChangeCall = onFocusChangeCall;
    }

    @Override
    protected void convert(ViewHolder holder, Video video, int position) {
        holder.setText(R.id.tv_nameTwo, video.getFullVideoName());
        ImageView right = holder.getView(R.id.iv_right);
        // The selected row, or row 0 while there is none (-1), gets the plain arrow on every full
        // bind; other rows hide it.
        if (position == mCurSelectPosition || position == 0 && mCurSelectPosition == -1) {
            right.setVisibility(View.VISIBLE);
            right.setImageResource(R.mipmap.zlx_item_right);
        } else {
            right.setVisibility(View.INVISIBLE);
        }
        holder.getView(R.id.tv_nameTwo).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.setTextColor(R.id.tv_nameTwo, mContext.getResources().getColor(R.color.main_black));
                right.setVisibility(View.VISIBLE);
                right.setImageResource(R.mipmap.zlx_item_right_select);
            } else {
                // Unlike convert, this branch checks only mCurSelectPosition. While it is -1, row
                // 0 hides its arrow once it loses focus.
                holder.setTextColor(R.id.tv_nameTwo, mContext.getResources().getColor(R.color.white));
                if (position == mCurSelectPosition) {
                    right.setVisibility(View.VISIBLE);
                    right.setImageResource(R.mipmap.zlx_item_right);
                } else {
                    right.setVisibility(View.INVISIBLE);
                }
            }
            // Called after the row's own styling, for gain and loss alike. Nothing is called when
            // no listener is set.
            if (onFocusChangeCall != null) {
                onFocusChangeCall.onFocusChangeItem(hasFocus);
            }
        });
        // Forwards the bind-time position to the base listener, if one is set.
        holder.getView(R.id.tv_nameTwo).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    public interface OnFocusChangeCall {
        void onFocusChangeItem(boolean hasFocus);
    }
}
