/*
 * Binds BabyLive items to cards showing a title, a camera picture and an optional status mark,
 * with at most one card highlighted. Tapping a card stores its position in mSelectIndex and asks
 * RecyclerView to rebind the new and previous positions with a "changeBg" payload. A payload bind
 * skips convert and only restyles the title, while a full bind runs convert through the base class
 * first.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.BabyLive;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.MarqueeText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BabyLiveAdapter extends CommonAdapter<BabyLive> {

    /**
     * Position of the highlighted card, or -1 before any tap; only changeBg writes it, and
     * onBindViewHolder reads it on every bind.
     */
    private int mSelectIndex = -1;

    public BabyLiveAdapter(Context context, List<BabyLive> datas) {
        super(context, R.layout.item_node_baby_live, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // A full bind styles the title as a changeBg payload does.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        }
        MarqueeText tvItemName = holder.getView(R.id.tv_item_name);
        if (position == mSelectIndex) {
            tvItemName.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            // A repeat limit of -1 makes the selected title scroll without end; unselected titles
            // get 0 and are cut with an ellipsis instead.
            tvItemName.setMarqueeRepeatLimit(-1);
            tvItemName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            tvItemName.setBackgroundColor(mContext.getResources().getColor(R.color.content_title_bg));
            tvItemName.setMarqueeRepeatLimit(0);
            tvItemName.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    @Override
    protected void convert(ViewHolder holder, final BabyLive babyLive, final int position) {
        ConstraintLayout clChild = holder.getView(R.id.cl_child);
        ImageView imItemIcon = holder.getView(R.id.im_item_icon);

        MarqueeText tvItemName = holder.getView(R.id.tv_item_name);
        tvItemName.setText(babyLive.getTitle());
        ImageManager.getInstance().loadImage(mContext, babyLive.getCamera_pic(), imItemIcon);

        // The mark appears only when a status exists: "meeting" items hide it, "camera" items
        // replace the status text with a fixed label, and any other play type shows the status as
        // is.
        if (!TextUtils.isEmpty(babyLive.getStatus())) {
            holder.setText(R.id.tv_mark, babyLive.getStatus());
            if ("meeting".equals(babyLive.getPlay_type())) {
                holder.setVisible(R.id.tv_mark, false);
            } else {
                if ("camera".equals(babyLive.getPlay_type())) {
                    holder.setText(R.id.tv_mark, "监控");
                }
                holder.setVisible(R.id.tv_mark, true);
            }
        } else {
            holder.setVisible(R.id.tv_mark, false);
        }

        // The lambda captures the position from bind time, so the highlight and the listener both
        // use the index the card had when it was last fully bound.
        clChild.setOnClickListener(v -> {
            changeBg(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });

    }

    /**
     * Example: with card 2 selected, tapping card 5 sets mSelectIndex to 5 and rebinds 5 and then
     * 2 with the payload. Tapping card 2 again notifies it twice, and it stays highlighted. The -1
     * check skips the second rebind on the first tap.
     */
    private void changeBg(int position) {
        int pre = mSelectIndex;
        mSelectIndex = position;
        notifyItemChanged(position, "changeBg");
        if (pre != -1) {
            notifyItemChanged(pre, "changeBg");
        }
    }
}
