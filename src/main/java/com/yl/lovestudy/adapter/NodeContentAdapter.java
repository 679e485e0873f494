package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.MarqueeText;
import com.yl.lovestudy.zd.utils.ZDUrlFormat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NodeContentAdapter extends CommonAdapter<NodeContent> {

    /**
     * Position of the highlighted card, or -1 before any tap; only changeBg writes it.
     */
    private int mSelectIndex = -1;
    /**
     * Stays null when the two-argument constructor is used, which is why every check below tests
     * it first.
     */
    private MainMenu mainMenu;

    public NodeContentAdapter(Context context, MainMenu mainMenu, List<NodeContent> datas) {
        super(context, R.layout.item_node_content, datas);
        this.mainMenu = mainMenu;
    }

    public NodeContentAdapter(Context context, List<NodeContent> datas) {
        super(context, R.layout.item_node_content, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            // Full binds go through the base class to convert; the payload branch below touches
            // only the title styling.
            super.onBindViewHolder(holder, position);
        } else {
            MarqueeText tvItemName = holder.getView(R.id.tv_item_name);
            if (position == mSelectIndex) {
                tvItemName.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                // A repeat limit of -1 makes the selected title scroll without end; unselected
                // titles stop scrolling and are cut with an ellipsis.
                tvItemName.setMarqueeRepeatLimit(-1);
                tvItemName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                tvItemName.setBackgroundColor(mContext.getResources().getColor(R.color.content_title_bg));
                tvItemName.setMarqueeRepeatLimit(0);
                tvItemName.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, final NodeContent nodeContent, final int position) {
        ConstraintLayout clChild = holder.getView(R.id.cl_child);
        ImageView imItemIcon = holder.getView(R.id.im_item_icon);
        TextView tvItemName = holder.getView(R.id.tv_item_name);
        TextView tvVipMark = holder.getView(R.id.tv_vipMark);
        // The background comes from the current selection, so a recycled view gets the right color
        // on a full bind. Marquee and ellipsize are set only in the payload branch.
        tvItemName.setBackgroundColor(mContext.getResources().getColor(position == mSelectIndex ? R.color.orange : R.color.content_title_bg));
        // zxd menus get a taller 16:19 card, and all other cases, including a null menu, get 16:9;
        // the "h," prefix makes the height follow the width.
        if (mainMenu != null && mainMenu.isZxd()) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clChild);
            constraintSet.setDimensionRatio(R.id.cd_child, "h,16:19");
            constraintSet.applyTo(clChild);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clChild);
            constraintSet.setDimensionRatio(R.id.cd_child, "h,16:9");
            constraintSet.applyTo(clChild);
        }
        if (mainMenu != null && mainMenu.isZxd()) {
            tvItemName.setText(nodeContent.getTitle());
            // The VIP mark is shown only for content that is not free.
            if (!nodeContent.getIsFree()) {
                tvVipMark.setVisibility(View.VISIBLE);
            } else {
                tvVipMark.setVisibility(View.GONE);
            }
            String formatUrl = ZDUrlFormat.formatUrl(nodeContent.getIcon());
            ImageManager.getInstance().loadContentImage(mContext, formatUrl, imItemIcon);
        } else {
            // Hidden explicitly because a recycled view may still show the mark from a zxd card.
            tvVipMark.setVisibility(View.GONE);
            ImageManager.getInstance().loadContentImage(mContext, nodeContent.getContentImgPath(), imItemIcon);

            String typeName = nodeContent.getTitle();
            // Only "db" menus with a video path use the full video name instead of the title.
            if (mainMenu != null && "db".equals(mainMenu.getType())
                    && nodeContent.getVideo_path() != null) {
                typeName = nodeContent.getVideo_path().getFullVideoName();
            }
            if (!TextUtils.isEmpty(typeName)) {
                tvItemName.setText(typeName);
            } else {
                // Cleared rather than skipped, so a recycled view does not keep the previous
                // title.
                tvItemName.setText("");
            }

        }

        // The position is captured at bind time, and the highlight is changed before the external
        // listener runs.
        clChild.setOnClickListener(v -> {
            changeBg(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });

    }

    /**
     * Example: with card 1 selected, tapping card 4 sets mSelectIndex to 4 and rebinds 4 and then
     * 1 with the payload. On the first tap, pre is -1 and only the tapped card is rebound.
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
