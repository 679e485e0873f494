/*
 * Shows knowledge items with an arrow on the selected row. Focus darkens the text and swaps in the
 * highlighted arrow. On losing focus, the row falls back to the plain arrow if selected, otherwise
 * none. setSelectItemPosition moves the selection and sends a payload only to the old row, which
 * hides its arrow through a partial bind. Clicks on the item text go to the base class's item
 * click listener.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.zlx.bean.ZLXGroupContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZlxGroupOneAdapter extends CommonAdapter<ZLXGroupContent> {

    private OnFocusChangeCall onFocusChangeCall;         //Item焦点改变时回调
    /**
     * Starts at 0, so the first row counts as selected, and convert marks it.
     */
    private int mCurSelectPosition = 0;           //记录上次点击的位置

    public ZlxGroupOneAdapter(Context context, List<ZLXGroupContent> datas) {
        super(context, R.layout.zlx_item_group_one, datas);
    }

    public int getCurSelectPosition() {
        return mCurSelectPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // Any payload hides the arrow. Only the row that just lost the selection receives one.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            ImageView right = holder.getView(R.id.iv_right);
            right.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The new row isn't refreshed. If it has focus, it keeps its highlighted arrow and shows the
     * plain one once focus leaves, since it now matches. Example: 0 → 3 sends a payload to row 0
     * only.
     */
    public void setSelectItemPosition(int position) {
        int preSelectPosition = mCurSelectPosition;
        mCurSelectPosition = position;
        // A previous value of -1, or choosing the same row, skips the refresh.
        if (preSelectPosition != -1 && preSelectPosition != position) {
            notifyItemChanged(preSelectPosition, "changeBg");
        }
    }

    public void setOnFocusChangeCall(OnFocusChangeCall onFocusChangeCall) {
        this.onFocusChangeCall = onFocusChangeCall;
    }

    @Override
    protected void convert(ViewHolder holder, ZLXGroupContent bean, int position) {
        holder.setText(R.id.tv_nameOne, bean.getKnowledge());
        ImageView right = holder.getView(R.id.iv_right);
        // The selected row gets the plain arrow on every full bind; other rows hide it.
        if (position == mCurSelectPosition) {
            right.setVisibility(View.VISIBLE);
            right.setImageResource(R.mipmap.zlx_item_right);
        } else {
            right.setVisibility(View.INVISIBLE);
        }
        // The listener keeps this bind's position and arrow view, but reads mCurSelectPosition
        // when the event fires.
        holder.getView(R.id.tv_nameOne).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.setTextColor(R.id.tv_nameOne, mContext.getResources().getColor(R.color.main_black));
                right.setVisibility(View.VISIBLE);
                right.setImageResource(R.mipmap.zlx_item_right_select);
            } else {
                holder.setTextColor(R.id.tv_nameOne, mContext.getResources().getColor(R.color.white));
                if (position == mCurSelectPosition) {
                    right.setVisibility(View.VISIBLE);
                    right.setImageResource(R.mipmap.zlx_item_right);
                } else {
                    right.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The click is caught on the text view, not the row, and passed on with the position from
        // bind time.
        holder.getView(R.id.tv_nameOne).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
    }


    public interface OnFocusChangeCall {
        void onFocusChangeItem(boolean hasFocus);
    }

}
