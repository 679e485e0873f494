/*
 * Shows friend search results for picking one person. It reuses the search-friend row layout but
 * always hides the check mark and keeps no selection state, so a click only forwards the row to
 * the external item listener. Focus marks the avatar as selected and recolours the name.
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

public class SingleSearchFriendAdapter extends CommonAdapter<IMUserInfo> {

    public SingleSearchFriendAdapter(Context context, List<IMUserInfo> datas) {
        super(context, R.layout.meeting_item_search_friend, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IMUserInfo imUserInfo, int position) {
        TextView tv_name = holder.getView(R.id.tv_title);
        tv_name.setText(imUserInfo.getName());
        ImageView head = holder.getView(R.id.iv_head);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        ImageManager.getInstance().loadCircleImage(mContext,imUserInfo.getPicture(),R.mipmap.meeting_friend_default,head);
        // The shared layout has a check mark; it is hidden on every bind because this list never
        // tracks selection.
        ivSelect.setVisibility(View.GONE);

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

        // The position passed on is the one captured when this row was bound.
        layout.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, holder, position);
            }
        });
    }
}
