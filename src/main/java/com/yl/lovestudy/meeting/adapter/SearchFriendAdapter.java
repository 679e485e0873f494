/*
 * Shows friend search results in which each row can be toggled. A click flips the IMUserInfo
 * select flag and asks for a payload rebind that updates only the check mark, then notifies the
 * external item listener. The full bind loads the avatar with a default fallback, sets the check
 * mark from the flag and recolours the name on focus.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.bean.IMUserInfo;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.ScaleConstraintLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchFriendAdapter extends CommonAdapter<IMUserInfo> {

    public SearchFriendAdapter(Context context, List<IMUserInfo> datas) {
        super(context, R.layout.meeting_item_search_friend, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload means a partial refresh: only the check mark's visibility is brought
        // in line with the select flag, and null items are skipped.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            ImageView ivSelect = holder.getView(R.id.iv_select);
            IMUserInfo imUserInfo = getDatas().get(position);
            if (imUserInfo != null) {
                if (imUserInfo.isSelect()) {
                    ivSelect.setVisibility(View.VISIBLE);
                } else {
                    ivSelect.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, IMUserInfo imUserInfo, int position) {
        TextView tv_name = holder.getView(R.id.tv_title);
        tv_name.setText(imUserInfo.getName());
        ImageView head = holder.getView(R.id.iv_head);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        ImageManager.getInstance().loadCircleImage(mContext,imUserInfo.getPicture(),R.mipmap.meeting_friend_default,head);
        if (imUserInfo.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        // The row's root view must be a ScaleConstraintLayout for this cast.
        ScaleConstraintLayout layout = (ScaleConstraintLayout) holder.getConvertView();
        layout.setFocusChangeCall((view, hasFocus) -> {
            if (hasFocus) {
                head.setSelected(true);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.meeting_item_select));
            } else {
                head.setSelected(false);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        });
        layout.setOnClickListener(view -> {
            // The flag flips before the listener runs, so the listener sees the new value. The
            // position passed on is the one captured at bind time.
            imUserInfo.setSelect(!imUserInfo.isSelect());
            notifyItemChanged(position,"notifyItemChanged");
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, position);
            }
        });
    }
}
