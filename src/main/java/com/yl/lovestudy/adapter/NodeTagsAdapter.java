package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NodeTagsAdapter extends CommonAdapter<String> {

    /**
     * Starts at 0 rather than -1, so the first tag appears selected before any tap.
     */
    private int mSelectIndex = 0;

    public NodeTagsAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_node_tags, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            // The cast relies on the item layout's root view being a LinearLayout.
            LinearLayout ll_item = (LinearLayout) holder.getConvertView();
            TextView tvItemName = holder.getView(R.id.tv_name);
            if (position == mSelectIndex) {
                ll_item.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_selected));
                tvItemName.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                ll_item.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_common));
                // The text stays white in both states; only the background drawable marks the
                // selection.
                tvItemName.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, final String title, final int position) {
        LinearLayout ll_item = (LinearLayout) holder.getConvertView();
        TextView tvItemName = holder.getView(R.id.tv_name);
        tvItemName.setText(title);

        if (position == mSelectIndex) {
            ll_item.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_selected));
            tvItemName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            ll_item.setBackground(mContext.getResources().getDrawable(R.mipmap.node_tags_common));
            tvItemName.setTextColor(mContext.getResources().getColor(R.color.white));

        }

        // The position is captured at bind time. The selection moves before the external listener
        // runs, so the listener can read the new tag.
        holder.getConvertView().setOnClickListener(v -> {
            changeBg(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });

    }

    /**
     * Example: with tag 0 selected, tapping tag 3 sets mSelectIndex to 3 and rebinds 3 and then 0.
     * Tapping the selected tag rebinds it twice and leaves it selected.
     */
    private void changeBg(int position) {
        int pre = mSelectIndex;
        mSelectIndex = position;
        notifyItemChanged(position, "changeBg");
        if (pre != -1) {
            notifyItemChanged(pre, "changeBg");
        }
    }

    /**
     * An index outside the list is caught and yields "". For example, with an empty tag list,
     * get(0) throws IndexOutOfBoundsException, the stack trace is printed, and "" is returned.
     */
    public String getNodeTags() {
        try {
            return getDatas().get(mSelectIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
